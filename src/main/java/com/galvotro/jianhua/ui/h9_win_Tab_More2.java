/*
 * Shows an account page with a header holding the stored user ID and balance, an avatar, a
 * shortcut grid and a tappable list, each built from strings kept in shared preferences. onCreate
 * sets up the avatar and grid once. onResume redraws the header from cached values, starts a
 * background balance fetch whose reply returns to the UI thread through a Handler, and rebuilds
 * the list, which it also stores on the application object. A tap on a grid cell or list row
 * passes that row's action string to h9_cs_Do.Do.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_More;
import com.galvotro.jianhua.adp.h9_adp_Tab_UCgridview2;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class h9_win_Tab_More2 extends Activity {

	Context context;

	/**
	 * Read by the list click listener at tap time, so a tap resolves against the adapter most
	 * recently set by setAdapter.
	 */
	h9_adp_Tab_More adapter;
	ListViewForScrollView listView1_paytaocan;
	GridView gridview;
	TextView textView1;

	/**
	 * Rebuilds the list from the "APPSP_More_List" preference on every resume. A parse error or
	 * missing key ends the loop but keeps the rows parsed so far; for example, if the third object
	 * lacks "RC", two rows remain.
	 */
	private void LoadTaoCan() {
		String json = "";

		json = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_More_List", "");

		List<Map<String, String>> li = new ArrayList<Map<String, String>>();

		try {

			JSONArray array = new JSONArray(json);

			for (int i = 0; i < array.length(); i++) {

				JSONObject jo = (JSONObject) array.get(i);

				Map<String, String> jo_item = new HashMap<String, String>();

				jo_item.put("Name", jo.getString("Name"));
				jo_item.put("Dec_R", jo.getString("Dec_R"));
				jo_item.put("DoStr", jo.getString("DoStr"));
				jo_item.put("LC", jo.getString("LC"));
				jo_item.put("LCColor", jo.getString("LCColor"));
				jo_item.put("RC", jo.getString("RC"));
				jo_item.put("NameC", jo.getString("NameC"));
				jo_item.put("LCBColor", jo.getString("LCBColor"));
				
				li.add(jo_item);
			}

		} catch (JSONException e) {
		}

		// 将数据放入全局变量备用
		h9_application myApp = (h9_application) getApplication();
		// The list is stored on the application before it is shown, so the pay screen can fetch a
		// row by its position. When the list is empty, the list view keeps whatever adapter it had
		// before.
		myApp.setTaoCanList(li);
		if (myApp.getTaoCanList().size() > 0) {

			setAdapter(myApp.getTaoCanList());

		}
	}

	private void setAdapter(List<Map<String, String>> li) {

		adapter = new h9_adp_Tab_More(this, li);
		listView1_paytaocan.setAdapter(adapter); // 新建了一个适配器 ，适配器中传递了两个参数
													// 分别是（上下文，数据列表）
		listView1_paytaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {

				// Position arg2 indexes the adapter's data, and the row's "DoStr" value decides
				// what the tap does.
				@SuppressWarnings("unchecked")
				Map<String, String> map = (Map<String, String>) adapter.getItem(arg2);

				h9_cs_Do.Do(context, map.get("DoStr").toString());

			}
		});

	}

	private void setAdapter2(List<Map<String, String>> li) {

		// Final so that the click listener below reads items from this same adapter.
		final h9_adp_Tab_UCgridview2 cAdp_Tab_UCgridview2 = new h9_adp_Tab_UCgridview2(
				this, li);
		gridview.setAdapter(cAdp_Tab_UCgridview2); // 新建了一个适配器 ，适配器中传递了两个参数
													// 分别是（上下文，数据列表）
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {

				@SuppressWarnings("unchecked")
				Map<String, String> map = (Map<String, String>) cAdp_Tab_UCgridview2
						.getItem(arg2);

				// Grid rows keep their action under "Item_DoURL" instead of "DoStr".
				h9_cs_Do.Do(context,
						map.get("Item_DoURL").toString());
			}
		});

	}

	/**
	 * Reads only from preferences, so it shows cached data at once; it is called again after a
	 * fresh balance arrives.
	 */
	public void Do_Dial_TopRight_Yue_Refresh_Show() {
		String ShowMSG = "";

		ShowMSG = "手机："
				+ h9_cs_SharedPre.Prs_Get_String(context,
						"APPSP_UserID", "") + "\n余额："
				+ h9_cs_SharedPre.Prs_Get_String(context,
						"UINF_Yue_Money_FM", "");

		final TextView tvUserInfo = (TextView) findViewById(R.id.win_Tab_More2_TV_UserID);
		tvUserInfo.setText(ShowMSG);

	}

	public void Do_Dial_TopRight_Yue_Refresh_Void() {

		// Created on the calling thread, which is the UI thread when reached from onResume, so
		// handleMessage may update views.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle b = msg.getData();
				String str = b.getString("GetMsg");
				str = str.trim();

				String JSONMSG = "";

				// A missing or unreadable retCode falls back to 500, which takes the failure
				// branch.
				switch (h9_cs_json.JSON_getInt(str, "retCode", 500)) {
				case 0:

					JSONMSG = h9_cs_json.JSON_getString(str, "moreinfo", "");

					// The header is redrawn only after UserInfo_FM has processed the "moreinfo"
					// payload.
					h9_cs_api.UserInfo_FM(context, JSONMSG);
					Do_Dial_TopRight_Yue_Refresh_Show();

					break;

				default:

					JSONMSG = h9_cs_json.JSON_getString(str, "exception", "");
					h9_cs_alert
							.Show_Toast(context, false, "余额刷新 失败，" + JSONMSG);
					break;

				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {

				try {

					// The fetch runs off the UI thread after a one-second delay. If the sleep is
					// interrupted, the fetch is skipped and no message is sent.
					Thread.sleep(1000);
					Message msg = new Message();
					Bundle b = new Bundle();

					String GetMsg = h9_cs_api.UserInfo(
							h9_cs_SharedPre.Prs_Get_String(context,
									"APPSP_UserID", ""), "",
							true, false);

					b.putString("GetMsg", GetMsg);

					msg.setData(b);
					handler.sendMessage(msg);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}
	
	
	
	
	
	
	/**
	 * Each object needs all four Item_ keys, and parsing stops at the first bad entry. The grid
	 * gets an adapter only when at least one row parsed.
	 */
	public void Load_GridView (String json){
		
		gridview = (GridView) findViewById(R.id.win_Tab_More2_GridView);
		List<Map<String, String>> li = new ArrayList<Map<String, String>>();

		try {

			JSONArray array = new JSONArray(json);

			for (int i = 0; i < array.length(); i++) {

				JSONObject jo = (JSONObject) array.get(i);

				Map<String, String> jo_item = new HashMap<String, String>();

				jo_item.put("Item_Name",
						jo.getString("Item_Name"));
				jo_item.put("Item_Style",
						jo.getString("Item_Style"));
				jo_item.put("Item_Image",
						jo.getString("Item_Image"));
				jo_item.put("Item_DoURL",
						jo.getString("Item_DoURL"));

				li.add(jo_item);
			}

		} catch (JSONException e) {
		}

		if (li.size() > 0) {

			setAdapter2(li);

		}
		
	}
	
	
	
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.win_tab_more2);

		context = this;
		listView1_paytaocan = (ListViewForScrollView) findViewById
				(R.id.win_Tab_More2_ListView1);
		
		h9_application myApp = (h9_application) getApplication();
		
		final TextView cTV_Icon = (TextView)findViewById(R.id.win_Tab_More2_TV_Icon1);
		cTV_Icon.setTypeface(myApp.getFAFONT());
		
		
		//获取并设定头像
		String UserImageInfo = ""; 
		UserImageInfo = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_LoginImg", "");
		String[] UserImageInfo_List =null;
		UserImageInfo_List = UserImageInfo.split("⊕");
		if (UserImageInfo_List.length >= 2 ){

				if (UserImageInfo_List[0].startsWith("http://")) {

					h9_application acApp = (h9_application) this.getApplication();
					
					ImageLoader.getInstance().displayImage(
							h9_cs_main.FMT_ResSev(context,UserImageInfo_List[0]),
							(ImageView) findViewById(R.id.win_Tab_More2_ImgView_Avar),
							acApp.getDisplayImageOptions());	

					
				}

		}
		
	
		
		

		// 快捷菜单加载
		String Catched = "";
		Catched = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Catch_UCenter2", "[]");

		// A value that does not start with "[" is replaced by an empty array, so no rows parse and
		// the grid gets no adapter.
		if (Catched.startsWith("[")) {
			Load_GridView(Catched);
		}else{
			Load_GridView("[]");
		}
		
		final ScrollView aScrollView = (ScrollView)findViewById(R.id.win_Tab_More2_ScrollView_ID);
		// Scrolls back to the top once the content is laid out.
		aScrollView.smoothScrollTo(0, 0);
		
		
		return;

	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// Cached values show first, and the background refresh replaces them later.
		Do_Dial_TopRight_Yue_Refresh_Show();
		Do_Dial_TopRight_Yue_Refresh_Void();

		LoadTaoCan();
	}

	

}
