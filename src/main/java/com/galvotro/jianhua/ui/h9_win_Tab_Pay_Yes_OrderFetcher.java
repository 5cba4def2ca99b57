/*
 * Runs off the main thread to request a payment order for the activity's PayToPhone and
 * Pay_Money_zhifu values, then posts the raw reply string to the given handler under the key
 * GetMsg.
 */
package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvotro.jianhua.cs.h9_cs_main;

import java.net.URLEncoder;

class h9_win_Tab_Pay_Yes_OrderFetcher implements Runnable {
	private final h9_win_Tab_Pay_Yes activity;
	private final Handler handler;

	h9_win_Tab_Pay_Yes_OrderFetcher(h9_win_Tab_Pay_Yes activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		Bundle bl = new Bundle();
		// Both values are URL-encoded with the platform default charset; the reply goes on
		// unchanged, whatever it contains.
		String ret = h9_cs_main.HttpGet("http://app.paysite.example/Api/getwxpayorder.aspx?uphone=" + URLEncoder.encode(activity.PayToPhone)
                + "&pmoney=" + URLEncoder.encode(activity.Pay_Money_zhifu), "0");
		bl.putString("GetMsg", ret);
		msg.setData(bl);
		handler.sendMessage(msg);

	}
}
