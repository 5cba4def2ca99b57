package com.galvotro.jianhua.ui;

import android.widget.AbsListView;

import com.galvotro.jianhua.cs.h9_application;

class H9WinTabDialClosure9 implements AbsListView.OnScrollListener {
	final h9_win_Tab_Dial dial;

	H9WinTabDialClosure9(h9_win_Tab_Dial paramh9_win_Tab_Dial) {
		dial = paramh9_win_Tab_Dial;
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
