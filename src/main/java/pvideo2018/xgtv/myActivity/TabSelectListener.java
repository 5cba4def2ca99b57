package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.myOcx.tab_navigatetabbar.DialogButton;

class TabSelectListener implements DialogButton {

	final XGTV_Play_Activity activity;
	 
	TabSelectListener( XGTV_Play_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// 无需处理
	}
}
