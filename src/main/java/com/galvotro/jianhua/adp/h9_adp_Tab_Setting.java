/*
 * Adapter for the settings list. Each row is inflated fresh and filled from a Map of List_* keys:
 * an icon-font glyph, a name with an optional colour, and a description. Rows whose
 * List_ValueStyle is "bollean" get a checkbox. The checkbox writes its state through
 * h9_cs_SharedPre under the row's List_DoSPName key and copies it back into the Map.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;

import java.util.List;
import java.util.Map;

/**
 * 设置列表的数据适配器: 显示每项的值, bollean 项带开关, 开关写入 List_DoSPName
 */
@SuppressLint("ViewHolder")
public class h9_adp_Tab_Setting extends h9_adp_ListBase {
	public h9_adp_Tab_Setting(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Map map = (Map) list.get(position);
		convertView = LayoutInflater.from(ctx).inflate(R.layout.h9_item_setting, null);

		TextView ico = (TextView) convertView.findViewById(R.id.item_setting_ico);
		TextView name = (TextView) convertView.findViewById(R.id.item_setting_name);
		TextView dec = (TextView) convertView.findViewById(R.id.item_setting_dec);
		CheckBox sw = (CheckBox) convertView.findViewById(R.id.item_setting_switch);

		ico.setTypeface(((h9_application) ctx.getApplicationContext()).getFAFONT());
		ico.setText(FA.F(ctx, map.get("List_ICO").toString()));
		name.setText(map.get("List_Name").toString());
		String color = map.get("List_NameColor").toString();
		// Only values that start with "#" are parsed, and any other value keeps the layout's
		// colour. A malformed value such as "#12" makes Color.parseColor throw.
		if (color.startsWith("#")) {
			name.setTextColor(Color.parseColor(color));
		}
		dec.setText(map.get("List_DecTXT").toString());

		// 开关项
		if (map.get("List_ValueStyle").toString().equals("bollean")) {
			// The box is checked only for the exact string "1".
			sw.setChecked(map.get("List_ValueTXT").toString().equals("1"));
			sw.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean on = ((CheckBox) v).isChecked();
					// The preference is set and then committed, in that order.
					h9_cs_SharedPre.Prs_Set_Bollean(ctx, map.get("List_DoSPName").toString(), on);
					h9_cs_SharedPre.commit(ctx);
					// Rows are rebuilt from the Map on every getView, so without this update a row
					// scrolled back into view would show the old checked state.
					map.put("List_ValueTXT", on ? "1" : "0");
				}
			});
		} else {
			sw.setVisibility(View.GONE);
		}
		return convertView;
	}
}
