/*
 * Adapter and filter for contact search from the dial pad. assignment installs the full contact
 * list. The filter scans that list off the UI thread and keeps contacts whose number contains the
 * typed digits, or whose name, turned into pinyin and then into keypad digits by toT9, contains
 * them. publishResults then swaps in the subset. allList holds the full set, and list holds what
 * is currently shown.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.CharacterParser;
import com.galvotro.jianhua.pb.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨号盘 T9 搜索：按号码或姓名拼音的键盘数字匹配联系人
 */
public class h9_adp_Tab_Dial_ContactList extends h9_adp_ListBase implements Filterable {
	/**
	 * The index c - 'a' picks the key: 'a' is index 0 and gives '2', 's' is index 18 and gives
	 * '7', 'z' is index 25 and gives '9'.
	 */
	private static final String T9 = "22233344455566677778889999"; // a-z 对应的按键
	private List<ContactBean> allList = new ArrayList<ContactBean>();
	private Filter filter;

	public h9_adp_Tab_Dial_ContactList(Context context) {
		super(context, new ArrayList<ContactBean>());
	}

	/**
	 * Both fields point at the same list, so every contact shows until a filter runs; the caller's
	 * list is kept by reference, not copied.
	 */
	public void assignment(List contactBeans) {
		allList = contactBeans;
		list = contactBeans;
		notifyDataSetChanged();
	}

	/**
	 * 姓名拼音转为按键数字
	 */
	static String toT9(String name) {
		StringBuilder sb = new StringBuilder();
		// A null name is treated as empty and gives an empty key.
		String py = CharacterParser.getInstance().getSelling(name == null ? "" : name).toLowerCase();
		// Letters become their key digit, digits are kept, and anything else is dropped, such as
		// spaces or characters pinyin4j left unchanged; a name whose pinyin is "zhangsan" gives
		// "94264726".
		for (int i = 0; i < py.length(); i++) {
			char c = py.charAt(i);
			if (c >= 'a' && c <= 'z') {
				sb.append(T9.charAt(c - 'a'));
			} else if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public ContactBean getItem(int position) {
		return (ContactBean) list.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// This row layout is shared, and its dialog text and online button are hidden here;
			// they stay hidden on recycled rows because the binding below never shows them.
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_listview_contact_copy, parent, false);
			convertView.findViewById(R.id.dialogtext).setVisibility(View.GONE);
			convertView.findViewById(R.id.btn_online_item_listview_contact).setVisibility(View.GONE);
		}
		ContactBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_name_item_listview_contact)).setText(bean.getDisplayName());
		((TextView) convertView.findViewById(R.id.tv_number_item_listview_contact)).setText(bean.getPhoneNum());
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence s) {
					// A null or empty constraint matches every contact, which restores the full
					// list.
					String key = s == null ? "" : s.toString();
					List<ContactBean> found = new ArrayList<ContactBean>();
					for (ContactBean bean : allList) {
						String num = bean.getPhoneNum() == null ? "" : bean.getPhoneNum();
						// This is a substring match, not a prefix match: typing 426 matches the
						// middle of "94264726". toT9 is recomputed for every contact on every
						// keystroke.
						if (key.length() == 0 || num.contains(key) || toT9(bean.getDisplayName()).contains(key)) {
							found.add(bean);
						}
					}
					FilterResults results = new FilterResults();
					results.values = found;
					results.count = found.size();
					return results;
				}

				@Override
				protected void publishResults(CharSequence s, FilterResults results) {
					// This runs on the UI thread. Only the shown list is replaced, and allList
					// stays intact for the next search.
					list = (List) results.values;
					notifyDataSetChanged();
				}
			};
		}
		return filter;
	}
}
