package com.galvotro.jianhua.ui;

class h9_win_Tab_Host$8 implements android.content.DialogInterface.OnClickListener {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$8( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void onClick( android.content.DialogInterface dialog, int which) {
		dialog.cancel();
		return;
	}
}
