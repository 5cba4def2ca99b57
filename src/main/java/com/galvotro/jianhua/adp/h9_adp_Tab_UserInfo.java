/*
 * Binds a list of map rows to a user-info list screen, one row view per map. For each position,
 * getView reads five string entries from the map and inflates a fresh row layout. It fills in an
 * icon glyph drawn in the app-wide icon typeface, a title, a value fetched from shared
 * preferences, an optional trailing icon and an optional title colour. The typeface comes from the
 * h9_application instance, so that application's onCreate must have run before any row is drawn.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.ocx.CircleView;

import java.util.List;
import java.util.Map;

/**
 * 用户信息列表的数据适配器
 */
@SuppressLint({ "DefaultLocale", "ViewHolder" })
public class h9_adp_Tab_UserInfo extends BaseAdapter {
	private Context ctx;
	h9_application application;
	private List list;

	// The application context is cast to h9_application, so the adapter only works when the app
	// runs with that application class.
	public h9_adp_Tab_UserInfo(Context context, List list) {
		this.ctx = context;
		this.list = list;
		this.application = (h9_application) context.getApplicationContext();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// Every row must be a Map with non-null values under List_Name, ICO_FaName, List_Value,
		// List_Do and List_FColor, because each value is turned into a string with a direct
		// toString call.
		Map<String, Object> MyMap = (Map<String, Object>) list.get(position);
		// 解析数据
		String MyM_Name = MyMap.get("List_Name").toString();
		String MyM_ICO = MyMap.get("ICO_FaName").toString();
		String MyM_Setting_Name = MyMap.get("List_Value").toString();
		String MyM_Do = MyMap.get("List_Do").toString();
		String MyM_Color = MyMap.get("List_FColor").toString();

		// 每次都重新加载布局，不复用convertView
		convertView = inflater.inflate(R.layout.h9_app_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.Left_Name = (TextView) convertView
				.findViewById(R.id.app_list_name);
		holder.Right_Value = (TextView) convertView
				.findViewById(R.id.app_list_value);
		holder.Left_ICO = (CircleView) convertView
				.findViewById(R.id.app_list_picon_fa);
		holder.Right_ICO = (TextView) convertView
				.findViewById(R.id.app_list_value_ico);

		holder.Left_ICO.setTypeface(application.getFAFONT());
		holder.Left_ICO.setText(FA.F(ctx, MyM_ICO));

		holder.Left_Name.setText(MyM_Name);

		holder.Right_ICO.setTypeface(application.getFAFONT());
		// The trailing icon is hidden when List_Do is blank or spells null in any letter case.
		// INVISIBLE keeps the icon's space, so every row keeps the same layout whether or not it
		// shows the icon.
		if ((MyM_Do.trim().length() < 1) | MyM_Do.toLowerCase().equals("null")
				| MyM_Do.toLowerCase().equals("")) {
			holder.Right_ICO.setVisibility(View.INVISIBLE);
		} else {
			holder.Right_ICO.setVisibility(View.VISIBLE);
		}

		// The value shown is the preference stored under UINF_ plus List_Value, with an empty
		// string when nothing is stored. For example, List_Value nick reads the key UINF_nick.
		holder.Right_Value.setText(h9_cs_SharedPre.Prs_Get_String(ctx,
				"UINF_" + MyM_Setting_Name, ""));

		// Only values starting with # reach Color.parseColor, for example #FF3300. Any other value
		// leaves the title in the layout's default colour.
		if (MyM_Color.startsWith("#")) {
			holder.Left_Name.setTextColor(Color.parseColor(MyM_Color));
		}

		return convertView;

	}

	/**
	 * UI显示的控件
	 */
	static class ViewHolder {
		CircleView Left_ICO;
		TextView Left_Name;
		TextView Right_Value;
		TextView Right_ICO;
	}

}
