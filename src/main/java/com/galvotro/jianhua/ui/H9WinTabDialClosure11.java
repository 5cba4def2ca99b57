package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;

class H9WinTabDialClosure11 implements Runnable {
	final h9_win_Tab_Dial dial;
	private final Handler handler;

	H9WinTabDialClosure11(h9_win_Tab_Dial paramh9_win_Tab_Dial,
			Handler paramHandler) {
		dial = paramh9_win_Tab_Dial;
		handler = paramHandler;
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
			e.printStackTrace();
		}
	}
}
