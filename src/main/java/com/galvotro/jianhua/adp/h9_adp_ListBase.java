/*
 * Shared base for the app's list adapters. It keeps the context and the backing list and answers
 * count, item and id from that list, so subclasses only supply getView.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的公共部分: 上下文与数据列表(每项一个 Map)
 */
abstract class h9_adp_ListBase extends BaseAdapter {
	Context ctx;
	List list;

	h9_adp_ListBase(Context context, List list) {
		this.ctx = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when the item moves.
		return position;
	}
}
