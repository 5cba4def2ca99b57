/*
 * Clears the application-wide dial keypad flag when the attached list stops scrolling.
 */
package com.galvotro.jianhua.ui;

import android.widget.AbsListView;

import com.galvotro.jianhua.cs.h9_application;

class h9_win_Tab_Dial_ScrollListener implements AbsListView.OnScrollListener {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_ScrollListener(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// 滚动时收键盘
		if (scrollState == SCROLL_STATE_IDLE)
			((h9_application) dial.getApplication())
					.setDialKeyIsShow(false);
	}
}
