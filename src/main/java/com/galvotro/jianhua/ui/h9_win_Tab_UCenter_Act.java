/*
 * Shows the user-center tab: phone, balance and expiry come from preferences, while a top image
 * carousel, a menu grid and a scrolling notice line are all built from one JSON payload. init runs
 * on every resume and reuses the payload cached as ∑seconds∑json while it is younger than
 * APPSP_ListCtime seconds, 1800 when unset. Otherwise it fetches the payload on a worker thread
 * and renders it through a main-thread Handler. Tapped views pass their action strings to
 * h9_cs_Do.Do.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_ScrollImage;
import com.galvotro.jianhua.adp.h9_adp_Tab_UCgridview;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.scimg.CircleFlowIndicator;
import com.galvotro.jianhua.ocx.scimg.ViewFlow;
import com.galvotro.jianhua.pb.h9_AutoScrollText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class h9_win_Tab_UCenter_Act extends Activity {
	
	private ViewFlow viewFlow;
	Context context;
	String PMD_Json="";
	h9_AutoScrollText autoScrollTextView;
	GridView gridview;
	int now_tab=0;
	int notice_unread_count=0;
	

    
	/**
	 * The view's tag is the action string; for the notice line, Load_PMD sets that tag from the
	 * fdo field.
	 */
	public void Do_PaoMaDeng(View v){
    	String dodo=v.getTag().toString();
    	h9_cs_Do.Do(context, dodo);
    }

	

	public void Do_Loading(View v) {

	}

	public void do_listad(View v) {
		String dodomain = v.getTag().toString();
		h9_cs_Do.Do(context, dodomain);
	}
	
    public void Do_CLICK_NOTICE(View v){

    	h9_cs_Do.Do(context, "open_web:in⊙自动⊙http://vos.paysite.example/api/log_pay.php?UserID=[-uid-]");
    }

    /**
     * Blanking the cache makes init fail its ∑ prefix test, so the reload always goes to the
     * network.
     */
    public void Do_Refresh(View v){

    	h9_cs_SharedPre.Prs_Set_String(context, "APPSP_Catch_UCenter", "");
    	h9_cs_SharedPre.commit(context);
    	init();
    }
    
    

    public void Do_Tab_Go(View v){
    	// The tag must be an integer string or parseInt throws; only tab 2 has an action.
    	int tab=Integer.parseInt(v.getTag().toString());
    	if(tab==2){
    		h9_cs_Do.Do(context, "open_web:in⊙⊙http://portal.partnersite.example/cloud/");
    	}
    }
    
    /**
     * With 0, button_cartmanage gets the active left background and black text and button_allcart
     * the dark one with white text; any other value swaps them. Padding is read from
     * button_cartmanage first and reapplied to both.
     */
    private void ChangeTabBtn(int i){
    	int bt=((Button)findViewById(R.id.button_cartmanage)).getPaddingBottom();
    	int tp=((Button)findViewById(R.id.button_cartmanage)).getPaddingTop();
    	int rt=((Button)findViewById(R.id.button_cartmanage)).getPaddingRight();
    	int lt=((Button)findViewById(R.id.button_cartmanage)).getPaddingLeft();
    	
    	if(i==0){
    		((Button)findViewById(R.id.button_cartmanage)).setBackgroundResource(R.drawable.btn_ac_left);
    		((Button)findViewById(R.id.button_cartmanage)).setTextColor(context.getResources().getColor(R.color.black));
    		
    		((Button)findViewById(R.id.button_allcart)).setBackgroundResource(R.drawable.btn_dg_right);
    		((Button)findViewById(R.id.button_allcart)).setTextColor(Color.WHITE);
    	}else{
    		((Button)findViewById(R.id.button_cartmanage)).setBackgroundResource(R.drawable.btn_dg_left);
    		((Button)findViewById(R.id.button_cartmanage)).setTextColor(Color.WHITE);
    		
    		
    		((Button)findViewById(R.id.button_allcart)).setBackgroundResource(R.drawable.btn_ac_right);
    		((Button)findViewById(R.id.button_allcart)).setTextColor(context.getResources().getColor(R.color.black));
    		
    	}
    	// restore the padding that setBackgroundResource resets
    	((Button)findViewById(R.id.button_cartmanage)).setPadding(lt,tp,rt,bt);
    	((Button)findViewById(R.id.button_allcart)).setPadding(lt,tp,rt,bt);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_tab_ucenter);
		
		context=this;

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		
		autoScrollTextView = (h9_AutoScrollText) findViewById(R.id.auto_scroll_text_view);
    	// The notice line starts hidden and stopped; Load_PMD shows and starts it only when the
    	// payload has notice text.
    	autoScrollTextView.setVisibility(View.GONE);
    	autoScrollTextView.init(getWindowManager(),Color.parseColor("#ffffff"),0.80f);
    	autoScrollTextView.stopScroll();
    	
		((RelativeLayout)findViewById(R.id.relativelayout_paomadeng)).setVisibility(View.GONE);
		
		ChangeTabBtn(0);
        
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both stop while paused; onResume calls init, whose loaders restart them when their data
		// is present.
		autoScrollTextView.stopScroll();
		viewFlow.stopAutoFlowTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		init();
	}


	
private void init() {
    	
    	((TextView)findViewById(R.id.et_uphone)).setText(h9_cs_main.PhoneNumberMH(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "")));
    	((TextView)findViewById(R.id.textView1)).setText(h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_Money_FM", ""));
    	((TextView)findViewById(R.id.textView_exptime)).setText(h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_EndDate", ""));
		//获取缓存
		String TouchScrImg = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Catch_UCenter", "");
		
		// A cache entry like ∑1000∑{json} splits into an empty first element, the saved seconds
		// and the payload. An empty cache splits to one element and fails the length test.
		String[] listFromLocalSP = TouchScrImg.split("∑");
		
		if (TouchScrImg.startsWith("∑") && listFromLocalSP.length > 2){
			//是本系统的缓存
			if((System.currentTimeMillis()/1000) - Long.parseLong(listFromLocalSP[1])<Long.parseLong(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ListCtime", "1800"))){
				Load_TopScroll(listFromLocalSP[2]);
				Load_GridView(listFromLocalSP[2]);
				Load_PMD(listFromLocalSP[2]);
				return;
			}

		}
	
	((RelativeLayout) findViewById(R.id.relativelayout_ProgressBar)).setVisibility(View.VISIBLE);
	Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.h9_anm_loading);
	findViewById(R.id.imageView_ProgressBar).startAnimation(loadingAnimation);

	// Built on the main thread inside onResume, so handleMessage runs there and may touch views.
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String Get_Response=bundle.getString("GetMsg").trim();
			findViewById(R.id.imageView_ProgressBar).clearAnimation();
			((RelativeLayout) findViewById(R.id.relativelayout_ProgressBar)).setVisibility(View.GONE);


				
				long nowTimeNew = System.currentTimeMillis()/1000;
				// Only replies with a non-empty UCGrid are cached, so error replies such as Error
				// are drawn but not kept, and the next resume tries again.
				if (!h9_cs_json.JSON_getString(Get_Response, "UCGrid", "").equals("")) { // 只缓存取到的内容
					h9_cs_SharedPre.Prs_Set_String(context, "APPSP_Catch_UCenter", "∑" + nowTimeNew + "∑" + Get_Response);
					h9_cs_SharedPre.commit(context);
				}
				// Rendering runs for every reply; each loader hides or keeps its part when its key
				// is missing.
				Load_TopScroll(Get_Response);
				Load_GridView(Get_Response);
				Load_PMD(Get_Response);
				
				
			

		}
	};

	new Thread(new Runnable() {
		@Override
		public void run() {
	    	try {
				// The one-second wait keeps the spinner up at least that long.
				Thread.sleep(1000);
				Message msg = new Message();
				Bundle bl = new Bundle();
				String ret = h9_cs_api.GetADP_Ucenter(context,h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", ""));
				bl.putString("GetMsg", ret);
				msg.setData(bl);
				handler.sendMessage(msg);
	    		
			} catch (InterruptedException e) {
				// On interruption the literal Error is posted so the handler still clears the
				// spinner.
				Message msg = new Message();
				Bundle bl = new Bundle();
				bl.putString("GetMsg", "Error");
				msg.setData(bl);
				handler.sendMessage(msg);
			}
	
		}
	}).start();
 }

	/**
	 * Reads UCscrollImg into IMG_URL and IMG_Do maps; a JSON error ends the loop but keeps items
	 * already added. The carousel is rebound only for a non-empty list, so an empty result leaves
	 * the previous images showing.
	 */
	public void Load_TopScroll(String TouchScrImg) {
		List<Map<String, Object>> listScrollImg2 = new ArrayList<Map<String, Object>>();

		try {
			JSONArray jsonArray = new JSONArray(h9_cs_json.JSON_getString(TouchScrImg, "UCscrollImg", ""));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonArray.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("IMG_URL", jsonObj.getString("IMG_URL"));
				map.put("IMG_Do", jsonObj.getString("IMG_Do"));
				listScrollImg2.add(map);
			}

		} catch (JSONException e) {
		}
		
		h9_application a9 = ((h9_application) getApplication());
		a9.setUScrollImgList(listScrollImg2);

		if (a9.getUScrollImgList().size() > 0) {

			viewFlow.setAdapter(new h9_adp_ScrollImage(context, a9.getUScrollImgList()));
			viewFlow.setmSideBuffer(1);
			CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
			viewFlow.setFlowIndicator(indic);
			viewFlow.setTimeSpan(4500);
			viewFlow.setSelection(0); // 设置初始位置
			viewFlow.startAutoFlowTimer(); // 启动自动播放
		}
	}

	/**
	 * Hides the notice row when txts is empty or show is false; show is read with true as its
	 * default.
	 */
	public void Load_PMD(String PayTao) {
		PMD_Json = h9_cs_json.JSON_getString(PayTao, "UCGDZM", "");
		
	    
	    if(h9_cs_json.JSON_getString(PMD_Json, "txts", "").equals("") || h9_cs_json.JSON_getBoolean(PMD_Json, "show", true)==false){
	    	((RelativeLayout)findViewById(R.id.relativelayout_paomadeng)).setVisibility(View.GONE);
	    }else{
	    	((RelativeLayout)findViewById(R.id.relativelayout_paomadeng)).setVisibility(View.VISIBLE);
	    	autoScrollTextView.setText(h9_cs_json.JSON_getString(PMD_Json, "txts", ""));
			autoScrollTextView.setVisibility(View.VISIBLE);
			autoScrollTextView.setTextSize(h9_cs_json.JSON_getInt(PMD_Json, "fsize", 24));
			autoScrollTextView.setBackgroundColor(Color.parseColor(h9_cs_json.JSON_getString(PMD_Json, "fbgcolor", "#ffffff")));
			autoScrollTextView.setTag(h9_cs_json.JSON_getString(PMD_Json, "fdo", ""));
			// The speed field is appended to 0.: the default 8 gives 0.8f, and 25 would give
			// 0.25f.
			autoScrollTextView.init(getWindowManager(),Color.parseColor(h9_cs_json.JSON_getString(PMD_Json, "fcolor", "#580011")),Float.parseFloat("0."+h9_cs_json.JSON_getString(PMD_Json, "speed","8")));
			autoScrollTextView.startScroll();
			((TextView)findViewById(R.id.textView_PMD_Head)).setText(h9_cs_json.JSON_getString(PMD_Json, "fhead",""));
			((TextView)findViewById(R.id.textView_PMD_Head)).setTextColor(Color.parseColor(h9_cs_json.JSON_getString(PMD_Json, "fheadcolor", "#580011")));
			((TextView)findViewById(R.id.textView_PMD_Head)).setTextSize(h9_cs_json.JSON_getInt(PMD_Json, "fsize", 24));
	    }
	}

	/**
	 * gridview is assigned here because setAdapter uses it. Each UCGrid item needs all four string
	 * fields; a missing one throws and ends the loop, keeping earlier items.
	 */
	public void Load_GridView(String GridViewList) {
		gridview = (GridView) findViewById(R.id.gridView);

		
		List<Map<String, Object>> UCGview = new ArrayList<Map<String, Object>>();
		
		
		
		try {
			JSONArray jsonArray = new JSONArray(h9_cs_json.JSON_getString(GridViewList, "UCGrid", ""));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonArray.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("Item_Name", jsonObj.getString("Item_Name"));
				map.put("Item_Style", jsonObj.getString("Item_Style"));
				map.put("Item_Image", jsonObj.getString("Item_Image"));
				map.put("Item_DoURL", jsonObj.getString("Item_DoURL"));
				UCGview.add(map);
			}
		} catch (JSONException e) {
		}

		if (UCGview.size() > 0) {
			setAdapter(UCGview);
		}

	}
	//**********************
	//菜单Grid
	//**********************
	private void setAdapter(final List<Map<String, Object>> UCgGridview) {
		

		// A tap fetches the map at that position from this adapter and dispatches its Item_DoURL.
		final h9_adp_Tab_UCgridview cgridview = new h9_adp_Tab_UCgridview(this, UCgGridview);
        gridview.setAdapter(cgridview);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {

				Map<String, Object> map = (Map<String, Object>) cgridview.getItem(pos);
				h9_cs_Do.Do(context, map.get("Item_DoURL").toString());
				
			}
		  });
		
    }
	
	
	
	

}
