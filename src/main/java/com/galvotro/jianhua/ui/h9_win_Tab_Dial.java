/*
 * Runs the dial tab: a digit field fed by on-screen keys, a call-log list, an image banner, a
 * scrolling text strip, a SIP status control and a balance label. The call log is queried
 * asynchronously on each resume, and MyAsyncQueryHandler turns the cursor into one entry per
 * number before setAdapter shows it. A task reposts itself every 500 ms and shows or hides the
 * dial pad to match a flag held in h9_application, so other code opens or closes the pad by
 * setting that flag. Banner, text strip and dial-pad background are rebuilt from JSON or
 * ⊙-separated strings kept in shared preferences. The order is onCreate for views, sounds and
 * location, then onStart for the broadcast receiver, then onResume for data.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog.Builder;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.Intents;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_ScrollImage2;
import com.galvotro.jianhua.adp.h9_adp_Tab_Dial_CallLog;
import com.galvotro.jianhua.adp.h9_adp_Tab_Dial_ContactList;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.scimg.CircleFlowIndicator;
import com.galvotro.jianhua.ocx.scimg.ViewFlow;
import com.galvotro.jianhua.pb.CallLogBean;
import com.galvotro.jianhua.pb.h9_AutoScrollText;
import com.galvotro.jianhua.sip0000api.SipProfile;
import com.galvotro.jianhua.sip0000publiccs.DatabaseHelper;
import com.galvotro.jianhua.sip0000utils.AccountListUtils;
import com.galvotro.jianhua.sip0000utils.AccountListUtils.AccountStatusDisplay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak", "NewApi" })
public class h9_win_Tab_Dial extends Activity {

	Context context;
	h9_application application;
	ListView listViewSearch;

	// Created in onCreate; init uses it on every resume, so it must exist before the first
	// onResume.
	private AsyncQueryHandler asyncQuery;

	int login_accid = 0;
	String login_accdname = "***";
	String loing_zt = "***";

	// Sound ids keyed by int; key 0 holds the id that SoundPool.load returned for tone0.
	private Map map = new HashMap();

	ListView callLogList;
	h9_adp_Tab_Dial_CallLog adapter;

	h9_adp_Tab_Dial_ContactList t9Adapter;
	Button phone_view;

	private AudioManager audioManager = null;

	// Drives the dial-pad polling task; run decides whether the task posts itself again, and
	// onDestroy clears it.
	final Handler handler = new Handler();
	boolean run = false;

	// Built in onCreate and released in onDestroy, so no sound can be loaded or played after
	// destruction.
	private SoundPool spool;

	// 百度 GPS

	public LocationClient mLocationClient = null;

	// Looked up inside Sip_Dial_Start or Do_Sip_ZhuangTai, not in onCreate, so it is set only
	// after one of their lookup branches has run.
	ImageButton IMGBTN_sip_zhuangtai;
	// Set by Load_TopScroll; onPause and dialPadRefresh stop its timer, which relies on onCreate
	// having called Load_TopScroll first.
	private ViewFlow viewFlow;
	private Button delete;

	h9_AutoScrollText autoScrollTextView;
	// list holds the call-log entries shown; list2 holds the numbers already added and is used
	// only for de-duplication.
	List list, list2;

	// The dial-pad frame whose visibility the polling task keeps in line with the application
	// flag.
	private RelativeLayout bohaopan;
	ImageView imageView_DialTopAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.h9_win_tab_dial);

		context = this;
		application = (h9_application) getApplication();

		listViewSearch = (ListView) findViewById(R.id.listPeople);
		bohaopan = (RelativeLayout) findViewById(R.id.dialpadFrame);

		callLogList = (ListView) findViewById(R.id.list);

		// The handler keeps a reference to this activity so that query results can replace list,
		// list2 and the adapter.
		asyncQuery = new MyAsyncQueryHandler(this, getContentResolver());

		((TextView) findViewById(R.id.dailPaperLabel)).setVisibility(View.GONE);

		
		imageView_DialTopAd =(ImageView) findViewById(R.id.imageView_DialTopAd);

		// --------------------------------
		run = true;
		// First check runs after 200 ms; after that the task posts itself every 500 ms while run
		// is true.
		handler.postDelayed(task, 200);

		// ------------------------------------------------------------------------------
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// Allows up to 11 streams at once on the system stream; only one sample is loaded.
		spool = new SoundPool(11, AudioManager.STREAM_SYSTEM, 5);
		map.put(0, spool.load(this, R.raw.tone0, 0));

		phone_view = (Button) findViewById(R.id.digits);
		// Every change to the digits goes through the T9 watcher, which is given this activity.
		phone_view.addTextChangedListener(new h9_win_Tab_Dial_T9Watcher(this));

		delete = (Button) findViewById(R.id.deleteButton);
		delete.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press clears the whole number, while a normal press of the same button
				// goes through Do_DialNumDel.
				phone_view.setText("");
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});

		// ------------------------------------------------------------------------------
		Reload_DialTopAD();
		// Hides the top ad image, then applies the dial-pad background stored in preferences.
		Reload_DialBordBG();
		// ------------------------------------------------------------------------------
		Typeface font = Typeface.createFromAsset(getAssets(), "numberfont.ttf");
		((TextView) findViewById(R.id.num1)).setTypeface(font);
		((TextView) findViewById(R.id.num2)).setTypeface(font);
		((TextView) findViewById(R.id.num3)).setTypeface(font);
		((TextView) findViewById(R.id.num4)).setTypeface(font);
		((TextView) findViewById(R.id.num5)).setTypeface(font);
		((TextView) findViewById(R.id.num6)).setTypeface(font);
		((TextView) findViewById(R.id.num7)).setTypeface(font);
		((TextView) findViewById(R.id.num8)).setTypeface(font);
		((TextView) findViewById(R.id.num9)).setTypeface(font);
		((TextView) findViewById(R.id.num0)).setTypeface(font);
		((TextView) findViewById(R.id.numPound)).setTypeface(font);

		// ------------------------------------------------------------------------------

		Load_TopScroll(false);

		// ------------------------------------------------------------------------------
		mLocationClient = new LocationClient(getApplicationContext());
		// 百度定位
		initLocation();
		// The listener is registered before start; onStop undoes both steps.
		mLocationClient.registerLocationListener(mListener);
		mLocationClient.start();
		// ---
	}

	@Override
	protected void onStart() {
		// Registration happens on every start and onStop unregisters each time, so the two calls
		// stay paired.
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galvotro.jianhua.callout_tabfootbtn");
		filter.addAction("com.galvotro.jianhua.tab_foot_addcontect");
		// From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
		// limits it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(dynamicReceiver2, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// On older versions, senders must hold the package's INTERNAL permission for their
			// broadcast to reach the receiver.
			registerReceiver(dynamicReceiver2, filter, getPackageName() + ".permission.INTERNAL", null);
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Stops the banner's auto-advance while the activity is hidden; onResume starts it again
		// through Load_TopScroll.
		viewFlow.stopAutoFlowTimer();
	}

	private void init() {

		// Removes call-log rows whose number is "-1", "-2" or empty before the query, so they
		// never show up in the list.
		getContentResolver().delete(CallLog.Calls.CONTENT_URI, " NUMBER='-1' or  NUMBER='-2' or  NUMBER='' ", null);

		final Uri uri = CallLog.Calls.CONTENT_URI;
		final String[] projection = { Calls.DATE,
				Calls.NUMBER, Calls.TYPE, Calls.CACHED_NAME, Calls._ID };

		// Keeps only numbers whose first character is a digit, so a number such as "+8613…" is
		// left out.
		String selection = " NUMBER like'1%' or NUMBER like'2%' or NUMBER like'3%'  or NUMBER like'4%'  or NUMBER like'5%'  or NUMBER like'6%'  or NUMBER like'7%'  or NUMBER like'8%'  or NUMBER like'9%'  or NUMBER like'0%'  ";
		// The LIMIT text is carried inside the sort string, giving at most the 200 newest rows.
		String sortOrder = " date DESC  limit 200 offset 0  ";
		// Token 0 and no cookie; the rows arrive in MyAsyncQueryHandler.onQueryComplete.
		asyncQuery.startQuery(0, null, uri, projection, selection, null, sortOrder);

		// ------------------------------------------------------------------
		ReLoadDialTopLeftYue();
		// The stored string APPSP_ARYUE gives the default and USET_ARYUE is read with that
		// default. For example, APPSP_ARYUE "false" makes false the fallback for USET_ARYUE, so no
		// automatic refresh happens unless USET_ARYUE comes back true.
		Boolean ReLoadYueisTongBu = false;
		String st = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ARYUE", "true");
		if (st.equals("true")) {
			ReLoadYueisTongBu = true;
		}
		ReLoadYueisTongBu = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ARYUE", ReLoadYueisTongBu);
		if (ReLoadYueisTongBu) {
			Do_Dial_TopRight_Yue_Refresh_Void();
		}

		// ------------------------------------------------------------------
	}

	final void play(int sound) {

	}

	@Override
	protected void onResume() {
		// Each resume re-queries the call log, rebuilds the text strip, counts a SIP pass and
		// resets the banner, which also hides the dial pad.
		super.onResume();
		// ---------------------------------------------------------------------
		init();
		Reload_ZiMu();
		Sip_Dial_Start();
		Load_TopScroll(false);
	}

	private String judgeProvider(LocationManager locationManager) {
		// Looks only at enabled providers and prefers the network provider over GPS; if neither is
		// enabled it shows a toast and returns null.
		List<String> prodiverlist = locationManager.getProviders(true);
		if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
			return LocationManager.NETWORK_PROVIDER;
		} else if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
			return LocationManager.GPS_PROVIDER;
		}
		Toast.makeText(context, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
		return null;
	}// judgeProvider

	// With false the dial pad is also hidden and the application flag cleared; dialPadRefresh
	// passes true so that an open pad stays open. Each JSON object must have Furl and fdo, which
	// become IMG_URL and IMG_Do.
	public void Load_TopScroll(Boolean ischonggou) {
		final h9_application application = (h9_application) getApplication();

		if (!ischonggou) {
			application.setDialKeyIsShow(false);
			bohaopan.setVisibility(View.GONE);
		}

		viewFlow = (ViewFlow) findViewById(R.id.viewFlow);
		((RelativeLayout) findViewById(R.id.DialTopScrollImage)).setVisibility(View.VISIBLE);
		String mjson = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_Style_DialTopAdList", "");
		List list = new ArrayList();
		// Unparsable JSON, including an empty preference, leaves the list empty; a missing key
		// stops the loop but keeps the entries already parsed.
		try {
			JSONArray jsonArray = new JSONArray(mjson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				Map map = new HashMap();
				map.put("IMG_URL", jsonObject.getString("Furl"));
				map.put("IMG_Do", jsonObject.getString("fdo"));
				list.add(map);
			}

		} catch (JSONException ex) {
		}

		// The banner adapter reads the list back from the application, so the list has to be
		// stored there first.
		application.setUScrollImgList(list);

		if (application.getUScrollImgList().size() > 0) {
			viewFlow.setAdapter(new h9_adp_ScrollImage2(context, application.getUScrollImgList()));

			// Keeps one view on each side buffered and moves to the next image every 4500 ms,
			// starting from the first.
			viewFlow.setmSideBuffer(1);
			CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
			viewFlow.setFlowIndicator(indic);
			viewFlow.setTimeSpan(4500);
			viewFlow.setSelection(0); // 设置初始位置
			viewFlow.startAutoFlowTimer(); // 启动自动播放
		}
	}

	public void Reload_DialTopAD() {
		imageView_DialTopAd.setVisibility(View.GONE);
	}

	public void Reload_DialBordBG() {
		String[] arySRC = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_Style_DialBord", "").split("⊙");
		if (arySRC.length >= 3) {
			if (arySRC[2].startsWith("#")) {
				((ImageView) findViewById(R.id.dialpadContain)).setBackgroundColor(Color.parseColor(arySRC[2]));
			} else if (arySRC[2].startsWith("http://")) {
				final h9_application application = (h9_application) getApplication();
				ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(context, arySRC[2]),
						(ImageView) findViewById(R.id.dialpadContain), application.getDisplayImageOptions());
			}

		}

	}

	
	// The strip is hidden and reset to white at speed 0.8 first, then shown only if the preference
	// has at least five ⊙ parts. Those parts are: [0] on/off, [1] integer text size, [2]
	// background colour, [3] text colour, [4] speed digits.
	public void Reload_ZiMu() {
		String[] arySRC = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_SRC_DialTop_Style", "").split("⊙");
		autoScrollTextView = (h9_AutoScrollText) findViewById(R.id.testtxts);
		autoScrollTextView.setVisibility(View.GONE);
		autoScrollTextView.init(getWindowManager(), Color.parseColor("#ffffff"), 0.8F);

		if (arySRC.length >= 5) {
			// -----------------------------------------------------------------------------
			Boolean isShow = true;
			// Hidden when part 0 is "false" or when digits have already been typed.
			if (arySRC[0].equals("false") | (phone_view.getText().toString().length() > 0)) {
				isShow = false;
			}

			if (isShow) {

				String mjson = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_SRC_DialTop_List", "");

				try {
					JSONArray jsonArray = new JSONArray(mjson);
					if (jsonArray.length() > 0) {
						// Math.random() * length rounds down to an index from 0 to length - 1, so
						// one entry is picked at random.
						JSONObject in = (JSONObject) jsonArray.get((int) (Math.random() * jsonArray.length()));
						autoScrollTextView.setVisibility(View.VISIBLE);
						autoScrollTextView.setText(in.getString("txts"));
						autoScrollTextView.setTextSize(Integer.parseInt(arySRC[1]));
						autoScrollTextView.setBackgroundColor(Color.parseColor(arySRC[2]));
						autoScrollTextView.setTag(in.getString("fdo"));
						// The speed digits are placed after "0.", so "5" gives 0.5 and "25" gives
						// 0.25.
						autoScrollTextView.init(getWindowManager(), Color.parseColor(arySRC[3]),
								Float.parseFloat("0." + arySRC[4]));
						autoScrollTextView.startScroll();
						((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.VISIBLE);
					} else {
						((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.GONE);
					}

				} catch (JSONException ex) {
					((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.GONE);
				}
			} else {
				((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.GONE);
			}

		}

	}

	public void dialPadShow() {
		// Acts only when the state actually changes, so the 500 ms poll does no repeated work.
		if (bohaopan.getVisibility() != View.VISIBLE) {
			bohaopan.setVisibility(View.VISIBLE);
			Reload_DialTopAD();
		}
	}

	public void dialPadGone() {
		if (bohaopan.getVisibility() != View.GONE) {
			((TextView) findViewById(R.id.dailPaperLabel)).setVisibility(View.GONE);
			bohaopan.setVisibility(View.GONE);
		}
	}

	// Posts itself again before doing any work, so the loop goes on even if a later step throws.
	// Each tick also reapplies the application's FAFONT to two buttons.
	private final Runnable task = new Runnable() {
		public void run() {
			if (run) {
				handler.postDelayed(this, 500);
			}
			if (((h9_application) getApplication()).getDialKeyIsShow()) {
				dialPadShow();
			} else {
				dialPadGone();
			}

			final h9_application application = (h9_application) getApplication();
			Button b1 = ((Button) findViewById(R.id.Button01));
			b1.setTypeface(application.getFAFONT());
			b1 = ((Button) findViewById(R.id.deleteButton));
			b1.setTypeface(application.getFAFONT());

		}
	};

	public void do_listad(View v) {
		// The view's tag holds the action string handed to h9_cs_Do; a view without a tag throws
		// here.
		h9_cs_Do.Do(context, v.getTag().toString());
	}

	public void do_listad_see(View v) {

	}

	// Called with each new query result, so the adapter and listeners are replaced each time. Any
	// scroll state change hides the soft keyboard.
	final void setAdapter(List list) {
		adapter = new h9_adp_Tab_Dial_CallLog(this, list);
		callLogList.setAdapter(adapter);
		callLogList.setOnItemClickListener(new h9_win_Tab_Dial_CallLogClickListener(this));
		callLogList.setOnItemLongClickListener(new h9_win_Tab_Dial_CallLogLongClickListener(this));

		callLogList.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

		});
	}

	public void Do_DialNum(View v) {
		try {
			String sspjjjj = phone_view.getText().toString();
			// Appends the pressed key's tag, e.g. "13" plus tag "5" gives "135"; a key with no tag
			// fails silently.
			phone_view.setText(sspjjjj + v.getTag().toString());
			dialPadRefresh();
		} catch (Exception e) {
		}

	}

	public void Do_DialNumDel(View v) {
		String sspjjjj = ((TextView) findViewById(R.id.digits)).getText().toString();
		// Removes the last character; an empty field stays empty, but the refresh still runs.
		if (sspjjjj.length() > 0) {
			((TextView) findViewById(R.id.digits)).setText(sspjjjj.substring(0, sspjjjj.length() - 1));
		}
		dialPadRefresh();
	}

	public void Do_CallOut_phone_view(View v) {
		// Fewer than five characters do nothing; otherwise the number is handed to CallOut_Single.
		if (((TextView) findViewById(R.id.digits)).getText().toString().length() >= 5) {
			h9_cs_callout.CallOut_Single(context, "", phone_view.getText().toString(), 0, false);
		}
	}

	// A non-empty number hides the banner, the text strip and the ad, and broadcasts sentTXT "0".
	// Clearing the number brings them back and broadcasts "1"; Load_TopScroll(true) keeps the pad
	// open.
	public void dialPadRefresh() {
		if (phone_view.getText().length() > 0) {
			((TextView) findViewById(R.id.dailPaperLabel)).setVisibility(View.GONE);
			viewFlow.stopAutoFlowTimer();
			((RelativeLayout) findViewById(R.id.DialTopScrollImage)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.GONE);
			imageView_DialTopAd.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.setAction("com.galvotro.jianhua.callsip_TabDo_Input");
			intent.putExtra("sentTXT", "0");
			this.sendBroadcast(intent);
		} else {
			((RelativeLayout) findViewById(R.id.testtxt_bg)).setVisibility(View.VISIBLE);
			imageView_DialTopAd.setVisibility(View.VISIBLE);
			Load_TopScroll(true);
			((TextView) findViewById(R.id.dailPaperLabel)).setVisibility(View.GONE);

			Intent intent = new Intent();
			intent.setAction("com.galvotro.jianhua.callsip_TabDo_Input");
			intent.putExtra("sentTXT", "1");
			this.sendBroadcast(intent);
		}
	}

	public void Do_DialTopAD(View b) {
		h9_cs_Do.Do(context, b.getTag().toString());
	}

	public void Do_PaoMaDeng(View b) {
		h9_cs_Do.Do(context, b.getTag().toString());
	}

	// Only clears the flag; the polling task hides the pad on its next tick, within 500 ms.
	public void Do_Dial_HideKEY(View b) {
		((h9_application) getApplication()).setDialKeyIsShow(false);
	}

	// Registered in onStart and unregistered in onStop.
	private BroadcastReceiver dynamicReceiver2 = new h9_win_Tab_Dial_FootReceiver(this);

	public void Do_Pay(View b) {
		Intent in = new Intent(context, h9_win_Tab_Pay_SysCard.class);
		startActivity(in);
	}

	public void Do_Dial_TopRight_Yue_Refresh(View v) {
		Do_Dial_TopRight_Yue_Refresh_Void();
	}

	// Counts the Sip_Dial_Start passes that reach the enabled branch; only the first starts the
	// status task.
	private int Resume_Count = 0;

	final Handler handler_sip_status = new Handler();
	boolean run_sip_status = false;
	String Sip_status = "";
	boolean sip_isStop = false;
	int sip_error_count = 0;// 错误计数

	// Posted by Sip_Dial_Start; onDestroy clears run_sip_status and removes it.
	final Runnable task_sip_status = new h9_win_Tab_Dial_SipStatusTask(this);

	
	public void Do_Sip_LogOnLine() {
		// Logs out first, so accounts go to inactive and then back to active, and a restart
		// broadcast is sent for each step.
		Do_Sip_Logout();
		Sip_status = "登录中...";

		SharedPreferences preferences = getSharedPreferences("audio", Context.MODE_PRIVATE);
		// commit writes the cleared "audio" preferences synchronously, before the accounts are
		// reactivated.
		preferences.edit().clear().commit();

		// ------点亮状态
		DatabaseHelper dbm = new DatabaseHelper(this, getString(R.string.DBNAME), 34);
		SQLiteDatabase db = dbm.getReadableDatabase();
		// Has no WHERE clause, so every row in accounts is marked active.
		db.execSQL("update accounts set  active='1' ");
		db.close();
		// ------------------------
		sendBroadcast(new Intent("com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART"));

	}

	public void Do_Sip_Logout() {
		// -----------------更新数据库---------------------------------------------
		DatabaseHelper dbm = new DatabaseHelper(context, getString(R.string.DBNAME), 34);
		SQLiteDatabase db = dbm.getReadableDatabase();
		// Marks every account inactive, then asks the service to restart and to unregister, naming
		// this activity as the sender.
		db.execSQL("update accounts set  active='0' ");
		db.close();

		// -----------------结束数据库---------------------------------------------

		sendBroadcast(new Intent("com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART"));
		Intent it = new Intent("com.galvotro.jianhua.sip0000service.ACTION_OUTGOING_UNREGISTER");	
		it.putExtra("outgoing_activity", new ComponentName(context, context.getClass()));
		sendBroadcast(it);
		Sip_status = "离线";
	}

	public void Do_Sip_ZhuangTai(View b) { // 点击图标
		// The three outcomes are: SIP disabled by the user shows the stopped icon; the
		// APPSP_Setting_SiPisOn flag set to "false" shows a notice; otherwise the button toggles
		// between online and offline.
		Boolean isdial = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_SipSet", true);

		if (!isdial) {
			IMGBTN_sip_zhuangtai = ((ImageButton) findViewById(R.id.ImageButton_dial_Sipzhuangtai));
			IMGBTN_sip_zhuangtai.setImageResource(R.drawable.phone_zhuangtai_stop_g);
			((TextView) findViewById(R.id.textView_dial_Sipzhuangtai)).setText("回拨启用");

		} else {
			String st2 = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true");
			if (st2.equals("false")) {
				h9_cs_alert.Show_Dialog_JustOK(context, "系统提示",
						"你好，由于系统维护，直拨服务暂停服务，请稍后再试…", "确定");
			} else {
				// Online is detected by comparing the status text with the online string resource.
				// When it matches, the user confirms going offline in a dialog; otherwise login
				// starts, the loading icon is shown and sip_isStop is cleared.
				if (Sip_status.equals(context.getString(R.string.h9_app_zt_online))) {
					Dialog alert = PSAlertView.showAlertView(context, "确认离线？", "点击确定直拨服务暂时离线", "离线",
							new h9_win_Tab_Dial_GoOfflineListener(this), new String[] { "取消" }, null, false);
					alert.show();
				} else {

					Do_Sip_LogOnLine();
					IMGBTN_sip_zhuangtai.setImageResource(R.drawable.phone_zhuangtai_load);
					sip_isStop = false;
				}
			}

		}

	}

	// A UINF_Yue_sipon value of "0" hides the control, and USET_SipSet false shows the stopped
	// state. Otherwise the first pass starts the status task and later passes log in again when
	// the first profile is not online, unless sip_isStop is set.
	public void Sip_Dial_Start() {

		String st2 = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_sipon", "1");
		if (st2.equals("0")) {

			IMGBTN_sip_zhuangtai = ((ImageButton) findViewById(R.id.ImageButton_dial_Sipzhuangtai));
			IMGBTN_sip_zhuangtai.setVisibility(View.GONE);
			((TextView) findViewById(R.id.textView_dial_Sipzhuangtai)).setVisibility(View.GONE);

		} else {

			if (!h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_SipSet", true)) {

				IMGBTN_sip_zhuangtai = ((ImageButton) findViewById(R.id.ImageButton_dial_Sipzhuangtai));
				IMGBTN_sip_zhuangtai.setImageResource(R.drawable.phone_zhuangtai_stop_g);
				((TextView) findViewById(R.id.textView_dial_Sipzhuangtai)).setText("回拨启用");

			} else {
				Resume_Count++;
				if (Resume_Count == 1) { // 第一次进入
					IMGBTN_sip_zhuangtai = ((ImageButton) findViewById(R.id.ImageButton_dial_Sipzhuangtai));
					run_sip_status = true;

					handler_sip_status.postDelayed(task_sip_status, 100);
				} else {

					ArrayList accounts = SipProfile.getAllProfiles(context, false,
							new String[] { "id", "acc_id", "active", "display_name", "wizard" });

					// With no SIP profile there is nothing to check or log in.
					if (accounts.isEmpty()) // 没有直拨账号
						return;
					// Only the first profile returned is looked at.
					SipProfile SP = (SipProfile) accounts.get(0);
					AccountStatusDisplay see = AccountListUtils.getAccountDisplay(context, (int) SP.id);
					if (!context.getString(R.string.h9_app_zt_online).equals(see.statusLabel)) {
						if (!sip_isStop) {
							Do_Sip_LogOnLine();
							IMGBTN_sip_zhuangtai.setImageResource(R.drawable.phone_zhuangtai_load);
						}
					}
				}
			}
		}
	}

	
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		// High-accuracy mode with bd09ll coordinates and an address, while GPS, simulated GPS and
		// extra descriptions are turned off.
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度

		option.setScanSpan(0);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(false);
		option.setLocationNotify(false);
		option.setIsNeedLocationDescribe(false);
		option.setIsNeedLocationPoiList(false);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);
	}

	private BDLocationListener mListener = new h9_win_Tab_Dial_LocationListener(this);

	@Override
	protected void onStop() {
		// Matches the registration in onStart, which runs again on every restart.
		unregisterReceiver(dynamicReceiver2); // onStart 每次都注册
		mLocationClient.unRegisterLocationListener(mListener);
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clearing the flags and removing pending callbacks stops both self-posting tasks from
		// running after destruction.
		run = false;
		run_sip_status = false;
		handler.removeCallbacks(task);
		handler_sip_status.removeCallbacks(task_sip_status);
		spool.release();
		super.onDestroy();
	}

	public void Do_Dial_TopRight_Yue_Refresh_Void() {

		// The label doubles as a busy flag: a second tap while it shows the refreshing text stops
		// the animation and shows the cached balance instead of starting another thread.
		if (((TextView) findViewById(R.id.textView_DialTopYue)).getText().equals("正在刷新…")) {
			findViewById(R.id.imageView_DialTopLeft).clearAnimation();
			ReLoadDialTopLeftYue();
		} else {
			((TextView) findViewById(R.id.textView_DialTopYue)).setText("正在刷新…");
			Animation operatingAnim = AnimationUtils.loadAnimation(this, R.animator.h9_refresh_effect);
			findViewById(R.id.imageView_DialTopLeft).startAnimation(operatingAnim);

			// Created on the main thread, so handleMessage can update views once the fetcher
			// thread posts its result.
			final Handler refreshHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Expects the reply under GetMsg; without a retCode the value 500 is used,
					// which goes to the failure branch.
					String getMsg = msg.getData().getString("GetMsg").trim();
					int getItm = h9_cs_json.JSON_getInt(getMsg, "retCode", 500);
					switch (getItm) {
					case 0:

						// On success moreinfo goes to UserInfo_FM, and ReLoadDialTopLeftYue then
						// reads the cached value back.
						String te = h9_cs_json.JSON_getString(getMsg, "moreinfo", "");

						h9_cs_api.UserInfo_FM(context, te);
						ReLoadDialTopLeftYue();

						findViewById(R.id.imageView_DialTopLeft).clearAnimation();
						break;
					default:
						h9_cs_alert.Show_Toast(context, false,
								"余额刷新 失败，" + h9_cs_json.JSON_getString(getMsg, "exception", ""));
						findViewById(R.id.imageView_DialTopLeft).clearAnimation();
						ReLoadDialTopLeftYue();
						break;
					}

				}
			};

			new Thread(new h9_win_Tab_Dial_BalanceFetcher(this, refreshHandler)).start();

		}
	}

	public void ReLoadDialTopLeftYue() {
		String yue = "余额：" + h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_Money_FM", "");
		((TextView) findViewById(R.id.textView_DialTopYue)).setText(yue);
	}

	// Static, holding an explicit reference to the activity instead of an implicit outer one.
	static class MyAsyncQueryHandler extends AsyncQueryHandler {
		final h9_win_Tab_Dial dial;

		public MyAsyncQueryHandler(
				h9_win_Tab_Dial dial, ContentResolver contentResolver) {
			super(contentResolver);
			this.dial = dial;
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			// A null or empty result returns early and leaves the current list and adapter
			// unchanged.
			if ((cursor == null) || (cursor.getCount() <= 0)) {
				if (cursor != null)
					cursor.close();
				return;
			}
			// 重新填充ListView
			dial.list = new ArrayList<CallLogBean>();
			dial.list2 = new ArrayList<String>();
			cursor.moveToFirst(); // 游标移动到第一项

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				long timestamp = cursor.getLong(cursor
						.getColumnIndex(CallLog.Calls.DATE));

				Date date = new Date(timestamp);
				String number = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.NUMBER));
				int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

				String name = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.CACHED_NAME));
				int id = cursor.getInt(cursor
						.getColumnIndex(CallLog.Calls._ID));

				CallLogBean tmpCallLogBean = new CallLogBean();
				tmpCallLogBean.setId(id);
				tmpCallLogBean.setNumber2(number);
				tmpCallLogBean.setNumber(number);
				tmpCallLogBean.setName(name);
				// With no cached name, the number is shown as the name and the number field holds
				// a fixed prompt string.
				if (name == null || "".equals(name)) {
					tmpCallLogBean.setName(number);
					tmpCallLogBean.setNumber("长按保存");
				}
				tmpCallLogBean.setType(type);
				tmpCallLogBean
						.setDate(h9_cs_main.GetTimeJG(dial.context, date));

				// 每个号码只保留第一条记录
				if (!dial.list2.contains(number)) {
					dial.list.add(tmpCallLogBean);
					dial.list2.add(number);
				}
			}
			cursor.close();
			if (dial.list.size() > 0) {
				dial.setAdapter(dial.list);
			}
		}
	}
}
