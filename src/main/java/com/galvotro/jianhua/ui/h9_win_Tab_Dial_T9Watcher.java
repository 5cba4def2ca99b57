/*
 * Drives the dial screen's contact search. Each change to the typed text falls back to the
 * call-log list when the text is empty or no contacts are loaded. Otherwise it shows the search
 * list and filters contacts through dial.t9Adapter. That adapter is built on first use, so its
 * click and scroll listeners are attached only once.
 */
package com.galvotro.jianhua.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_Dial_ContactList;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.pb.ContactBean;

class h9_win_Tab_Dial_T9Watcher implements TextWatcher {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_T9Watcher(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		final TextView phone_view = (TextView) dial
				.findViewById(R.id.tab_dial_input);
		// The contact list is read from the application on every change, so contacts loaded later
		// start the search on the next keystroke.
		if ((dial.application.getContactBeanList() == null)
				|| (dial.application.getContactBeanList().size() < 1)
				|| ("".equals(s.toString()))) {
			dial.listViewSearch.setVisibility(View.INVISIBLE);
			dial.callLogList.setVisibility(View.VISIBLE);
			return;
		}
		if (dial.t9Adapter == null) {
			dial.t9Adapter = new h9_adp_Tab_Dial_ContactList(dial);
			// assignment is called only when the adapter is first created.
			dial.t9Adapter.assignment(dial.application
					.getContactBeanList());
			dial.listViewSearch.setAdapter(dial.t9Adapter);
			dial.listViewSearch.setTextFilterEnabled(true);
			dial.listViewSearch
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// The position refers to the filtered adapter, so a tap calls the
							// contact shown in that row, using its display name and phone number.
							ContactBean contactBean = dial.t9Adapter
									.getItem(position);
							h9_cs_callout.CallOut_Single(dial.context,
									contactBean.getDisplayName(),
									contactBean.getPhoneNum(), 0, false);
						}
					});
			// 搜索时收键盘
			dial.listViewSearch
					.setOnScrollListener(new AbsListView.OnScrollListener() {
						@Override
						public void onScrollStateChanged(
								AbsListView paramAbsListView, int scrollState) {
							// 滚动时收键盘
							if (scrollState == SCROLL_STATE_IDLE) {
								((h9_application) dial.getApplication())
										.setDialKeyIsShow(false);
							}
						}

						@Override
						public void onScroll(AbsListView paramAbsListView,
								int paramInt1, int paramInt2, int paramInt3) {
						}
					});
		}
		dial.callLogList.setVisibility(View.INVISIBLE);
		dial.listViewSearch.setVisibility(View.VISIBLE);
		// Filtering runs asynchronously through the adapter's Filter, so matches appear after this
		// method returns.
		dial.t9Adapter.getFilter().filter(s);

	}
}
