package com.galvotro.jianhua.ui;

class h9_win_Tab_Host$9 extends Thread {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$9( h9_win_Tab_Host host, String name) {
		super(name);
		this.this$0 = host;
	}

	@Override
	public void run()
	{
		android.content.Intent serviceIntent = new android.content.Intent("com.galvotro.jianhua.sip0000service.SipService");
		serviceIntent.putExtra("outgoing_activity", new android.content.ComponentName(h9_win_Tab_Host.context, h9_win_Tab_Host.context.getClass()));
		this.this$0.startService(serviceIntent);
		this.this$0.postStartSipService();
		return;
	}
}
