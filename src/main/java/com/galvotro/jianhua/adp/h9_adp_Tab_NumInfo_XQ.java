/*
 * Adapter for a contact's number list on the detail screen. Each Map supplies a description (Dec),
 * a number (Number) and an isOL flag.
 */
package com.galvotro.jianhua.adp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvotro.jianhua.R;

import java.util.List;
import java.util.Map;

/**
 * 号码详情：联系人的号码列表（Dec 说明，Number 号码，isOL 是否直拨在线）
 */
public class h9_adp_Tab_NumInfo_XQ extends h9_adp_ListBase {

	public h9_adp_Tab_NumInfo_XQ(Activity context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_listview_numinfo_xq, parent, false);
		}
		Map map = (Map) list.get(position);
		((TextView) convertView.findViewById(R.id.tv_dec_item_numinfo_xq)).setText(map.get("Dec").toString());
		((TextView) convertView.findViewById(R.id.tv_number_item_listview_contact)).setText(map.get("Number").toString());
		// The online button shows only when isOL is the String "1"; an Integer 1 or a missing key
		// hides it. Setting both states explicitly keeps recycled rows correct.
		convertView.findViewById(R.id.btn_online_item_listview_contact)
				.setVisibility("1".equals(map.get("isOL")) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
