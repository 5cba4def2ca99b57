/*
 * Adapter for the recharge package list. On every call it inflates a new row and fills it from the
 * Map's TC_* fields; convertView is never reused.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvotro.jianhua.R;

import java.util.List;
import java.util.Map;

/**
 * 充值套餐列表的数据适配器
 */
@SuppressLint("ViewHolder")
public class h9_adp_Tab_PayTaoCanList extends h9_adp_ListBase {
	public h9_adp_Tab_PayTaoCanList(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map map = (Map) list.get(position);
		convertView = LayoutInflater.from(ctx).inflate(R.layout.h9_item_paytaocan, null);

		// 套餐名称、说明、到账与售价
		((TextView) convertView.findViewById(R.id.item_paytaocan_name)).setText(map.get("TC_Name").toString());
		((TextView) convertView.findViewById(R.id.item_paytaocan_doc)).setText(map.get("TC_Doc").toString());
		((TextView) convertView.findViewById(R.id.item_paytaocan_money)).setText(
				"到账 " + map.get("TC_DaoMoney") + " 元 / 售价 " + map.get("TC_PayMoney") + " 元");

		// 推荐徽章
		String tj = map.get("TC_IsTJ").toString();
		// The badge shows for "1" or for "true" in any letter case, such as "TRUE". Any other
		// text, such as "0" or "false", hides it.
		convertView.findViewById(R.id.item_paytaocan_tj).setVisibility(
				(tj.equals("1") || tj.equalsIgnoreCase("true")) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
