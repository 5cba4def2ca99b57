/*
 * Long-pressing a call-log row whose number field holds the marker "长按保存" opens the system
 * insert-or-edit contact screen, prefilled with that row's getNumber2 value.
 */
package com.galvotro.jianhua.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvotro.jianhua.pb.CallLogBean;

class h9_win_Tab_Dial_CallLogLongClickListener implements AdapterView.OnItemLongClickListener {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_CallLogLongClickListener(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		CallLogBean callLogBean = (CallLogBean) dial.adapter
				.getItem(paramInt);
		if (callLogBean.getNumber().equals("长按保存")) {
			Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
			intent.setType("vnd.android.cursor.item/contact");
			intent.putExtra(
					"phone", callLogBean.getNumber2());
			dial.context.startActivity(intent);
			return true; // 已处理，不再当作单击呼出
		}
		// Other rows leave the long press unconsumed, so it is not reported as handled.
		return false;
	}
}
