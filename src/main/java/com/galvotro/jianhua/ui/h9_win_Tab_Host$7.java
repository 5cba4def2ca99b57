package com.galvotro.jianhua.ui;

class h9_win_Tab_Host$7 implements android.view.View.OnClickListener {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$7( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void onClick( android.view.View view)
	{
		com.galvotro.jianhua.cs.h9_application application = ((com.galvotro.jianhua.cs.h9_application) this.this$0.getApplication());
		if (this.this$0.tab_now_select != 0) {
			this.this$0.onPageSelected(0);
			this.this$0.mTabHost.setCurrentTab(0);
		} else {
			if (this.this$0.User_t1.equals("移动")) {
				this.this$0.User_t1 = "当前";
			} else {
				if (application.getDialKeyIsShow()) {
					application.setDialKeyIsShow(false);
					this.this$0.views_tab_ico[0].setTextColor(this.this$0.getImageId(this.this$0.currIndex, true));
				} else {
					application.setDialKeyIsShow(true);
					this.this$0.views_tab_ico[0].setTextColor(this.this$0.getImageId(this.this$0.currIndex, true));
				}
			}
		}
		return;
	}
}
