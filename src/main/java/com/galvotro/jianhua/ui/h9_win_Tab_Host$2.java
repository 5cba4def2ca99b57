package com.galvotro.jianhua.ui;

class h9_win_Tab_Host$2 implements android.content.ServiceConnection {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$2( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void onServiceConnected( android.content.ComponentName name, android.os.IBinder binder)
	{
		this.this$0.service = com.galvotro.jianhua.sip0000api.ISipService.Stub.asInterface(binder);
		return;
	}

	@Override
	public void onServiceDisconnected( android.content.ComponentName name)
	{
		this.this$0.service = null;
		return;
	}
}
