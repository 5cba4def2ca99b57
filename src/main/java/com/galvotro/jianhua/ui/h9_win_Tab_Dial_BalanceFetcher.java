/*
 * After a one-second pause, reads the saved user ID from shared preferences (empty if none),
 * passes it to h9_cs_api.UserInfo and posts the returned string to the given Handler under the key
 * "GetMsg".
 */
package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;

class h9_win_Tab_Dial_BalanceFetcher implements Runnable {
	final h9_win_Tab_Dial dial;
	private final Handler handler;

	h9_win_Tab_Dial_BalanceFetcher(h9_win_Tab_Dial dial,
			Handler handler) {
		this.dial = dial;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString(
					"GetMsg",
					h9_cs_api.UserInfo(h9_cs_SharedPre
							.Prs_Get_String(dial.context, "APPSP_UserID", ""),
							"", true, false));
			message.setData(data);
			handler.sendMessage(message);
		} catch (InterruptedException e) {
			// If the sleep is interrupted, the lookup is skipped and the handler gets no message.
			e.printStackTrace();
		}
	}
}
