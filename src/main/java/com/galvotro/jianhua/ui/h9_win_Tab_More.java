/*
 * Shows a list of entries read from a JSON array stored in shared preferences, and rebuilds it on
 * each resume. Each array object becomes a map of eight string fields, and the list is stored on
 * the application object. A click on a row hands that row's DoStr value to h9_cs_Do.Do.
 */
package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_More;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;

@android.annotation.SuppressLint(value={"HandlerLeak"})
public class h9_win_Tab_More extends android.app.Activity {
	h9_adp_Tab_More adapter;
	android.content.Context context;
	android.widget.ListView listView1_paytaocan;
	android.widget.TextView textView1;

	public h9_win_Tab_More() {
	}

	// A malformed array, or an object missing any of the eight keys, ends parsing; objects parsed
	// before the error stay in the list.
	private void LoadTaoCan()
	{
		String listJson = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_More_List", "");
		java.util.List list = new java.util.ArrayList();
		try {
			org.json.JSONArray array = new org.json.JSONArray(listJson);
			int i = 0;
			while (i < array.length()) {
				org.json.JSONObject item = ((org.json.JSONObject) array.get(i));
				java.util.Map map = new java.util.HashMap();
				map.put("Name", item.getString("Name"));
				map.put("Dec_R", item.getString("Dec_R"));
				map.put("DoStr", item.getString("DoStr"));
				map.put("LC", item.getString("LC"));
				map.put("LCColor", item.getString("LCColor"));
				map.put("RC", item.getString("RC"));
				map.put("NameC", item.getString("NameC"));
				map.put("LCBColor", item.getString("LCBColor"));
				list.add(map);
				i++;
			}
		} catch (org.json.JSONException e) {
		}
		((com.galvotro.jianhua.cs.h9_application) this.getApplication()).setTaoCanList(list);
		if (((com.galvotro.jianhua.cs.h9_application) this.getApplication()).getTaoCanList().size() > 0) {
			this.setAdapter(((com.galvotro.jianhua.cs.h9_application) this.getApplication()).getTaoCanList());
		}
		return;
	}

	private void setAdapter( java.util.List list)
	{
		// A new adapter and click listener are built on every non-empty load.
		this.adapter = new h9_adp_Tab_More(this, list);
		this.listView1_paytaocan.setAdapter(this.adapter);
		this.listView1_paytaocan.setOnItemClickListener(new MoreItemClickListener(this));
		return;
	}

	@Override
	public void onCreate( android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.h9_win_tab_more);
		this.context = this;
		this.listView1_paytaocan = ((android.widget.ListView) this.findViewById(R.id.listView1_paytaocan));
		// The title view gets the application's shared typeface.
		android.widget.TextView title = ((android.widget.TextView) this.findViewById(R.id.textView_ico_0));
		title.setTypeface(((com.galvotro.jianhua.cs.h9_application) this.getApplication()).getFAFONT());
		return;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading here shows preference changes made since the last load.
		this.LoadTaoCan();
		return;
	}

	static class MoreItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		final h9_win_Tab_More more;

		MoreItemClickListener( h9_win_Tab_More more) {
			this.more = more;
		}

		@Override
		public void onItemClick( android.widget.AdapterView parent, android.view.View view, int position, long id)
		{
			// Casts the adapter's item at the clicked position to a row map and passes its DoStr
			// string on.
			java.util.Map item = ((java.util.Map) this.more.adapter.getItem(position));
			com.galvotro.jianhua.cs.h9_cs_Do.Do(this.more.context, item.get("DoStr").toString());
			return;
		}
	}
}
