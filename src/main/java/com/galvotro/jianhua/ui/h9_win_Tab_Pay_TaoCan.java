/*
 * Shows a list of recharge packages and routes a tap on a package to a payment path. Each onResume
 * shows a loading mask and starts a thread that sleeps one second and fetches the list for the
 * stored user ID. A main-thread Handler saves the reply with a timestamp in shared preferences and
 * passes it to LoadTaoCan. LoadTaoCan clears the mask, parses the JSON array into maps, stores
 * them in the application and binds them to the list. A tap on an item chooses its action by the
 * item's TC_DoType.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_PayTaoCanList;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class h9_win_Tab_Pay_TaoCan extends Activity {

	ListView listView1_paytaocan; 
	/**
	 * A new adapter is created on each non-empty load; the click listener reads the tapped row
	 * from it.
	 */
	h9_adp_Tab_PayTaoCanList adapter; 
	TextView textView1;
	
	Context context;
	 
	public void Do_Loading(View v) {

	}
	
	//购买充值卡
	public void Do_PaySysCard_BuyCard(View v) {
		// Uses the APPSP_Link_Chongzhi action string, which defaults to empty, and passes it to
		// h9_cs_Do.Do.
		String APPSP_Link_Chongzhi = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Link_Chongzhi", "");
		// 处理点击
		h9_cs_Do.Do(context, APPSP_Link_Chongzhi);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_tab_pay_taocan);
		context = this;
		
		listView1_paytaocan = (ListView) findViewById(R.id.listView1_paytaocan);
		
		h9_application app = (h9_application) getApplication();
		Typeface font = app.getFAFONT();
		TextView t0 = (TextView) findViewById(R.id.PaySysCard_iconbuy);
		t0.setTypeface(font);
	 
		
		TextView t1 = (TextView) findViewById(R.id.PayWebUrl_icouc);
		t1.setTypeface(font);

		TextView t2 = (TextView) findViewById(R.id.PayWebUrl_icoDo);
		t2.setTypeface(font); 
	} 
	
	
	@Override
	protected void onResume() {
		super.onResume();
		init();
	}

	private void init(){
		// The mask and the spinning picture stay up until LoadTaoCan clears them.
		RelativeLayout maskRL = (RelativeLayout) findViewById(R.id.waitRL_in_PayLink);
		maskRL.setVisibility(View.VISIBLE);
		
		Animation shakeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.loading);
		View incI = (View) findViewById(R.id.PayWebUrl_loadingPic);
		incI.startAnimation(shakeAnimation);		
		@SuppressLint("HandlerLeak")
		final Handler NotiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle data = msg.getData();
				// The reply is saved as "∑" + seconds + "∑" + reply, so a reply "[]" at second
				// 1000 is stored as "∑1000∑[]". The save happens even when the reply is "Error".
				String rspStr = data.getString("GetMsg").trim();
				//保存
				long unixTimestamp = System.currentTimeMillis() / 1000L;
				h9_cs_SharedPre.Prs_Set_String(context,
						"APPSP_Catch_Pay_TaoCan", "∑" + unixTimestamp
								+ "∑" + rspStr);
				h9_cs_SharedPre.commit(context);
				LoadTaoCan(rspStr);
			}
		};

		Thread zheTeams = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// If the sleep is interrupted, the worker sends "Error" instead, so the
					// handler still runs and LoadTaoCan removes the mask.
					Thread.sleep(1000);
					Message msg = new Message();
					Bundle data = new Bundle();
					// The user ID defaults to empty and is passed to the API as it is.
					String APPSP_UserID = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID","");
					String noticeStr = h9_cs_api.GetADP_PayTaoCan(context, APPSP_UserID);
					
					data.putString("GetMsg", noticeStr);
					msg.setData(data);
					NotiHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("GetMsg", "Error");
					msg.setData(data);
					NotiHandler.sendMessage(msg);
				}
			}
		});
		zheTeams.start();
				 
	}
	/**
	 * LoadTaoCan always hides the mask first. Input that is not a JSON array, such as "Error",
	 * yields an empty list. An element missing one of the six keys stops the parse but keeps the
	 * items read before it.
	 */
	final void LoadTaoCan(String jsonStr){
		View incI = (View) findViewById(R.id.PayWebUrl_loadingPic);
		incI.clearAnimation();  
		RelativeLayout maskRL = (RelativeLayout) findViewById(R.id.waitRL_in_PayLink);
		maskRL.setVisibility(View.GONE);
		 
		List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
		try {
			JSONArray rootArray = new JSONArray(jsonStr);
			for (int i = 0; i < rootArray.length(); i++) {
				// Each element must be a JSON object; the six values are stored as strings under
				// the same keys.
				JSONObject goodsObj = (JSONObject) rootArray.get(i);
				Map<String, Object> map = new HashMap<String, Object>();

				// 商品属性
				map.put("TC_Name", goodsObj.getString("TC_Name"));
				map.put("TC_Doc", goodsObj.getString("TC_Doc"));
				map.put("TC_DaoMoney", goodsObj.getString("TC_DaoMoney"));
				map.put("TC_PayMoney", goodsObj.getString("TC_PayMoney"));
				map.put("TC_DoType", goodsObj.getString("TC_DoType"));
				map.put("TC_IsTJ", goodsObj.getString("TC_IsTJ"));
				
				mData.add(map);
			}
		} catch (JSONException localJSONException) {
		}
		h9_application app = (h9_application) getApplication();
		// The list is stored even when it is empty. The APP branch below passes only the row
		// position as TaoCanID, and that position follows the order of this stored list.
		app.setTaoCanList(mData);
		// With no items the adapter is not replaced, so an earlier list, if any, stays on screen.
		if(app.getTaoCanList().size() > 0){ 
			setAdapter(app.getTaoCanList());
		}	
		
	}
 
	private void setAdapter(List<Map<String, Object>> mData) {
		adapter = new h9_adp_Tab_PayTaoCanList(this,mData);
		listView1_paytaocan.setAdapter(adapter);

		// 添加列表项被单击的监听器
		listView1_paytaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3) {
 
				Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);	
				// SYSCARD opens the card activity, WEB opens a web action built from the price,
				// and APP starts h9_win_Tab_Pay_QuDao with the position. Any other type shows a
				// toast such as "2--按下--" followed by the package name.
				String TC_DoType = item.get("TC_DoType").toString();

				if (TC_DoType.equals("SYSCARD")) {
					// 充值卡
					String loadStr = "open_active:com.galvotro.jianhua.ui.h9_win_Tab_Pay_SysCard";
					h9_cs_Do.Do(context, loadStr);
				}else if(TC_DoType.equals("WEB")){//网页支付
					String TC_PayMoney = item.get("TC_PayMoney").toString();
					// A TC_PayMoney of "30" gives "open_web:outuc⊙⊙30".
					String url = "open_web:outuc⊙⊙" + TC_PayMoney;
					h9_cs_Do.Do(context, url);
				} else if (TC_DoType.equals("APP")) {//APP支付
					Intent mIntent = new Intent();
					mIntent.putExtra("TaoCanID", position);
					mIntent.setClass(context, h9_win_Tab_Pay_QuDao.class);
					context.startActivity(mIntent); 	
				} else {
					
					String alertStr = "";
					alertStr = position + "--" + "按下";
					alertStr += "--" + item.get("TC_Name");
					h9_cs_alert.Show_Toast(context, false, alertStr);
					
				}
			}
		});
	}

}
