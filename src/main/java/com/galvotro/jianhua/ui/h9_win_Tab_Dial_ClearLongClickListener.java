/*
 * Long-pressing the attached view empties the dial input; returning false leaves the long press
 * unconsumed.
 */
package com.galvotro.jianhua.ui;

import android.view.View;

class h9_win_Tab_Dial_ClearLongClickListener implements View.OnLongClickListener {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_ClearLongClickListener(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	@Override
	public boolean onLongClick(View v) {
		dial.phone_view.setText("");
		return false;
	}
}
