package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_json;

class h9_win_Tab_Host$10 extends android.os.Handler {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$10( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void handleMessage( android.os.Message message)
	{
		super.handleMessage(message);
		String timestamp = new StringBuilder().append((System.currentTimeMillis() / 1000)).toString();
		h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.context, "APPSP_Catch_AlertAD_Last", timestamp);
		String result = message.getData().getString("GetMsg").trim();
		if ((result.startsWith("{")) && (result.endsWith("}"))) {
			String id = h9_cs_json.JSON_getString(result, "id", "");
			String img = h9_cs_json.JSON_getString(result, "img", "");
			if (!((id.equals("")) | img.equals(""))) {
				com.galvotro.jianhua.ocx.PSAlertViewAD.showAlertView(h9_win_Tab_Host.context, result).show();
			}
		}
		return;
	}
}
