package com.galvotro.jianhua.ui;

import android.widget.TabHost;

class h9_win_Tab_Host$6 implements TabHost.OnTabChangeListener {
	final h9_win_Tab_Host this$0;

	h9_win_Tab_Host$6( h9_win_Tab_Host host) {
		this.this$0 = host;
	}

	@Override
	public void onTabChanged( String tabId)
	{
		int i = 0;
		while (i < this.this$0.views_tab_ico.length) {
			this.this$0.views_tab_ico[i].setTextColor(this.this$0.getImageId(this.this$0.currIndex, false));
			this.this$0.views_tab_Text[i].setTextColor(this.this$0.color_tab_txt_def);
			i++;
		}
		Integer tabIndex = Integer.valueOf(tabId);
		this.this$0.views_tab_ico[tabIndex.intValue()].setTextColor(this.this$0.getImageId(this.this$0.currIndex, true));
		this.this$0.views_tab_Text[tabIndex.intValue()].setTextColor(this.this$0.color_tab_txt_hl);
		this.this$0.onPageSelected(tabIndex.intValue());
		this.this$0.tab_now_select = tabIndex.intValue();
		return;
	}
}
