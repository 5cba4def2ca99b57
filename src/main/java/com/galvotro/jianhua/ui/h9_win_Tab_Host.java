/*
 * Hosts the app's main bottom-tab screen. onCreate reads tab names, icon glyphs and activity
 * classes from stored preferences, builds one tab per entry, and wires a listener that recolors
 * the selected tab. It also runs a scrolling notice banner and a throttled pop-up advert; their
 * data comes from preferences or background fetches, and replies are posted back to the main
 * thread through Handlers. When the SIP setting is on, resume and destroy start, bind and stop a
 * SIP background service and mark stored accounts active or inactive. The static context field is
 * set in onCreate and shared by the static helpers and nested tasks, so they depend on onCreate
 * having run.
 */
package com.galvotro.jianhua.ui;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.FA;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_config;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.pb.SystemScreenInfo;
import com.galvotro.jianhua.pb.h9_AutoScrollText;
import com.galvotro.jianhua.pb.h9_TabHost;
import com.galvotro.jianhua.sip0000api.ISipService;
import com.galvotro.jianhua.sip0000api.SipProfile;
import com.galvotro.jianhua.sip0000publiccs.DatabaseHelper;
import com.galvotro.jianhua.sip0000utils.PreferencesProviderWrapper;
import com.galvotro.jianhua.sv.h9_down_bgmusic;
import com.galvotro.jianhua.sv.h9_sv_T9Service;
import com.galvotro.jianhua.sv.lds_service;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back presses send the task to the background instead of finishing, so this activity normally
 * stays alive. Per-tab views, colors and the selected index are instance state shared with the
 * nested listeners through their host reference.
 */
public class h9_win_Tab_Host extends TabActivity{
	h9_TabHost mTabHost;
	private TabWidget mTabWidget;
	/**
	 * Set to this activity in onCreate and read by static methods and background tasks; until then
	 * it is null, so stopSipService and the nested tasks must not run earlier.
	 */
	static Context context;
	private Thread asyncSanityChecker;
	/**
	 * Remote SIP service proxy, filled in by SipServiceConnection when the bind completes and
	 * reset to null when the connection is lost.
	 */
	ISipService service;
	
	/**
	 * Resolved from color resources in onCreate before init() runs, because init() and
	 * TabChangeListener paint the tabs with these values.
	 */
	int color_tab_ico_def;
	int color_tab_txt_def;
	int color_tab_ico_hl;
	int color_tab_txt_hl;
    /**
     * Icon and label views of each tab, indexed by tab position; initBottomMenu sizes them from
     * the tab widget's child count.
     */
    TextView[] views_tab_ico;
    TextView[] views_tab_Text;
	/**
	 * Last index passed to onPageSelected; TabChangeListener reads it before updating it, so
	 * during a change it still holds the previous tab.
	 */
	int currIndex = 0 ;		
	/**
	 * init() replaces this with the stored default tab, so the initial 2 is seen only before
	 * onCreate; DialTabClickListener compares it to 0.
	 */
	int tab_now_select = 2;
	
	RelativeLayout myfoottab_tab;
	RelativeLayout myfoottab_call;
		    
	private static final int CHANGE_PREFS = 1;
	/**
	 * Read and changed only by DialTabClickListener; while it equals "移动", one click on tab 0 just
	 * changes it to "当前".
	 */
	String User_t1 = "";
	/**
	 * Registered in onStart for the actions listed there and unregistered in onDestroy.
	 */
	private BroadcastReceiver dynamicReceiver = new h9_win_Tab_Host_Receiver(this);
	/**
	 * Registers the broadcast receiver for the five actions below.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.galvotro.jianhua.callsip_TabDo_Input");
		intentFilter.addAction("com.galvotro.jianhua.callsip_TabDo_TopSCtxt");//重载滚动字
        intentFilter.addAction("com.galvotro.jianhua.finish");
        intentFilter.addAction("com.galvotro.jianhua.callsip");
        intentFilter.addAction("com.galvotro.jianhua.callsiphome");
        
		// The flag stops repeated onStart calls from registering the same receiver twice; it is
		// never cleared, so there is one registration per instance and onDestroy's single
		// unregister matches it.
		if (!dynamicReceiverOn)
			registerReceiver(dynamicReceiver, intentFilter);
		dynamicReceiverOn = true;
	}
	private boolean dynamicReceiverOn = false;
	
	/**
	 * Makes the account query in postStartSipService run at most once per instance.
	 */
	private boolean hasTriedOnceActivateAcc = false;
	
	
	/**
	 * Set true in Sip_onResume and false in Sip_onPause, and only while SIP is on.
	 */
	private boolean onForeground = false;
	
	/**
	 * Created by Sip_Start; while it is still null, Sip_onResume calls Sip_Start again.
	 */
	private PreferencesProviderWrapper prefProviderWrapper;
	
	/**
	 * Returns the highlight icon color when b is true, else the default. As a side effect, any
	 * nonzero i stores "移动" under "User_t1" in the h9_prs_main preferences; this writes the
	 * preference, not the User_t1 field.
	 */
	final int getTabIconColor(int i, boolean b) {
		if (i != 0 ){
			SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.h9_prs_main), MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("User_t1", "移动");
			editor.commit();
			
		}
		
		if (b) {
			return color_tab_ico_hl;
		}
		return color_tab_ico_def;
	}


	private ServiceConnection connection;
	/**
	 * Creates the connection once, so bindService and unbindService receive the same instance.
	 */
	public h9_win_Tab_Host(){
		connection = new SipServiceConnection(this);
	}

	public void onPageSelected(int position) {
		currIndex = position;
	}
	
	/**
	 * Back is consumed and moves the whole task to the background, keeping this activity and its
	 * tabs alive; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int id, KeyEvent event) { 
		boolean result = true;
		if (id == KeyEvent.KEYCODE_BACK  ) {
			 moveTaskToBack(true);
		}else{
			result = super.onKeyDown(id, event);
		} 
		return result;
	}
	
	
	 
	/**
	 * Catches the first Back press (down, no repeat) before any view or child tab activity sees
	 * it, moves the task back and reports it handled; Back release and auto-repeat events still go
	 * through normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		boolean result = true;
		if ( event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
			moveTaskToBack(true);
		}else{
			result = super.dispatchKeyEvent(event);
		}
		return result;		
	}

	/**
	 * For request CHANGE_PREFS, asks the SIP service to restart. This happens only while the SIP
	 * setting is not the string "false"; the default "true" counts as on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (!h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
			if (requestCode == CHANGE_PREFS ){
				sendBroadcast(new Intent("com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART"));
			}
		}
	}

	/**
	 * Sets has_been_quit and broadcasts an outgoing unregister naming the activity class. The
	 * ComponentName takes its class from the static context, not from ctxt, so onCreate must have
	 * run.
	 */
	static public void stopSipService(Context ctxt) {
		PreferencesProviderWrapper prefWrapper = new PreferencesProviderWrapper(ctxt);
		prefWrapper.setPreferenceBooleanValue("has_been_quit", true);
		Intent intent = new Intent("com.galvotro.jianhua.sip0000service.ACTION_OUTGOING_UNREGISTER");
		intent.putExtra("outgoing_activity", new ComponentName(ctxt, context.getClass()));
		ctxt.sendBroadcast(intent);
	}

	/**
	 * Each teardown step has its own try, so a failure in disconnect, or unbinding a connection
	 * that was never bound, does not stop the receiver from being unregistered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//开启Si访问
		if (!h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
			try {
				disconnect();
			} catch (Exception e) {
			}
			try {
				unbindService(connection);
			} catch (Exception e2) {
			}
		}
		if (dynamicReceiverOn)
			unregisterReceiver(dynamicReceiver);
	}
 
	/**
	 * Sets active to '0' on every stored account, then broadcasts a SIP restart request and an
	 * outgoing unregister. The database is opened by app name with version 34, the same values
	 * Sip_Start uses when it sets accounts back to '1'.
	 */
	private void disconnect() {
		if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
			return;
		}
		DatabaseHelper dbHelper = new DatabaseHelper(this,getString(R.string.app_name),34);
		SQLiteDatabase db = dbHelper.getReadableDatabase();			
		db.execSQL("update accounts set  active='0' ");
		db.close();
		this.sendBroadcast(new Intent("com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART"));
	    Intent intent = new Intent("com.galvotro.jianhua.sip0000service.ACTION_OUTGOING_UNREGISTER");	
	    intent.putExtra("outgoing_activity", new ComponentName(context, context.getClass()));	  
	    sendBroadcast(intent);
	}
	/**
	 * Clears the "audio" preferences. Then, on a worker thread, it runs SipStart.StartSipCS with
	 * the stored SIP path (or the configured default) and binds the service only after that call
	 * returns; bind failures are ignored.
	 */
	private void startSipService() {
		getSharedPreferences("audio", MODE_PRIVATE).edit().clear().commit();
       	Thread t = new Thread("StartSip") {
			public void run() {
				SipStart.StartSipCS(context,h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Global_SipPath", h9_cs_config.Global_SipAr));
				try {
					Intent systemIntent = new Intent("com.galvotro.jianhua.sip0000service.SipService");
					systemIntent.setPackage(getPackageName());
					bindService(systemIntent, connection, Context.BIND_AUTO_CREATE);
				} catch ( Exception e) {
				}
				
			}
		};
		t.start();
	}
 
	/**
	 * On the first run ever (no has_already_setup flag), wipes the user settings file and resets
	 * the SIP stack defaults; in every case the flag ends up set. It reads prefProviderWrapper, so
	 * Sip_Start must have run first.
	 */
	final void postStartSipService() {
		boolean hasSetup = prefProviderWrapper.getPreferenceBooleanValue("has_already_setup", false);
		
		// We have to tweak minutiae stuff for first start
		if (!hasSetup) {
			prefProviderWrapper.setPreferenceBooleanValue("has_already_setup", true);
			
			//清除用户配置
			context.getSharedPreferences(context.getString(R.string.pref_file_name), MODE_PRIVATE).edit().clear().commit();
			
			// Erase old sip stack preference
			prefProviderWrapper.resetAllDefaultValues();
		}
		prefProviderWrapper.setPreferenceBooleanValue("has_already_setup", true);
		// The account query runs at most once per instance, and any failure inside it is ignored.
		if (!hasTriedOnceActivateAcc) {
			try {
				Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI, new String[] {
					"id"
				}, null, null, null);
				if (c != null) {
					c.getCount();
				}
				c.close();
			} catch (Exception e) {
			}
			hasTriedOnceActivateAcc = true;
		}

	}

	/**
	 * Must run after init() has added the tabs, because the arrays are sized from the widget's
	 * children. Each tab's icon font comes from its entry in the stored icon list: names starting
	 * with "icons_" use the ICONFAFONT face and all others use FAFONT. The icon list needs at
	 * least as many entries as there are tabs, or the index runs past its end.
	 */
	private void initBottomMenu(){

        final int btnNual = this.mTabWidget.getChildCount();
        this.views_tab_ico = new TextView[btnNual];
        this.views_tab_Text = new TextView[btnNual];
        
        String[] tab_list_Ico = h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.this, "APPSP_Tab_List_Ico", "").split(",");  
        
        for (int i = 0; i < views_tab_ico.length; i++) {
            LinearLayout linLayout = (LinearLayout) this.mTabWidget.getChildAt(i);
            this.views_tab_ico[i] = (TextView)linLayout.findViewById(R.id.tab_ico);
            this.views_tab_Text[i] = (TextView)linLayout.findViewById(R.id.tab_text);
            
            h9_application application = (h9_application) h9_win_Tab_Host.this.getApplication();
            if (tab_list_Ico[i].startsWith("icons_")){
            	this.views_tab_ico[i].setTypeface(application.getICONFAFONT());
            }else{
            	this.views_tab_ico[i].setTypeface(application.getFAFONT());
            }
        }
        // Tab 0 gets its own click handler after this; it replaces the widget's built-in one, so
        // DialTabClickListener must switch to tab 0 itself.
        mTabHost.setOnTabChangedListener(new TabChangeListener(this));
        
      //添加点击按钮执行 
        this.getTabWidget().getChildAt(0).setOnClickListener(new DialTabClickListener(this)); 
	}
	
	
	/**
	 * Builds the tabs from three comma-separated preference lists matched by position: names, icon
	 * keys and activity class names. For example, names "Dial,Mine" with classes
	 * "[pkname].ui.A,[pkname].ui.B" give two tabs, with "[pkname]" replaced by
	 * h9_cs_config.AppPCKname. The loop runs over the name list, so the other lists need at least
	 * as many entries. The tab whose index equals the stored default gets the highlight colors.
	 */
	private void init() {
		this.tab_now_select = Integer.parseInt(h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.this, "APPSP_Tab_DefSelectID", "0"));
		String[] tab_list_Name = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_Tab_List_Name", "").split(",");  
		String[] tab_list_Ico = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_Tab_List_Ico", "").split(",");  
		String[] tab_list_Class = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_Tab_List_Class", "").split(",");  
		int tab_txt_color;
		int tab_ico_color;
		for (int i = 0; i < tab_list_Name.length; i++) {
			tab_ico_color = color_tab_ico_def;
			tab_txt_color = color_tab_txt_def;
			if (i == this.tab_now_select){
				tab_ico_color = color_tab_ico_hl;
				tab_txt_color = color_tab_txt_hl;
			}
			// A tab whose class cannot be loaded is skipped. Later tabs still carry their list
			// index as tag, and TabChangeListener uses tags as array positions, so tags and
			// positions line up only when no earlier entry is skipped. With all lists empty, the
			// one empty class name fails to load and no tab is added.
			try {
				// The pay-card entry is mapped to a fixed activity class instead of its listed
				// one; every other class name gets its package placeholder substituted.
				if (tab_list_Class[i].equals("[pkname].ui.h9_win_Tab_Pay_SysCard")){
					setIndicator(tab_list_Name[i], i, new Intent(h9_win_Tab_Host.this, Class.forName("pvideo2018.xgtv.myActivity.XGTV_Main_VPage")),FA.F(this, tab_list_Ico[i]),tab_ico_color, tab_txt_color);	
				}else{
					setIndicator(tab_list_Name[i], i, new Intent(h9_win_Tab_Host.this, Class.forName(tab_list_Class[i].replace("[pkname]", h9_cs_config.AppPCKname))),FA.F(this, tab_list_Ico[i]),tab_ico_color, tab_txt_color);
				}
			} catch (ClassNotFoundException e) {
			} catch (Resources.NotFoundException e) {
			}
		}

        mTabHost.setOpenAnimation(true);
         
        // The tab-change listener is attached later in initBottomMenu, so this selection triggers
        // no listener; the loop above has already colored this tab as selected.
        onPageSelected(this.tab_now_select);
        mTabHost.setCurrentTab(this.tab_now_select);
        
        h9_application application = (h9_application) h9_win_Tab_Host.this.getApplication();
        TextView tvFaKefu = (TextView) findViewById(R.id.textViewFaKefu);
        tvFaKefu.setTypeface(application.getFAFONT());
        TextView tvFaFasong = (TextView) findViewById(R.id.btn_nil);
        tvFaFasong.setTypeface(application.getFAFONT());
	}
	/**
	 * Inflates one tab_item view, fills its icon glyph and label with the given colors, and adds a
	 * tab tagged with temp as a decimal string, which TabChangeListener parses back into an index.
	 */
	private void setIndicator(String title, int temp, Intent intent,String iconID , int tab_ico_color,int tab_txt_color) { // 添加导航标签

		View tabs = LayoutInflater.from(mTabHost.getContext()).inflate(R.layout.tab_item, null);
		
		TextView  tab_ico_Text = (TextView) tabs.findViewById(R.id.tab_ico);
        tab_ico_Text.setText(iconID);
		tab_ico_Text.setTextColor(tab_ico_color);
        
        TextView  tab_text_Text = (TextView) tabs.findViewById(R.id.tab_text);
        tab_text_Text.setText(title);
        tab_text_Text.setTextColor(tab_txt_color);
        TabHost.TabSpec spec = mTabHost.newTabSpec(String.valueOf(temp));
        spec.setIndicator(tabs).setContent(intent);
        mTabHost.addTab(spec);
    }
	
	/**
	 * Order matters here. context must be set before anything reads it, the four colors must load
	 * before init() paints the tabs, and init() must add the tabs before initBottomMenu sizes its
	 * arrays from them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win_tab);
		startService(new Intent(this, lds_service.class));
		context = this;
		
		SystemScreenInfo.getSystemInfo(this);

		autoScrollTextView=(h9_AutoScrollText)findViewById(R.id.tab_main_ZiMu);
		autoScrollTextView.setVisibility(View.GONE);
		autoScrollTextView.init(getWindowManager(),Color.parseColor("#ffffff"),0.8f);		
		RelativeLayout tab_main_pl_TopSCtxt = (RelativeLayout)findViewById(R.id.tab_main_pl_TopSCtxt);
		tab_main_pl_TopSCtxt.setVisibility(View.GONE);
		//Load tab
		mTabWidget = (TabWidget) findViewById(android.R.id.tabs);
		mTabHost = (h9_TabHost) findViewById(android.R.id.tabhost);
		color_tab_ico_def =  getResources().getColor(R.color.tab_ico_def);
		color_tab_ico_hl =  getResources().getColor(R.color.tab_ico_hl);
		color_tab_txt_def =  getResources().getColor(R.color.tab_txt_def);
		color_tab_txt_hl =  getResources().getColor(R.color.tab_txt_hl);
		init();//加载标签页

		myfoottab_tab = (RelativeLayout)findViewById(R.id.myfoottab_tab);
		myfoottab_call = (RelativeLayout)findViewById(R.id.myfoottab_call);
		myfoottab_tab.setVisibility(View.VISIBLE);
		myfoottab_call.setVisibility(View.INVISIBLE);
		
		initBottomMenu();
		
		int thisVer = h9_cs_main.getCurrentPackageInfos(h9_win_Tab_Host.context).versionCode;
		
		int oldVer = h9_cs_SharedPre.Prs_Get_Int(h9_win_Tab_Host.context, "APPSP_versionCode", 0);
		
		String versionName = h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.context, "APPSP_versionName", "");
		String fx_txts = h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.context, "APPSP_versionDoc", "");
		
		// The update prompt shows only when the stored versionCode is higher than the installed
		// one, for example stored 12 against installed 10; equal or lower values show nothing.
		if (oldVer>thisVer){
			h9_cs_alert.AlertDialog_2BTN(h9_win_Tab_Host.context,"发现新版本（"+versionName+"）",fx_txts, "现在更新", "暂不更新","Do_Update","",false);
		}

		startService(new Intent(this, h9_sv_T9Service.class));
		startService(new Intent(this, com.galvotro.jianhua.gsd.GSD_Down.class));//归属地数据库

		// Background work starts from here. Both reply Handlers are created on the main thread
		// during onCreate, so their handleMessage calls run on it.
		Load_GridView_PL();
		//弹窗广告
		ALERT_ADBOX();
		//服务器推送的通讯录号码
		new Thread(new InsertContactsTask(this)).start();
		//用户中心菜单缓存
		new Thread(new UCenterMenuFetcher(this, new UCenterMenuReplyHandler(this))).start();
		
		
	}
	
	/**
	 * Looked up again by each Reload_ZiMu call; onPause stops its scrolling.
	 */
	h9_AutoScrollText autoScrollTextView;
	/**
	 * Rebuilds the scrolling banner from two stored preferences. The style is split on "⊙" and
	 * needs at least five parts: an on/off flag, text size, background color, text color and speed
	 * digits. With fewer parts the text view stays hidden and the panel keeps whatever visibility
	 * it had.
	 */
	public void Reload_ZiMu(){
		String TopSCtxt_Style = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_TopSCtxt_Style", "");
		String[] style_arr = TopSCtxt_Style.split("⊙");

		autoScrollTextView=(h9_AutoScrollText)findViewById(R.id.tab_main_ZiMu);
		autoScrollTextView.setVisibility(View.GONE);
		autoScrollTextView.init(getWindowManager(),Color.parseColor("#ffffff"),0.8f);
		
		if (style_arr.length >= 5 ){
			if (style_arr[0].equals("false")){
				//通知广播隐藏
				RelativeLayout tab_main_pl_TopSCtxt = (RelativeLayout)findViewById(R.id.tab_main_pl_TopSCtxt);
				tab_main_pl_TopSCtxt.setVisibility(View.GONE);
			}else{
				//内容
				String TopSCtxt_List = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_TopSCtxt_List", "");
	    		// Only JSONException is handled, and it hides the panel; the size, color and speed
	    		// parts must already be well formed.
	    		try {
					JSONArray json = new JSONArray(TopSCtxt_List); //转换为JSONArray
					
					if (json.length() > 0){
						// Picks one entry at random. Math.random() is below 1, so the index runs
						// from 0 to length minus 1. The entry's "fdo" value becomes the view tag
						// that Do_PaoMaDeng later runs.
						JSONObject json_ADSinfo = (JSONObject)json.get((int) (Math.random()*json.length()));

						RelativeLayout tab_main_pl_TopSCtxt = (RelativeLayout)findViewById(R.id.tab_main_pl_TopSCtxt);
						tab_main_pl_TopSCtxt.setVisibility(View.VISIBLE);
						
						autoScrollTextView.setText(json_ADSinfo.getString("txts"));//滚动字内容
						autoScrollTextView.setVisibility(View.VISIBLE);
						autoScrollTextView.setTextSize(Integer.parseInt(style_arr[1]));//文字大小
						autoScrollTextView.setBackgroundColor(Color.parseColor(style_arr[2]));//背景颜色
						autoScrollTextView.setTag(json_ADSinfo.getString("fdo"));
						// The speed part is read as a fraction by prefixing "0.", so "8" gives
						// 0.8f and "25" gives 0.25f.
						autoScrollTextView.init(getWindowManager(),Color.parseColor(style_arr[3]),Float.parseFloat("0."+style_arr[4]));//滚动字
						autoScrollTextView.startScroll();
						
					}else{
						//通知广播隐藏
						RelativeLayout tab_main_pl_TopSCtxt = (RelativeLayout)findViewById(R.id.tab_main_pl_TopSCtxt);
						tab_main_pl_TopSCtxt.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					//通知广播隐藏
					RelativeLayout tab_main_pl_TopSCtxt = (RelativeLayout)findViewById(R.id.tab_main_pl_TopSCtxt);
					tab_main_pl_TopSCtxt.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * With no stored user id, opens the login screen and finishes. Otherwise every resume reloads
	 * the banner, starts the background music service and resumes SIP.
	 */
	@Override
	protected void onResume() {
		 
		super.onResume();
		//登陆
		if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "").equals("") 
				|h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "").equals("") ){
				 
				Intent intent = new Intent(context, h9_Win_login.class);
				startActivity(intent);
				finish();
		}else{
			
	  	  h9_cs_main.OpenAliPay(context,1,3,5,1);
	  	  
	  	  Reload_ZiMu();//重载滚动字
			
			startService(new Intent(this, h9_down_bgmusic.class));
			
			//Sip 
			Sip_onResume();
		}
	}

	/**
	 * Stops the banner scrolling and lets Sip_onPause clear the foreground state.
	 */
	@Override
	protected void onPause() {
		 
		super.onPause();
		this.autoScrollTextView.stopScroll(); 
		Sip_onPause();
		
	}

	public void Show_Toast(String txt) {}
	
		public void Load_GridView_PL(){ 
		
				final SimpleHandler handler = new SimpleHandler() {
					@Override
					public void onStart(int state) {
					}
			
					@Override
					public void onSuccess(String content) {
						String rspData = content.trim();
						String TopSCtxt_Style = h9_cs_config.APPSP_Local_MainPage_Moble_JS;
						String TopSCtxt_List = "";
						try {
							JSONObject json = new JSONObject(rspData); //转换为JSONObject
							TopSCtxt_Style = json.getString("style");
							TopSCtxt_List = json.getString("array");
						}  catch (JSONException e) {
							 
							TopSCtxt_List = "";
						}

						if (!TopSCtxt_List.equals("")){
							
							h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.this, "APPSP_Catch_MainPage_JS_Last", System.currentTimeMillis() / 1000L +"");
							h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.this, "APPSP_TopSCtxt_Style", TopSCtxt_Style);
							h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.this, "APPSP_TopSCtxt_List", TopSCtxt_List); 
						}
						Reload_ZiMu();//重载滚动字
					}
			
					@Override
					public void onRequestError(String error) {
					}
				};
				new Thread(new Runnable() { 
					public void run() {   
					}
			 
				}).start();
		}
		
		/**
		 * Fetches an advert only when it is enabled and the stored interval has passed since the
		 * last fetch, all in epoch seconds. With last 1000 and the default interval 300, a call at
		 * 1250 does nothing and one at 1300 starts AlertAdFetcher. Both stored values must be
		 * numeric strings, or parseLong throws.
		 */
		private void ALERT_ADBOX(){
			boolean alertad = h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.context, "APPSP_AlertADShow", "false").equals("true") ? true:false;//是否显示弹窗广告
 
			if (alertad == true){
			
				long timestamp = System.currentTimeMillis() / 1000L;
				
				String Last_Catch_AlertAD_Last = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Catch_AlertAD_Last", "0");//上次加载时间 
				long last = Long.parseLong(Last_Catch_AlertAD_Last);
				
				String ADalert_timestamp = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_AlertADSec", "300"); //重加载时间
				
				long diff = Long.parseLong(ADalert_timestamp);
				
				if (timestamp - last >= diff){
						
						final SimpleHandler handler = new SimpleHandler() {
							@Override
							public void onStart(int state) {
							}
					
							@Override
							public void onSuccess(String content) {
								String rspData = content.trim();
								if (rspData.equals("false")){
									return;
								}
								try {
									
									JSONObject json = new JSONObject(rspData); //转换为JSONObject
									
									String json_ADSinfo = json.getString("array");
									//广告数据更新
									if (!json_ADSinfo.equals("") && !json.getString("style").equals("")){
										if(!h9_cs_config.APPSP_AlertAD_Moble_JS.equals(json_ADSinfo)){
											h9_cs_config.APPSP_AlertAD_Moble_JS = json_ADSinfo;
											h9_cs_config.APPSP_AlertAD_ImgID = json.getString("style");
										}
										
									}
									//记录最近一次
									h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.context, "APPSP_Catch_AlertAD_Last", System.currentTimeMillis() / 1000L +"");
								} catch (Exception e) {
								
								}
							}
					
							@Override
							public void onRequestError(String error) {
							}
						};

						// AlertAdReplyHandler receives the result and stores the new timestamp.
						new Thread(new AlertAdFetcher(this, new AlertAdReplyHandler(this))).start();
				}
			}
		}
		
		
		/**
		 * Blocking GET that returns the body on status 200, "x500" for any other status, and
		 * "x400" when the request throws; it must run off the main thread. The body is encoded as
		 * UTF-8 bytes and decoded again with the platform default charset.
		 */
		public static String TryGetUrl(String getURL){

    		String FHO = "x400";
    		try {
    		   
    		   HttpGet request = new HttpGet(getURL.toString());  
    		   
    		   HttpResponse response = new DefaultHttpClient().execute(request); 
    		  
    		   if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
    		   	
    		   	String rspData=EntityUtils.toString(response.getEntity()); 

    		    	FHO = new String(rspData.getBytes("UTF-8"));
    		    	
    		   }else{
    		    	FHO = "x500";
    		   }
    		   
    		} catch (Exception e) {
    			
    		} 
    		
    		return FHO;
    	}
		
		/**
		 * Shows the tab footer again in place of the call footer, then broadcasts the add-contact
		 * action.
		 */
		public void do_connrct(View v){
			 
			myfoottab_tab.setVisibility(View.VISIBLE);
			myfoottab_call.setVisibility(View.INVISIBLE);
			
			Intent intent = new Intent();
			intent.setAction("com.galvotro.jianhua.tab_foot_addcontect");
			sendBroadcast(intent);
		}
		/**
		 * Only switches the footers back, with no broadcast.
		 */
		public void do_footcakk_nil(View v){
			 
			myfoottab_tab.setVisibility(View.VISIBLE);
			myfoottab_call.setVisibility(View.INVISIBLE);
		}
		/**
		 * Broadcasts the footer call-out action; the footers are left as they are.
		 */
		public void do_callout(View v){
			Intent intent = new Intent();
			intent.setAction("com.galvotro.jianhua.callout_tabfootbtn");
			sendBroadcast(intent);
		}
		
		
		/**
		 * Does nothing when SIP is off. Otherwise it clears the foreground flag and, if
		 * asyncSanityChecker is alive, interrupts it and drops the reference.
		 */
		public void Sip_onPause(){
			if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
				return;
			}
			onForeground = false;
			if (asyncSanityChecker != null && asyncSanityChecker.isAlive()) {
				asyncSanityChecker.interrupt();
				asyncSanityChecker = null;
			}
		}
		/**
		 * Creates prefProviderWrapper, binds the SIP service, sets every stored account active in
		 * the same version-34 database that disconnect clears, and requests a SIP restart. When
		 * SIP is off it returns before any of this, leaving prefProviderWrapper null.
		 */
		public void Sip_Start(){
			if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
				return;
			}
			getSharedPreferences("audio", MODE_PRIVATE).edit().clear().commit();
		
			prefProviderWrapper = new PreferencesProviderWrapper(this);
			// Unless the prevent_screen_rotation preference is set, orientation follows the
			// sensor.
			if (!prefProviderWrapper.getPreferenceBooleanValue("prevent_screen_rotation")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		
			bindService(new Intent("com.galvotro.jianhua.sip0000service.SipService").setPackage(getPackageName()), connection, Context.BIND_AUTO_CREATE);
			
			DatabaseHelper dbHelper = new DatabaseHelper(this,getString(R.string.app_name),34);
			SQLiteDatabase db = dbHelper.getReadableDatabase();			
			db.execSQL("update accounts set  active='1' ");
			db.close();
			this.sendBroadcast(new Intent("com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART"));

		}
		/**
		 * Calls Sip_Start only while prefProviderWrapper is null, which with SIP on means the
		 * first resume; with SIP off it retries on every resume and then returns. Otherwise it
		 * sets the foreground flag, clears the has_been_quit flag that stopSipService sets, and
		 * starts the service thread.
		 */
		public void Sip_onResume(){
			if ( prefProviderWrapper == null )Sip_Start();
			
			if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")){
				return;
			}
			
			
			onForeground = true;
			prefProviderWrapper.setPreferenceBooleanValue("has_been_quit", false);

			startSipService();
		}
		/**
		 * Passes the clicked view's tag to h9_cs_Do.Do. The banner's tag is the "fdo" value stored
		 * by Reload_ZiMu, and a view without a tag would throw a NullPointerException.
		 */
		public void Do_PaoMaDeng(View v){
        	h9_cs_Do.Do(context, v.getTag().toString());
		}

		/**
		 * Returns null instead of throwing when the package is not found.
		 */
		public final static PackageInfo getCurrentPackageInfos(Context ctxt) {
			PackageInfo currentInfos = null;
	        try {
	                currentInfos = ctxt.getPackageManager().getPackageInfo(ctxt.getPackageName(), 0);
	        } catch (PackageManager.NameNotFoundException e) {
	        }
	        return currentInfos;
	    }

		/**
		 * Shows a message with a single cancel button whose handler is empty, so pressing it only
		 * dismisses the dialog.
		 */
		public void Show_Dialog(String title,String msg){
			 AlertDialog.Builder builder = new AlertDialog.Builder(h9_win_Tab_Host.this);
			 builder.setMessage(msg)
			           .setIcon(R.drawable.ic_favorite_1)
			           .setTitle(title)
			           .setNegativeButton("取消",new DialogInterface.OnClickListener(){ 
	
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
			        	   
			           });			  
			 builder.create().show();
		}
		 
		
		
		/**
		 * These three helpers all use the h9_prs_main preferences file; Prs_Set_String commits
		 * synchronously.
		 */
		public boolean  Prs_Get_Bollean(String Prs_Key ,Boolean Prs_Default){
			SharedPreferences prs = getSharedPreferences(getResources().getString(R.string.h9_prs_main), MODE_PRIVATE);
	        return prs.getBoolean(Prs_Key, Prs_Default);
		}
		
		public String Prs_Get_String(String Prs_Key ,String Prs_Default){
			SharedPreferences prs = getSharedPreferences(getResources().getString(R.string.h9_prs_main), MODE_PRIVATE);
	        return prs.getString(Prs_Key, Prs_Default);
		}
		public void Prs_Set_String(String Prs_Key ,String Prs_VM){
			 
			SharedPreferences prs = getSharedPreferences(getResources().getString(R.string.h9_prs_main), MODE_PRIVATE);//用户系统设置
			SharedPreferences.Editor editor = prs.edit();
			editor.putString(Prs_Key, Prs_VM);
			editor.commit();
		}

	/**
	 * Stores the AIDL proxy for the bound SIP service in host.service and clears it when the
	 * connection to the service is lost.
	 */
	static class SipServiceConnection implements android.content.ServiceConnection {
		final h9_win_Tab_Host host;

		SipServiceConnection( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void onServiceConnected( android.content.ComponentName name, android.os.IBinder binder)
		{
			this.host.service = com.galvotro.jianhua.sip0000api.ISipService.Stub.asInterface(binder);
			return;
		}

		@Override
		public void onServiceDisconnected( android.content.ComponentName name)
		{
			this.host.service = null;
			return;
		}
	}

	/**
	 * Runs on a worker thread started in onCreate and imports the contact numbers through
	 * h9_cs_api using the static context.
	 */
	static class InsertContactsTask implements Runnable {
		final h9_win_Tab_Host host;

		InsertContactsTask( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void run()
		{
			h9_cs_api.Mode_InsertContact(h9_win_Tab_Host.context);
			return;
		}
	}

	/**
	 * Only a reply that starts with "[" after trimming is cached under APPSP_Catch_UCenter2 and
	 * committed. The "Error" reply, and anything else, leaves the cache unchanged.
	 */
	static class UCenterMenuReplyHandler extends android.os.Handler {
		final h9_win_Tab_Host host;

		UCenterMenuReplyHandler( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void handleMessage( android.os.Message message)
		{
			super.handleMessage(message);
			String result = message.getData().getString("GetMsg").trim();
			if (result.startsWith("[")) {
				h9_cs_SharedPre.Prs_Set_String(com.galvotro.jianhua.ui.h9_win_Tab_Host.context, "APPSP_Catch_UCenter2", result);
				h9_cs_SharedPre.commit(h9_win_Tab_Host.context);
			}
			return;
		}
	}

	/**
	 * Waits one second, fetches the user-centre menu for the stored user id and posts it under
	 * "GetMsg". If the sleep is interrupted it posts "Error" instead, which the reply handler
	 * ignores.
	 */
	static class UCenterMenuFetcher implements Runnable {
		final h9_win_Tab_Host host;
		private final android.os.Handler handler;

		UCenterMenuFetcher( h9_win_Tab_Host host, android.os.Handler handler) {
			this.host = host;
			this.handler = handler;
		}

		@Override
		public void run()
		{
			try {
				Thread.sleep(1000);
				android.os.Message message = new android.os.Message();
				android.os.Bundle data = new android.os.Bundle();
				data.putString("GetMsg", h9_cs_api.GetADP_Ucenter2(h9_win_Tab_Host.context, h9_cs_SharedPre.Prs_Get_String(h9_win_Tab_Host.context, "APPSP_UserID", "")));
				message.setData(data);
				this.handler.sendMessage(message);
			} catch (InterruptedException e) {
				android.os.Message errorMessage = new android.os.Message();
				android.os.Bundle errorData = new android.os.Bundle();
				errorData.putString("GetMsg", "Error");
				errorMessage.setData(errorData);
				this.handler.sendMessage(errorMessage);
			}
			return;
		}
	}

	/**
	 * Repaints every tab in the default colors, then highlights the tab named by the tag parsed as
	 * an integer. Icon colors go through getTabIconColor with currIndex, which still holds the
	 * previous tab here, so leaving any tab other than 0 writes the User_t1 preference. Only after
	 * painting are currIndex and tab_now_select moved to the new tab.
	 */
	static class TabChangeListener implements TabHost.OnTabChangeListener {
		final h9_win_Tab_Host host;

		TabChangeListener( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void onTabChanged( String tabId)
		{
			int i = 0;
			while (i < this.host.views_tab_ico.length) {
				this.host.views_tab_ico[i].setTextColor(this.host.getTabIconColor(this.host.currIndex, false));
				this.host.views_tab_Text[i].setTextColor(this.host.color_tab_txt_def);
				i++;
			}
			Integer tabIndex = Integer.valueOf(tabId);
			this.host.views_tab_ico[tabIndex.intValue()].setTextColor(this.host.getTabIconColor(this.host.currIndex, true));
			this.host.views_tab_Text[tabIndex.intValue()].setTextColor(this.host.color_tab_txt_hl);
			this.host.onPageSelected(tabIndex.intValue());
			this.host.tab_now_select = tabIndex.intValue();
			return;
		}
	}

	/**
	 * From another tab, a click only switches to tab 0. On tab 0, a User_t1 field value of "移动" is
	 * changed to "当前" and nothing else happens. Otherwise the application's dial-key flag is
	 * flipped and tab 0 is repainted with the highlight color, the same in both branches.
	 */
	static class DialTabClickListener implements android.view.View.OnClickListener {
		final h9_win_Tab_Host host;

		DialTabClickListener( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void onClick( android.view.View view)
		{
			com.galvotro.jianhua.cs.h9_application application = ((com.galvotro.jianhua.cs.h9_application) this.host.getApplication());
			if (this.host.tab_now_select != 0) {
				this.host.onPageSelected(0);
				this.host.mTabHost.setCurrentTab(0);
			} else {
				if (this.host.User_t1.equals("移动")) {
					this.host.User_t1 = "当前";
				} else {
					if (application.getDialKeyIsShow()) {
						application.setDialKeyIsShow(false);
						this.host.views_tab_ico[0].setTextColor(this.host.getTabIconColor(this.host.currIndex, true));
					} else {
						application.setDialKeyIsShow(true);
						this.host.views_tab_ico[0].setTextColor(this.host.getTabIconColor(this.host.currIndex, true));
					}
				}
			}
			return;
		}
	}

	static class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
		final h9_win_Tab_Host host;

		CancelDialogListener( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void onClick( android.content.DialogInterface dialog, int which) {
			dialog.cancel();
			return;
		}
	}

	/**
	 * Starts the SIP service with this activity's class as the outgoing_activity extra, then runs
	 * postStartSipService on the same thread; prefProviderWrapper must be set first.
	 */
	static class SipStartThread extends Thread {
		final h9_win_Tab_Host host;

		SipStartThread( h9_win_Tab_Host host, String name) {
			super(name);
			this.host = host;
		}

		@Override
		public void run()
		{
			android.content.Intent serviceIntent = new android.content.Intent("com.galvotro.jianhua.sip0000service.SipService");
			serviceIntent.putExtra("outgoing_activity", new android.content.ComponentName(h9_win_Tab_Host.context, h9_win_Tab_Host.context.getClass()));
			this.host.startService(serviceIntent);
			this.host.postStartSipService();
			return;
		}
	}

	/**
	 * Stamps the fetch time first, so the ALERT_ADBOX interval restarts even when the reply is
	 * empty or malformed. The advert is shown only if the trimmed reply starts with "{" and ends
	 * with "}" and both id and img are non-empty.
	 */
	static class AlertAdReplyHandler extends android.os.Handler {
		final h9_win_Tab_Host host;

		AlertAdReplyHandler( h9_win_Tab_Host host) {
			this.host = host;
		}

		@Override
		public void handleMessage( android.os.Message message)
		{
			super.handleMessage(message);
			String timestamp = new StringBuilder().append((System.currentTimeMillis() / 1000)).toString();
			h9_cs_SharedPre.Prs_Set_String(h9_win_Tab_Host.context, "APPSP_Catch_AlertAD_Last", timestamp);
			String result = message.getData().getString("GetMsg").trim();
			if ((result.startsWith("{")) && (result.endsWith("}"))) {
				String id = h9_cs_json.JSON_getString(result, "id", "");
				String img = h9_cs_json.JSON_getString(result, "img", "");
				if (!((id.equals("")) | img.equals(""))) {
					com.galvotro.jianhua.ocx.PSAlertViewAD.showAlertView(h9_win_Tab_Host.context, result).show();
				}
			}
			return;
		}
	}

	/**
	 * Waits two seconds, fetches the advert and posts it under "GetMsg". Any exception, including
	 * an interrupt, drops the message, so no timestamp is stored and the next check can fetch
	 * again.
	 */
	static class AlertAdFetcher implements Runnable {
		final h9_win_Tab_Host host;
		private final android.os.Handler handler;

		AlertAdFetcher( h9_win_Tab_Host host, android.os.Handler handler) {
			this.host = host;
			this.handler = handler;
		}

		@Override
		public void run()
		{
			try {
				Thread.sleep(2000);
				String result = h9_cs_api.Get_AlertADBox(h9_win_Tab_Host.context);
				android.os.Message message = new android.os.Message();
				android.os.Bundle data = new android.os.Bundle();
				data.putString("GetMsg", result);
				message.setData(data);
				this.handler.sendMessage(message);
			} catch (Exception e) {
			}
			return;
		}
	}
}
