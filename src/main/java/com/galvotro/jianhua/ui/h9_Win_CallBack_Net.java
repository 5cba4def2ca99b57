/*
 * Shows a dialing screen while a server request asks for a callback to the number passed in the
 * launching intent, and can then answer the incoming call automatically. onCreate picks a layout
 * (a plain one or a randomly chosen background image), starts a timer that updates an mm:ss label
 * on each tick and gives up after Max_Sec ticks, and Load_Info reads settings, resolves the
 * contact name and photo, writes a call-log row and starts the request. The request runs on a
 * worker thread and hands the server reply to CallBackReplyHandler on the main thread. On success
 * that handler can register AutoAnswerListener, which answers the next ringing call and closes the
 * screen. CallTopNumber and CallTopName are static so the nested static classes and the worker
 * thread read them through the class.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;
import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.PSAlertView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class h9_Win_CallBack_Net extends Activity {

	Context context;
	// Static, so it keeps the last value across instances until Load_Info overwrites it;
	// CallBackRequest sends this value to the server.
	static String CallTopNumber = "";// 呼叫号码
	static String CallTopName = "";// 呼叫姓名

	// Counts timer ticks, not seconds: each tick is Wait_Sec_Speed milliseconds apart.
	int Wait_Sec = 0;// 拨号等待时间
	// Compared against the tick count, so with the default 1000 ms ticks the timeout is 120
	// seconds, but with 500 ms ticks it is 60 seconds.
	int Max_Sec=120;//120秒
	// The first tick posted in onCreate always uses this 1000 default, because Load_Info reads
	// APPSP_CallSecZB only afterwards.
	int Wait_Sec_Speed=1000;//默认1000毫秒=1秒
	// Filled from the intent extra calltouchuantype, with 0 when the extra is absent.
	int isTc=0;

	// 系统参数
	Boolean Play_RPMode = true; // 循环播放
	// True when the second field of APPSP_CallMusicSet is "1"; Load_Info then turns the speaker
	// off and switches to in-call mode so the music plays through the earpiece.
	Boolean Play_SoundMode = true;// 播放器是听筒 还是 扬声器

	// Created with the activity; Play_CallBgMusic resets and prepares it, and onDestroy releases
	// it.
	public MediaPlayer mediaPlayer = new MediaPlayer();
	// Gates every music and audio-mode step in Load_Info, Do_JY, onPause and onDestroy.
	Boolean PlayCM = true;//是否播放背景音乐
	// Starts true and is set false when Load_Info routes sound to the earpiece; Do_MT reads it to
	// choose a mode and then flips it.
	Boolean PlayMT=true;//默认扬声器，呼叫等待

	// Assigned only when PlayCM is true in Load_Info, so it stays null when background music is
	// off.
	private AudioManager audioManager;

	// 读取联系人
	private static final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME,
			Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };

	/** 联系人显示名称 **/
	private static final int PHONES_DISPLAY_NAME_INDEX = 0;

	/** 联系人头像ID **/
	private static final int PHONES_PHOTO_ID_INDEX = 2;

	/** 联系人的ID **/
	private static final int PHONES_CONTACT_ID_INDEX = 3;
	
	// Assigned by the success branch of CallBackReplyHandler before initService runs, and again in
	// the delayed onPause task.
	TelephonyManager telephonyManager;
	// Obtained by reflection in initService; if that fails it stays null, and AutoAnswerListener
	// then falls back to simulated headset presses.
	ITelephony iTelephony;
	PhoneStateListener stateListener;

	// Each call starts the ring animation and a new worker thread with a fresh reply handler; the
	// handler clears the animation when the reply arrives. Both Load_Info and the retry button
	// call it.
	final void Call_To_Server() {
		Animation rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_dialing2);
		findViewById(R.id.imageView_dialingRing).startAnimation(rotateAnimation);

		// 在后台线程中执行呼叫，结果交给回调处理
		CallBackReplyHandler callback = new CallBackReplyHandler(this);
		new Thread(new CallBackRequest(this, callback)).start();
	}

	// Runs once per tick on the main thread and reposts itself, so the chain ends only when the
	// timeout is reached or onPause or onDestroy removes it.
	Runnable runnable = new Runnable() {
		@Override
		public void run() {

			Wait_Sec = Wait_Sec + 1;
			if (Wait_Sec >= Max_Sec) {
				h9_cs_alert.Show_Toast(context, false, "呼叫超时，请稍后再试…");
				// No repost happens on this branch, so the tick chain stops here; finishing also
				// triggers onPause.
				finish();
			} else {
				// For example, at 75 ticks minutes is 1 and seconds is 15, padded to "01:15"; with
				// Max_Sec 120 the label never goes past "01:59".
				int minutes = Wait_Sec / 60;
				int seconds = Wait_Sec % 60;
				String time1 = minutes + "";
				String time2 = seconds + "";
				if (minutes < 10) {// 如果分钟数少于10
					time1 = "0" + time1;
				}
				if (seconds < 10) {// 如果秒数少于10
					time2 = "0" + time2;
				}
				((TextView) findViewById(R.id.textView_dialled_time)).setText(time1 + ":"
						+ time2);

				handler.postDelayed(this, Wait_Sec_Speed);// 按指定间隔循环执行runnable

			}
		}
	};

	// Created during construction on the main thread, so both the tick runnable and the Load_Info
	// work share the UI thread.
	Handler handler = new Handler();

	// Requires the content view to be set, because it writes to views; with no extras or no
	// CallTopNumber extra the screen finishes without calling the server.
	private void Load_Info() {
		// 设置是否自动接听
		String autoAnswerTrue_autoAnswer_Temp = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Setting_AutoAnswer", "");

		// The setting is split on the ⊕ character; any first field other than exactly "false"
		// makes the operator default for auto-answer true.
		String[] autoAnswerTrue_autoAnswer_TempX = autoAnswerTrue_autoAnswer_Temp
				.split("⊕");// 运营商设置自动接听
		Boolean autoAnswerTrue_autoAnswer_show = false;
		if (autoAnswerTrue_autoAnswer_TempX[0].equals("false")) {

			autoAnswerTrue_autoAnswer_show = false;

		} else {
			autoAnswerTrue_autoAnswer_show = true;
		}
		// The user's stored USET_AutoAnswer value is read with the operator value as its default.
		autoAnswerTrue_autoAnswer_show = h9_cs_SharedPre.Prs_Get_Bollean(context,
				"USET_AutoAnswer", autoAnswerTrue_autoAnswer_show);// 用户自定义
		// Only ever sets the application flag to true here; the delayed task in onPause and
		// AutoAnswerListener clear it.
		if (autoAnswerTrue_autoAnswer_show) {// 用户自定义
			((h9_application) getApplication()).setAoplicationNeedAutoAnswer(true);
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.getString("CallTopNumber") != null) {
				// Trimmed first and then normalised by ClearPhoneNumber, and this normalised form
				// is what the contact query, the call log and the server request use.
				CallTopNumber = bundle.getString("CallTopNumber").trim();
				CallTopNumber = h9_cs_main.ClearPhoneNumber(context, CallTopNumber);
				
				isTc=bundle.getInt("calltouchuantype", 0);
				
				//联系人
				if (bundle.getString("CallTopName") != null) {
					CallTopName = bundle.getString("CallTopName");
				} else {
					// Falling back to the number lets the later equality check tell whether a
					// contact name was found.
					CallTopName = CallTopNumber;// 默认号码就是名字
				}

				// 音乐
				Boolean PlayCM_str = true;
				
				// Same two-level rule as auto-answer: the APPSP_PlayCM string gives the default
				// and USET_PlayCM holds the user's choice.
				if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_PlayCM", "true")
						.equals("true")) {
					PlayCM_str = true;
				} else {
					PlayCM_str = false;
				}

				PlayCM = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_PlayCM",
						PlayCM_str);// 呼叫中音乐

				if (PlayCM) {//播放背景音乐
					audioManager = (AudioManager) h9_Win_CallBack_Net.this
							.getSystemService(Context.AUDIO_SERVICE);

					// Expects two comma-separated fields, loop flag then earpiece flag, each "1"
					// for true; with fewer than two fields both flags keep their true defaults.
					String CallZL=h9_cs_SharedPre.Prs_Get_String(context, "APPSP_CallMusicSet",
							"1,1");// 呼叫模式 ，是否循环播放 ，是否听筒模式
					String[] callml_temp=CallZL.split(",");
					if(callml_temp.length>1){
						if(callml_temp[0].equals("1")){
							Play_RPMode=true;
						}else{
							Play_RPMode=false;
						}
						if(callml_temp[1].equals("1")){
							Play_SoundMode=true;
						}else{
							Play_SoundMode=false;
						}
					}
					// Audio routing is switched before Play_CallBgMusic so playback starts on the
					// voice-call stream.
					if(Play_SoundMode){//听筒模式
						PlayMT=false;
						audioManager.setSpeakerphoneOn(false);
						setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
						audioManager.setMode(AudioManager.MODE_IN_CALL);
					}
					Play_CallBgMusic();
				}
				
				// The stored value must be an integer string in milliseconds; it sets the interval
				// for every tick after the first.
				Wait_Sec_Speed = Integer.parseInt(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_CallSecZB",
						"1000"));// 呼叫时间指定

				// 取得姓名与头像
				ContentResolver resolver = context.getContentResolver();
				 
				// 获得Cursor
				Cursor phonecursor = resolver.query(Phone.CONTENT_URI,
						PHONES_PROJECTION, Phone.NUMBER + " like ?",
						new String[] { "%" + CallTopNumber + "%" }, null);

				// The LIKE pattern wraps the number in %, so any contact number containing it
				// matches; when several rows match, the loop keeps the last row's name, and each
				// row with a photo replaces the avatar again.
				if (phonecursor != null) {
					while (phonecursor.moveToNext()) {

						Long contactid = phonecursor.getLong(PHONES_CONTACT_ID_INDEX);

						// 取得姓名
						String name = phonecursor
								.getString(PHONES_DISPLAY_NAME_INDEX);

						CallTopName = name;

						// 取得头像id
						Long photoid = phonecursor.getLong(PHONES_PHOTO_ID_INDEX);

						// A photo id of 0 means the contact has no photo, so the stream and decode
						// steps are skipped.
						if (photoid > 0) {
							
							Uri uri = ContentUris.withAppendedId(
									ContactsContract.Contacts.CONTENT_URI,
									contactid);
							InputStream input = ContactsContract.Contacts
									.openContactPhotoInputStream(resolver, uri);

							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							Bitmap srcBitmap;

							// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888,
							// halving the bitmap's memory.
							options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置图片颜色显示优先质量

							options.inSampleSize = h9_cs_main.computeSampleSize(
									options, -1, 1024);
							options.inJustDecodeBounds = false;

							// Decode failures, including running out of memory, are swallowed, so
							// the layout's default avatar stays in place.
							try {
								srcBitmap = BitmapFactory.decodeStream(input, null,
										options);

								srcBitmap = h9_cs_main.toRoundBitmap(
										h9_Win_CallBack_Net.this, srcBitmap);

								((ImageView) findViewById(R.id.imageView_call_touxiang))
								// 设置头像
										.setImageBitmap(srcBitmap);

							} catch (OutOfMemoryError E) {
								
							} catch (Exception ex2) {
								
							}
							// The stream is closed whether or not decoding succeeded.
							if (input != null) {
								try {
									input.close();
								} catch (IOException e) {
								}
							}

						}

					}
					phonecursor.close();
				}

				((TextView) findViewById(R.id.textView_call_msg))
						.setText("请注意接听回拨来电");

				// Equal only when no contact matched, in which case the number is shown as
				// formatted by PhoneNumberMH and no cached name is logged.
				if (CallTopName.equals(CallTopNumber)) {// 查询不到姓名时显示号码
					((TextView) findViewById(R.id.textView_call_Number))
							.setText(h9_cs_main.PhoneNumberMH(CallTopNumber));
					// Type "2" is CallLog.Calls.OUTGOING_TYPE and "0" marks the entry as not new.
					insertCallLog(CallTopNumber, "", "2", "0");// 保存记录

				} else {

					((TextView) findViewById(R.id.textView_call_Number))
							.setText(CallTopName);
					insertCallLog(CallTopNumber, CallTopName, "2", "0");// 保存记录
				}

				// The request starts only after the labels and the call-log row are in place.
				Call_To_Server();

			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	// Picks a random entry from the APPSP_Media_CallBgMusicList JSON array, maps its Furl to a
	// file name in the app folder on external storage, and plays it only if that file exists.
	private void Play_CallBgMusic() {
		
		try{//音乐背景播放
			// reset returns the player to idle so setDataSource is allowed again even if the
			// player was used before.
			mediaPlayer.reset();
		}catch(Exception exMedia1){
			
		}
		String mTestMp3_Arr = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Media_CallBgMusicList", "");// 背景音乐列表
		PackageInfo appInfo=h9_cs_main.getCurrentPackageInfos(context);
		
		//SD卡目录
		String musicDir=Environment.getExternalStorageDirectory()+"/"+appInfo.packageName.replace(".", "")+"/callmp3/";
		System.out.println("播放"+musicDir);
				  
		String mTestMp3=null;
		try{
			
			// An empty or malformed list ends in JSONException (get(0) on an empty array throws),
			// which clears the file name so nothing plays.
			JSONArray MTestMPYY = new JSONArray(mTestMp3_Arr );

			//随机选取一首
			mTestMp3=h9_cs_main.getFileName(((JSONObject) (MTestMPYY
					.get((int)(Math.random()*MTestMPYY.length())))).getString("Furl")
					.toString());
			
			if(fileIsExists(musicDir+mTestMp3)){
				mTestMp3=musicDir+mTestMp3;
				System.out.println("播放SDmusic"+mTestMp3);
			}else{
				System.out.println("不存在"+musicDir+mTestMp3);
				mTestMp3="";
			}
		}catch(JSONException js){
			mTestMp3="";
			System.out.println("错误"+mTestMp3);
		}
		System.out.println("正常"+mTestMp3);
		
		// The file check is repeated on the full path, so playback starts only for a file that is
		// present.
		if(!mTestMp3.trim().equals("")){
		if (fileIsExists(mTestMp3)) {
		try {
			
			mediaPlayer.setDataSource(mTestMp3);
		
		} catch (IllegalArgumentException e) {
			
		} catch (SecurityException e) {
			
		} catch (IllegalStateException e) {
			
		} catch (IOException e) {
			
		}
		try {
			mediaPlayer.prepare();
		} catch (Exception ex) {

		}
		
		// Looping follows the first field of APPSP_CallMusicSet.
		mediaPlayer.setLooping(Play_RPMode);// 是否循环播放
		mediaPlayer.start();
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {

					}
				});
		} 
		} 
	}
	
	// Needs telephonyManager set first; the hidden getITelephony method is made accessible and
	// invoked by reflection, and reflection failures are only printed, after which the state
	// listener is registered anyway.
	final void initService() {
	    try {
	      // 通过反射取得 ITelephony
	      Class clazz = TelephonyManager.class;
	      Method method_getITelephony = clazz.getDeclaredMethod("getITelephony");
	      method_getITelephony.setAccessible(true);
	      iTelephony= (ITelephony) method_getITelephony.invoke(telephonyManager);
	    } catch (SecurityException e) {
	      e.printStackTrace();
	    } catch (NoSuchMethodException e) {
	      e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	      e.printStackTrace();
	    } catch (IllegalAccessException e) {
	      e.printStackTrace();
	    } catch (InvocationTargetException e) {
	      e.printStackTrace();
	    }

	    // Listen for call and data connection state changes.
	    stateListener = new AutoAnswerListener(this);
	    // Registering for call-state changes is what lets AutoAnswerListener react when the
	    // callback call starts ringing.
	    telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE
	        | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
	  }

	// 插入通话记录
	private void insertCallLog(String number, String Contact, String type,
			String isnew) {
		// Each row gets the current time and a duration of "0"; inserting into the call log needs
		// the WRITE_CALL_LOG permission.
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.DATE, System.currentTimeMillis());
		values.put(CallLog.Calls.CACHED_NAME, Contact);
		values.put(CallLog.Calls.TYPE, type);
		values.put(CallLog.Calls.NEW, isnew);
		values.put(CallLog.Calls.DURATION, "0");
		getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	public void Do_Cancel(View v)// 取消
	{
		// Finishing runs onPause, which stops the timer and the music.
		finish();
	}

	// 背景音乐开关
	public void Do_JY(View v) {
		// Does nothing while the music feature is off; otherwise it toggles pause and play and
		// swaps the icon to match.
		if (PlayCM) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();

				((ImageView) findViewById(R.id.imageView_Music))
						.setImageResource(R.drawable.m_para_scroller_music2);

			} else {
				mediaPlayer.start();
				((ImageView) findViewById(R.id.imageView_Music))
						.setImageResource(R.drawable.m_para_scroller_music1);
			}

		}
	}

	// 听筒与普通模式切换
	public void Do_MT(View v) {
		
		// Any exception is swallowed before PlayMT flips, so when audioManager is null (music off)
		// a tap changes neither the mode nor the icon.
		try {
			
			if(PlayMT){
				audioManager.setMode(AudioManager.MODE_NORMAL);
				((ImageView) findViewById(R.id.imageView_MT))
				.setImageResource(R.drawable.m_para_scroller_mt_1);
			}else{
				
				audioManager.setSpeakerphoneOn(false);
				setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
				//切换到听筒模式
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				((ImageView) findViewById(R.id.imageView_MT))
				.setImageResource(R.drawable.m_para_scroller_mt_0);
				
			}
			PlayMT=!PlayMT;
			
		} catch (Exception mtex) {

		}
	}

	// Must run before Load_Info, since that code looks up views in whichever layout is set here.
	public void Reload_DialTopAD() {// 呼入
		if (!h9_cs_SharedPre.Prs_Get_Bollean(context,
				"APPSP_Media_CallBg_Show", false)) {// 不显示
			setContentView(R.layout.activity_call_callback_dialing);
		} else {
			String adS = h9_cs_SharedPre.Prs_Get_String(
					h9_Win_CallBack_Net.this, "APPSP_Style_CallBGAdList", "");
			try {
				JSONArray jsonObjs = new JSONArray(adS);
				// A random entry is chosen as in Play_CallBgMusic; an empty list or a JSON error
				// falls back to the plain dialing layout.
				if(jsonObjs.length()>0){
				JSONObject jsonObj = (JSONObject) (jsonObjs
						.get((int)(Math.random()*jsonObjs.length())));
				
						// A layid of 0, 1 or 2 selects the same background layout.
						int layouts = Integer.parseInt(jsonObj.getString("layid"));
						if (layouts == 0) {
							setContentView(R.layout.h9_win_callback_bg);
						}
						if (layouts == 1) {
							setContentView(R.layout.h9_win_callback_bg);
						}
						if (layouts == 2) {
							setContentView(R.layout.h9_win_callback_bg);
						}
						imageView_callbg = (ImageView) findViewById(R.id.imageView_callbg);
						// The entry's fdo value is kept in the view tag so CallBgClickListener can
						// read it on a click.
						imageView_callbg.setTag(jsonObj.getString("fdo"));

						ImageLoader imageLoader = ImageLoader.getInstance();
						h9_application dm2 = (h9_application) getApplication();
						imageLoader.displayImage(h9_cs_main.FMT_ResSev(context,jsonObj.getString("Furl")),
								imageView_callbg, dm2.getDisplayImageOptions());

						imageView_callbg.setOnClickListener(new CallBgClickListener(this));

					}else{
				setContentView(R.layout.activity_call_callback_dialing);
			}}catch (JSONException ex) {
				setContentView(R.layout.activity_call_callback_dialing);
			}
		}
	}

	// Set only when the background layout is shown; CallBgClickListener reads its tag.
	ImageView imageView_callbg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// The layout is set first, then the timer starts, then Load_Info fills the views and
		// starts the request.
		Reload_DialTopAD();

		handler.postDelayed(runnable, Wait_Sec_Speed);// 按指定间隔循环执行runnable
		Load_Info();
	}

	@Override
	public void onDestroy() {// 资源回收
		super.onDestroy();
		h9_cs_alert.Show_Toast(context,false,"结束");

		// Removing the runnable stops any tick still pending.
		handler.removeCallbacks(runnable);

		if (PlayCM) {
			try {
				mediaPlayer.stop();
				
			} catch (Exception mex) {
			}

			// Puts the audio mode back to normal only if Load_Info had switched to in-call mode
			// for earpiece playback.
			if(Play_SoundMode){
				audioManager.setMode(AudioManager.MODE_NORMAL);
			}

		}
		mediaPlayer.release();
	}
	
	
	 // Sends a single headset-hook key-up as an ordered broadcast, with no receiver permission
	 // required.
	 public synchronized void answerRingingCall2013() {
		 
		    	try {
		                	 Intent headSetUnPluggedintent = new Intent(Intent.ACTION_MEDIA_BUTTON);  
		                	 
		        	          KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP,  
		        	         KeyEvent.KEYCODE_HEADSETHOOK);  
		        	         headSetUnPluggedintent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);  
		        	         sendOrderedBroadcast(headSetUnPluggedintent, null); 
		            }  
		            catch (Exception e) {  
		            }  
		    }

	  // Sends a simulated headset plug-in, then a hook key down and up, then an unplug, each as an
	  // ordered broadcast limited to receivers holding CALL_PRIVILEGED.
	  public synchronized void answerRingingCall2014() {
			try {  
	     // Simulate pressing of headset button  
	        Intent headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);  
	        headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);  
	        headSetUnPluggedintent.putExtra("state", 1);  
	        headSetUnPluggedintent.putExtra("microphone",1);  
	        headSetUnPluggedintent.putExtra("name", "Headset");  
	        sendOrderedBroadcast(headSetUnPluggedintent, "android.permission.CALL_PRIVILEGED");  

	        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);  
	        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);  
	        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);  
	        sendOrderedBroadcast(downIntent, "android.permission.CALL_PRIVILEGED");  
	  
	        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);  
	        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);  
	        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);  
	        sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");  
	          
	        //耳机被拔出
	        headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);  
	        headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);  
	        headSetUnPluggedintent.putExtra("state", 0);  
	        headSetUnPluggedintent.putExtra("microphone",1);  
	        headSetUnPluggedintent.putExtra("name", "Headset");  
	        sendOrderedBroadcast(headSetUnPluggedintent, "android.permission.CALL_PRIVILEGED");  
			} catch (Exception e) {  
	       }  
			}  
	
	// AutoAnswerListener calls this when the reflective answer fails: two hook presses, then the
	// plug-in, press and unplug sequence; if any step throws, a single unrestricted hook key-up is
	// sent instead.
	public void autoAnswerPhoneLong() {
		// 模拟耳机按键接听
		try {
			Intent firstDownIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			KeyEvent firstDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
			firstDownIntent.putExtra(Intent.EXTRA_KEY_EVENT, firstDownEvent);
			sendOrderedBroadcast(firstDownIntent, "android.permission.CALL_PRIVILEGED");

			Intent firstUpIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			KeyEvent firstUpEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
			firstUpIntent.putExtra(Intent.EXTRA_KEY_EVENT, firstUpEvent);
			sendOrderedBroadcast(firstUpIntent, "android.permission.CALL_PRIVILEGED");

			// Simulate pressing of headset button  
	        Intent headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);  
	        headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);  
	        headSetUnPluggedintent.putExtra("state", 1);  
	        headSetUnPluggedintent.putExtra("microphone",1);  
	        headSetUnPluggedintent.putExtra("name", "Headset");  
	        sendOrderedBroadcast(headSetUnPluggedintent, "android.permission.CALL_PRIVILEGED");  

	        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);  
	        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);  
	        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);  
	        sendOrderedBroadcast(downIntent, "android.permission.CALL_PRIVILEGED");  
	  
	        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);  
	        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);  
	        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);  
	        sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");  
	          
	        //耳机被拔出
	        headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);  
	        headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);  
	        headSetUnPluggedintent.putExtra("state", 0);  
	        headSetUnPluggedintent.putExtra("microphone",1);  
	        headSetUnPluggedintent.putExtra("name", "Headset");  
	        sendOrderedBroadcast(headSetUnPluggedintent, "android.permission.CALL_PRIVILEGED");  

			}catch (Exception e) {
				e.printStackTrace();
				Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent keyEvent2 = new KeyEvent(  KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
				intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent2);
				 sendOrderedBroadcast(intent, null);
			}
	}

	@Override
	protected void onPause() {// Activity 暂停
		super.onPause();
		// Any pause, including another screen coming to the front, stops the timer and the music
		// at once.
		handler.removeCallbacks(runnable);
		if (PlayCM) {
			try {
				mediaPlayer.stop();
			} catch (Exception mex) {
			}

			if(Play_SoundMode){
				// In earpiece mode the player is released here as well, and the audio mode is set
				// back to normal.
				mediaPlayer.release();
				audioManager.setMode(AudioManager.MODE_NORMAL);
			}

		}
		// 5秒后取消电话监听并关闭界面
		Handler mHandler = new Handler();
		// Five seconds after a pause, this task stops call-state listening, clears the auto-answer
		// flag and finishes the screen, which gives a ringing callback time to reach
		// AutoAnswerListener.
		Runnable mRunnable = new Runnable() {
				
				public void run() {
					
						try {
							telephonyManager = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);
							telephonyManager.listen(null,
									PhoneStateListener.LISTEN_CALL_STATE
											| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
						} catch (Exception iio)
						{
						}
					
					((h9_application) getApplication()).setAoplicationNeedAutoAnswer(false);
					
					finish();
					}
			};
			mHandler.postDelayed(mRunnable, 5 * 1000);
	}

	// Returns true only when the path exists; any exception, such as a null path, counts as
	// missing.
	public boolean fileIsExists(String strFile) {
		try {
			File f = new File(strFile);
			if (!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	// Built on the main thread in Call_To_Server, so handleMessage runs there and can touch the
	// views; it reads the server reply from the GetMsg bundle key.
	static class CallBackReplyHandler extends Handler
	{
		final h9_Win_CallBack_Net callBackNet;

		CallBackReplyHandler(h9_Win_CallBack_Net callBackNet)
		{
			this.callBackNet = callBackNet;
		}

		@Override
		public void handleMessage(Message message)
		{
			super.handleMessage(message);
			callBackNet.findViewById(R.id.imageView_dialingRing).clearAnimation();
			String response = message.getData().getString("GetMsg").trim();
			// A reply without retCode defaults to 500, so only an explicit retCode of 0 counts as
			// success.
			switch (h9_cs_json.JSON_getInt(response, "retCode", 500))
			{
				case 0:
				{
					((ImageView)callBackNet.findViewById(R.id.imageView_zt)).setImageResource(R.drawable.h9_callback_zt_ok);
					Animation animation = AnimationUtils.loadAnimation(callBackNet.context, R.anim.h9_callback_zt);
					callBackNet.findViewById(R.id.imageView_zt).startAnimation(animation);
					String autoAnswerSetting = h9_cs_SharedPre.Prs_Get_String(callBackNet.context, "APPSP_Setting_AutoAnswer", "");
					String[] settingParts = autoAnswerSetting.split("⊕");
					// Same rule as Load_Info: only a first field of exactly "false" makes the
					// default false.
					Boolean autoAnswerDefault = settingParts[0].equals("false") ? Boolean.valueOf(false) : Boolean.valueOf(true);
					// When APPSP_ShowLDX is on (default true), the called number and the time in
					// whole seconds are stored on the application object.
					if (Boolean.valueOf(h9_cs_SharedPre.Prs_Get_Bollean(callBackNet.context, "APPSP_ShowLDX", Boolean.valueOf(true))))
					{
						h9_application application = (h9_application)callBackNet.getApplication();
						application.setLDS_Number(h9_Win_CallBack_Net.CallTopNumber);
						// Milliseconds are divided by 1000 and truncated, for example 123456 ms
						// becomes 123.
						application.setLDS_JG_time(System.currentTimeMillis() / 1000L);
					}
					// Auto-answer is armed only after a successful reply; telephonyManager is
					// assigned first because initService uses it.
					if (Boolean.valueOf(h9_cs_SharedPre.Prs_Get_Bollean(callBackNet.context, "USET_AutoAnswer", autoAnswerDefault)))
					{
						callBackNet.telephonyManager = ((TelephonyManager)callBackNet.context.getSystemService(Context.TELEPHONY_SERVICE));
						callBackNet.initService();
					}
					break;
				}
				default:
					// The failure alert shows the reply's exception text, with a retry button and
					// a back button that closes the screen.
					PSAlertView.showAlertView(callBackNet.context, "呼叫失败", h9_cs_json.JSON_getString(response, "exception", ""), "重呼", new RetryCallListener(this), new String[] { "返回" }, new PSAlertView.OnAlertViewClickListener[] { new CloseScreenListener(this) }, Boolean.valueOf(false)).show();
					break;
			}
		}

		// 确认后重新呼叫
		static class RetryCallListener implements PSAlertView.OnAlertViewClickListener {
			final CallBackReplyHandler callback;

			RetryCallListener(CallBackReplyHandler callback)
			{
				this.callback = callback;
			}

			@Override
			public void OnAlertViewClick()
			{
				// A retry starts a new request thread and a new reply handler.
				callback.callBackNet.Call_To_Server();
			}
		}

		// 取消后关闭界面
		static class CloseScreenListener implements PSAlertView.OnAlertViewClickListener {
			final CallBackReplyHandler callback;

			CloseScreenListener(CallBackReplyHandler callback) {
				this.callback = callback;
			}

			@Override
			public void OnAlertViewClick()
			{
				callback.callBackNet.finish();
			}
		}
	}

	// Runs on a worker thread: it waits one second, calls the server and sends the reply string to
	// the handler under the GetMsg key.
	static class CallBackRequest
		implements Runnable
	{
		final h9_Win_CallBack_Net callBackNet;
		private final Handler handler;

		CallBackRequest(h9_Win_CallBack_Net callBackNet, Handler handler)
		{
			this.callBackNet = callBackNet;
			this.handler = handler;
		}

		@Override
		public void run()
		{
			try
			{
				Thread.sleep(1000L);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("GetMsg", h9_cs_api.CallBack(callBackNet.context, "", h9_Win_CallBack_Net.CallTopNumber, null));
				message.setData(bundle);
				handler.sendMessage(message);
			}
			catch (InterruptedException e)
			{
				// When interrupted no message is sent, so the ring animation is never cleared.
				e.printStackTrace();
			}
		}
	}

	// Reacts to the first ringing state whatever the incoming number; other states go to the
	// default handling.
	static class AutoAnswerListener extends PhoneStateListener
	{
		final h9_Win_CallBack_Net callBackNet;

		AutoAnswerListener(h9_Win_CallBack_Net callBackNet)
		{
			this.callBackNet = callBackNet;
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			switch (state)
			{
			// ringing
			case TelephonyManager.CALL_STATE_RINGING:
			{
				h9_application application = (h9_application)callBackNet.getApplication();
				if (application.getAoplicationNeedAutoAnswer())
				{
					String[] autoAnswerParts = h9_cs_SharedPre.Prs_Get_String(callBackNet.context, "APPSP_Setting_AutoAnswer", "").split("⊕");
					// The second ⊕ field is parsed as an int, for example "true⊕2" gives 2; with
					// only one field the type is 0.
					int answerType = autoAnswerParts.length > 1 ? Integer.parseInt(autoAnswerParts[1]) : 0;
					h9_cs_SharedPre.Prs_Get_Int(callBackNet.context, "USET_AutoAnswerType", answerType);
					try
					{
						// If iTelephony is null or the method is missing, the exception leads to
						// the simulated headset presses.
						callBackNet.iTelephony.getClass().getMethod("answerRingingCall").invoke(callBackNet.iTelephony); // 新系统已无此方法，失败时模拟耳机接听
					}
					catch (Exception e)
					{
						e.printStackTrace();
						callBackNet.autoAnswerPhoneLong();
					}
				}
				// Listening stops and the flag is cleared after one ringing event, so later calls
				// are left alone.
				callBackNet.telephonyManager.listen(this, LISTEN_NONE);
				application.setAoplicationNeedAutoAnswer(false);
				callBackNet.finish();
				break;
			}
			default:
				super.onCallStateChanged(state, incomingNumber);
				break;
			}
		}
	}

	// Passes the background image's tag, set from the fdo field in Reload_DialTopAD, to
	// h9_cs_Do.Do.
	static class CallBgClickListener
		implements View.OnClickListener
	{
		final h9_Win_CallBack_Net callBackNet;

		CallBgClickListener(h9_Win_CallBack_Net callBackNet)
		{
			this.callBackNet = callBackNet;
		}

		@Override
		public void onClick(View view)
		{
			h9_cs_Do.Do(callBackNet.context, callBackNet.imageView_callbg.getTag().toString());
		}
	}
}
