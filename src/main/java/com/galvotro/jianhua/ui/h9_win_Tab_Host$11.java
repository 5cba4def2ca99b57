package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.cs.h9_cs_api;

class h9_win_Tab_Host$11 implements Runnable {
	final h9_win_Tab_Host this$0;
	private final android.os.Handler val$handler999;

	h9_win_Tab_Host$11( h9_win_Tab_Host host, android.os.Handler handler) {
		this.this$0 = host;
		this.val$handler999 = handler;
	}

	@Override
	public void run()
	{
		try {
			Thread.sleep(2000);
			String result = h9_cs_api.Get_AlertADBox(h9_win_Tab_Host.context);
			android.os.Message message = new android.os.Message();
			android.os.Bundle data = new android.os.Bundle();
			data.putString("GetMsg", result);
			message.setData(data);
			this.val$handler999.sendMessage(message);
		} catch (Exception e) {
		}
		return;
	}
}
