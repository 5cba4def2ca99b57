/*
 * Shows account info and refreshes it on every resume and on each refresh tap. An indicator spins
 * while user info is fetched on a worker thread after a one-second delay. On retCode 0, moreinfo
 * goes to h9_cs_api.UserInfo_FM and LoadTaoCan rebuilds the list from the APPSP_List_AccoutInfo
 * preference. Any other code stops the spinner and toasts the exception text. Tapped rows send
 * their List_Do action to h9_cs_Do.Do.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_UserInfo;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class h9_win_UserInfo extends Activity {

	Context context;
	TextView textView1;
	ListView listView1_paytaocan;

	h9_adp_Tab_UserInfo adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_userinfo);
		context = this;
		listView1_paytaocan = (ListView) findViewById(R.id.listView1_paytaocan);
		
		h9_application f1ApiV1 = (h9_application)getApplication();
		TextView logol =(TextView) findViewById(R.id.textView1);
		// textView1 uses the typeface held by the application object.
		logol.setTypeface(f1ApiV1.getFAFONT());
		
		((Button)findViewById(R.id.btn_logout)).setText(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_V_S_logout", ""));
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen fetches account info again.
		Do_Dial_TopRight_Yue_Refresh_Void();
	}

	public void Do_ChangeID(View v) {
		h9_cs_Do.Do_ZhuXiao(context);
	}

	public void Do_GoBack(View v) {
		finish();
	}

	public void Do_Refresh(View v) {

		Do_Dial_TopRight_Yue_Refresh_Void();
	}

	/**
	 * The animation starts at once; the handler clears it in both the success and the failure
	 * branch.
	 */
	public void Do_Dial_TopRight_Yue_Refresh_Void() {
		Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.h9_anm_loading); 

		findViewById(R.id.Dial_YuE_Refresh).startAnimation(loadingAnimation); 

		// Created on the main thread, so the reply is handled where views may be touched.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				Bundle bundle = msg.getData();
				String Get_Response = bundle.getString("GetMsg").trim();

				// 500 is passed as the fallback when retCode cannot be read, so a missing code
				// takes the failure branch.
				switch (h9_cs_json.JSON_getInt(Get_Response, "retCode", 500)) {
				case 0:
					
					//刷新列表
					String yuemoys=h9_cs_json.JSON_getString(Get_Response, "moreinfo", "");
					// moreinfo is handed to UserInfo_FM before LoadTaoCan reads the stored list.
					h9_cs_api.UserInfo_FM(context, yuemoys);
					LoadTaoCan();
					
					findViewById(R.id.Dial_YuE_Refresh).clearAnimation();
					break;
				default:
					findViewById(R.id.Dial_YuE_Refresh).clearAnimation();
					h9_cs_alert.Show_Toast(context, false,
							"余额刷新 失败，"
									+ h9_cs_json.JSON_getString(Get_Response,
											"exception", ""));
					break;
				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// One-second delay on the worker thread before the blocking UserInfo request.
					Thread.sleep(1000);
					Message msg = new Message();
					Bundle bl = new Bundle();
					String ret;
					ret = h9_cs_api.UserInfo(h9_cs_SharedPre.Prs_Get_String(
							context, "APPSP_UserID", ""), "", true, false);
					bl.putString("GetMsg", ret);
					msg.setData(bl);
					handler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * Each stored object needs all five string fields; a JSONException stops parsing with earlier
	 * rows kept. An empty or unparsable string gives no rows and leaves the current adapter
	 * unchanged.
	 */
	final void LoadTaoCan() {
		String AccoutInfoList = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_List_AccoutInfo", "");
		List<Map<String, Object>> listAccoutInfo = new ArrayList<Map<String, Object>>();
		
		try {
			JSONArray jsonArray = new JSONArray(AccoutInfoList);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.get(i);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("List_Name", jsonObj.getString("List_Name"));
					map.put("ICO_FaName", jsonObj.getString("ICO_FaName"));
					map.put("List_Value", jsonObj.getString("List_Value"));
					map.put("List_Do", jsonObj.getString("List_Do"));
					map.put("List_FColor", jsonObj.getString("List_FColor"));
					listAccoutInfo.add(map);
				}
			}
		} catch (JSONException e) {
		}
		
		if (listAccoutInfo.size() > 0) {
			setAdapter(listAccoutInfo);

		}
	}

	/**
	 * A tap fetches that row's map from the new adapter and dispatches its List_Do action.
	 */
	private void setAdapter(List List) {
		adapter = new h9_adp_Tab_UserInfo(this, List);
		listView1_paytaocan.setAdapter(adapter);

		listView1_paytaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 启动相应页面
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Map<String, Object> map = (Map<String, Object>) adapter
						.getItem(arg2);
				h9_cs_Do.Do(context, map.get("List_Do").toString());
			}
		});
	}

}
