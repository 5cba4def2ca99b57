/*
 * Adapter that shows each group's name as one line of text in the contact group menu, using
 * Android's built-in one-line list item. Every item must be a GroupBean, or the cast in getView
 * fails.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvotro.jianhua.pb.GroupBean;

import java.util.List;

/**
 * 联系人分组菜单
 */
public class h9_adp_ContactMenuList extends h9_adp_ListBase {

	public h9_adp_ContactMenuList(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The built-in layout's root is itself a TextView, which is why a recycled view can be
			// cast directly.
			convertView = LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(((GroupBean) list.get(position)).getName());
		return convertView;
	}
}
