package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;

class h9_win_Tab_Host$5 implements Runnable {
	final h9_win_Tab_Host this$0;
	private final android.os.Handler val$handler999;

	h9_win_Tab_Host$5( h9_win_Tab_Host host, android.os.Handler handler) {
		this.this$0 = host;
		this.val$handler999 = handler;
	}

	@Override
	public void run()
	{
		try {
			Thread.sleep(1000);
			android.os.Message message = new android.os.Message();
			android.os.Bundle data = new android.os.Bundle();
			data.putString("GetMsg", h9_cs_api.GetADP_Ucenter2(h9_win_Tab_Host.context, h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.context, "APPSP_UserID", "")));
			message.setData(data);
			this.val$handler999.sendMessage(message);
		} catch (InterruptedException e) {
			android.os.Message errorMessage = new android.os.Message();
			android.os.Bundle errorData = new android.os.Bundle();
			errorData.putString("GetMsg", "Error");
			errorMessage.setData(errorData);
			this.val$handler999.sendMessage(errorMessage);
		}
		return;
	}
}
