package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;

class h9_win_Tab_Host$4 extends android.os.Handler {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$4( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void handleMessage( android.os.Message message)
	{
		super.handleMessage(message);
		String result = message.getData().getString("GetMsg").trim();
		if (result.startsWith("[")) {
			h9_cs_SharedPre.Prs_Set_String(com.galvotro.jianhua.ui.h9_win_Tab_Host.context, "APPSP_Catch_UCenter2", result);
			h9_cs_SharedPre.commit(h9_win_Tab_Host.context);
		}
		return;
	}
}
