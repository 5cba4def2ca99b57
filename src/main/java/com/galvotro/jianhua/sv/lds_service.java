/*
 * Shows a full-width overlay window at the top of the screen during an incoming call, filled with
 * the name, number and photo of the contact that matches a number held by the application object.
 * onCreate inflates the layout, does a first contact lookup, builds the window parameters and then
 * registers a call-state listener through initService. The window is attached only when the phone
 * starts ringing within 30 seconds after the application's recorded time. It is detached when the
 * call returns to idle or the close button is pressed. The isAdded flag, shared by these paths,
 * keeps addView and removeView paired.
 */
package com.galvotro.jianhua.sv;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;
import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class lds_service extends Service{

	public static final String OPERATION = "operation"; //操作参数的键，两个值：隐藏和显示
	public static final int OPERATION_SHOW = 100;//显示
	public static final int OPERATION_HIDE = 101;//隐藏
	
	LinearLayout mFloatLayout; //全局的LinearLayout
	static WindowManager wm; //窗体管理器
	static WindowManager.LayoutParams params; //窗口管理器的布局
	// 声明控件
	TextView textView_lds_name;
	TextView textView_lds_number;
	ImageView imageView_lds_head;
	ITelephony iTelephony;
	TelephonyManager telephonyManager;
	PhoneStateListener stateListener;
	
	/**
	 * Tracks whether mFloatLayout is currently attached to wm: the ringing branch adds the view
	 * only while this is false, and each removal path resets it so a later ring can attach the
	 * view again.
	 */
	boolean isAdded=false;
	/**
	 * Column order here fixes the index constants below: DISPLAY_NAME is 0, NUMBER 1, PHOTO_ID 2
	 * and CONTACT_ID 3.
	 */
	private static final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME,
        Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };
	
	private static final int PHONES_DISPLAY_NAME_INDEX = 0;
	private static final int PHONES_CONTACT_ID_INDEX = 3;
	private static final int PHONES_PHOTO_ID_INDEX = 2;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		createFloatView();
	}
    
    /**
	 * 创建悬浮窗
	 */
	private void createFloatView(){
		// Inflating with a null parent leaves the root without layout params; the window
		// parameters built at the end of this method supply its size when it is added.
		mFloatLayout = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.lds_win, null);
		h9_application application = (h9_application) getApplication();
		textView_lds_name=(TextView) mFloatLayout.findViewById(R.id.lds_win_name); 
		textView_lds_number=(TextView) mFloatLayout.findViewById(R.id.lds_win_num);
		imageView_lds_head=(ImageView) mFloatLayout.findViewById(R.id.lds_win_head); 
		
		// This starts as the stored number and is replaced by a contact's display name for each
		// matching row.
		String NAME=application.getLDS_Number();
		ContentResolver resolver = getContentResolver();
		String ss = "data1 like ?";
		// The number is matched as a plain substring of data1 with no wildcards between digits,
		// unlike the ringing lookup, so a number stored with separators may not match and the
		// number itself stays as the name.
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, ss, new String[] { "%" + NAME + "%" },null);
		if (phoneCursor != null) {
            // Each matching row overwrites the name and the photo, so with several matches the
            // last row returned decides what is shown.
            while (phoneCursor.moveToNext()) {
            	Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                String phoneName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
                // When the photo id is above zero, the picture is streamed from the contact URI
                // built from the contact id; otherwise a bundled placeholder drawable is used.
                if (photoid > 0) {
                	NAME = phoneName;
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,contactid);
                    Bitmap contactPhoto = BitmapFactory
                            .decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(resolver,uri));
                    imageView_lds_head.setImageBitmap(contactPhoto);
                }
                else
                {
                	NAME = phoneName;
                	Bitmap contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.mic_contactdetail);
                    imageView_lds_head.setImageBitmap(contactPhoto);
                }
            }
            phoneCursor.close();
		}
		
		ImageButton closeButton =(ImageButton) mFloatLayout.findViewById(R.id.lds_win_close);
		//设置关闭按钮的点击事件监听器
		closeButton.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) {	
				// Removes the window without checking isAdded, then clears the flag so the next
				// ringing event can attach it again.
				wm.removeView(mFloatLayout);
				isAdded = false;
			}
		});
		//设置悬浮框各控件的显示内容
		textView_lds_number.setText(application.getLDS_Number());
		textView_lds_name.setText(NAME);
                
		//设置事件监听器
		mFloatLayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
			}
		});
				
		// wm and params are static, so they are shared across instances and overwritten each time
		// onCreate runs.
		wm=(WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE); 
		params = new WindowManager.LayoutParams(); 
		/*
		 *   总是出现在应用程序窗口之上。  
		 * */           
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;  
		/*
		 *   设置图片格式，效果为背景透明 
		 * */
		params.format = PixelFormat.RGBA_8888;   
		/*
		 *   设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作） 
		 * */
		params.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; 
		/*
		 * 调整悬浮窗口至左上角 */
		params.gravity = Gravity.LEFT | Gravity.TOP; //悬浮窗口"左上侧"
		// 以屏幕左上角为原点，设置x、y初始值
		params.x = 0; 
		params.y = 0;
		params.width = WindowManager.LayoutParams.MATCH_PARENT; //横向宽度充满
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
		// This must come after wm and params are set, because the listener it registers uses both
		// as soon as a call state arrives.
		initService();
		
	}
	
	/**
	 * 初始化服务
	 */
	private void initService(){
		// 取得电话服务
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// 取得ITelePhony的代理对象
		try {
			//反射取得ITelephony的代理对象
			Method m = TelephonyManager.class.getDeclaredMethod("getITelephony");
			// getITelephony is not public, so it must be made accessible before it is invoked; any
			// reflection failure is only printed and leaves iTelephony null.
			m.setAccessible(true);
			iTelephony = (ITelephony) m.invoke(telephonyManager);
	    }catch (SecurityException e) {
	        e.printStackTrace();
	    }catch (NoSuchMethodException e) {
	        e.printStackTrace();
	    }catch (IllegalArgumentException e) {
	    	e.printStackTrace();
	    }catch (IllegalAccessException e) {
	    	e.printStackTrace();
	    }catch (InvocationTargetException e) {
	    	e.printStackTrace();
	    }
		
		stateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// Only idle and ringing are handled; offhook falls to default, so an answered call
				// keeps the window visible until the call returns to idle.
				switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					//挂断
					if(isAdded){
						textView_lds_name.setText("");
						wm.removeView(mFloatLayout);
						isAdded = false;
					}
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					//来电
					if(!isAdded){
						h9_application application = (h9_application) getApplication();
						// 仅在记录时间之后30秒内显示悬浮窗
						long t=(System.currentTimeMillis() / 1000);
						if ( t-application.getLDS_JG_time() > 0 & t-application.getLDS_JG_time() < 30 ) {
							// The view is attached before the lookup, so it appears even if the
							// query finds nothing.
							wm.addView(mFloatLayout, params);
							String NAME = application.getLDS_Number();
							
							Uri contactUri = Phone.CONTENT_URI;
							final String[] PHONES_PROJECTION = new String[] {
									Phone._ID,
									Phone.DISPLAY_NAME,
									Phone.NUMBER,
									Phone.SORT_KEY_PRIMARY,
									Phone.CONTACT_ID,
									Phone.PHOTO_ID,
									Phone.LOOKUP_KEY };
							// 获得SDK版本
							int api=0;
							try {
								// The string SDK field is parsed to an integer; a parse failure
								// leaves api at 0, which skips the wildcard loop below.
								api=Integer.valueOf(android.os.Build.VERSION.SDK);
							} catch (NumberFormatException e) {
								api=0;
							}
							// 号码的每一位之间插入通配符
							String newNAME = "";
							// Each character is followed by %, so 123 becomes 1%2%3% and the final
							// pattern %1%2%3%% also matches numbers stored with other characters
							// between the digits; below this version newNAME stays empty and the
							// pattern is %%.
							if (api >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
								for (int i = 0; i < NAME.length(); i++) {
									String idstr = NAME.substring(i, i + 1);
									newNAME += idstr + "%";
								}
							}
							
							ContentResolver cr = getContentResolver();

							// 按号码查询联系人
							String ss =  "data1 like ?"; 
							Cursor phoneCursor = getContentResolver().query(contactUri,PHONES_PROJECTION, ss, new String[] { "%" + newNAME + "%" },null);
							// This starts as the raw number, so the name field still has text when
							// no row matches.
							String dispName = NAME;
							if (phoneCursor != null && phoneCursor.getCount()>0)
							{
								phoneCursor.moveToFirst();
								// 循环遍历
								for (int i = 0; i<phoneCursor.getCount(); i++) 
								{
									phoneCursor.moveToPosition(i);
									// This local projection differs from the class-level one: 1 is
									// DISPLAY_NAME, 4 is CONTACT_ID (read as an int and widened to
									// long) and 5 is PHOTO_ID.
									Long contactid = (long) phoneCursor.getInt(4);
									dispName = phoneCursor.getString(1);
									Long photoid = phoneCursor.getLong(5);
									if (photoid > 0) 
									{
										Uri uri =ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,contactid);
										Bitmap contactPhoto =BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(cr, uri));
										imageView_lds_head.setImageBitmap(contactPhoto);
									}
									else {
										Bitmap contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.mic_contact);
										imageView_lds_head.setImageBitmap(contactPhoto);
									}
								}
							}
							else
							{
								Bitmap contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.mic_contact);
								imageView_lds_head.setImageBitmap(contactPhoto);
							}
							if (phoneCursor != null) {
								phoneCursor.close();
							}
							// A blank display name falls back to the number.
							if (dispName.equals("")) {dispName=NAME;}
							
							textView_lds_name.setText(dispName);
							textView_lds_number.setText(NAME);
							// Clearing the number and moving the recorded time to 1900000000 makes
							// the time difference negative on later rings until the clock passes
							// that value, so one record shows the window at most once.
							application.setLDS_Number("");
							application.setLDS_JG_time(1900000000);
							isAdded = true;
						}
					}
					break;
				default:
					break;
				}
				super.onCallStateChanged(state, incomingNumber);
			}
			
		};
		// Call-state changes drive the window; the data-connection flag is also requested, but no
		// data callback is overridden in this listener.
		telephonyManager.listen(stateListener,
				PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
		
		
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }
	@Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }



}
