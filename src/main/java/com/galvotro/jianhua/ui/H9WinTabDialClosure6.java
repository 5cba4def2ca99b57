package com.galvotro.jianhua.ui;

import android.view.View;

class H9WinTabDialClosure6 implements View.OnLongClickListener {
	final h9_win_Tab_Dial dial;

	H9WinTabDialClosure6(h9_win_Tab_Dial paramh9_win_Tab_Dial) {
		dial = paramh9_win_Tab_Dial;
	}

	@Override
	public boolean onLongClick(View v) {
		dial.phone_view.setText("");
		return false;
	}
}
