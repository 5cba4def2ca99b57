package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.cs.h9_cs_api;

class h9_win_Tab_Host$3 implements Runnable {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$3( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void run()
	{
		h9_cs_api.Mode_InsertContact(h9_win_Tab_Host.context);
		return;
	}
}
