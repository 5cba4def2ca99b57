/*
 * Dialog button callback built with the play activity; its click handler takes no action.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.myOcx.tab_navigatetabbar.DialogButton;

class KeepWatchingListener implements DialogButton {

	final XGTV_Play_Activity activity;
	 
	KeepWatchingListener( XGTV_Play_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// 无需处理
	}
}
