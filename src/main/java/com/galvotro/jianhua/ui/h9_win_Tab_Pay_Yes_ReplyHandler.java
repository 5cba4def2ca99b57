/*
 * Receives the reply the order fetcher posts under GetMsg, trims it and passes it to the
 * activity's genPayReq. Any exception from that call is printed and shown as a short toast rather
 * than thrown.
 */
package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class h9_win_Tab_Pay_Yes_ReplyHandler extends Handler {
	private final h9_win_Tab_Pay_Yes activity;

	h9_win_Tab_Pay_Yes_ReplyHandler(h9_win_Tab_Pay_Yes activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Bundle bundle = msg.getData();
		String Get_Response = bundle.getString("GetMsg").trim();

		try {
			activity.genPayReq(Get_Response);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity.context, "服务器请求错误请重试", Toast.LENGTH_SHORT).show();
		}

	}
}
