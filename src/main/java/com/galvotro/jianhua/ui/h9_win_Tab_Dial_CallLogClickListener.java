/*
 * Tapping a row of the dial screen's call-log list places a single outgoing call, through
 * h9_cs_callout, to that row's name and getNumber2 value.
 */
package com.galvotro.jianhua.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.pb.CallLogBean;

class h9_win_Tab_Dial_CallLogClickListener implements AdapterView.OnItemClickListener {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_CallLogClickListener(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
							View paramView, int paramInt, long paramLong)
	{
		// The position is resolved against dial.adapter, so that adapter must be the one backing
		// the clicked list.
		CallLogBean localCallLogBean = (CallLogBean) dial.adapter
				.getItem(paramInt);
		h9_cs_callout.CallOut_Single(dial.context, localCallLogBean.getName(),
				localCallLogBean.getNumber2(), 0, false);
	}
}
