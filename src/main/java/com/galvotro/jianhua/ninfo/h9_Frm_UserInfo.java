/*
 * Lists the phone numbers of the contact whose display name was passed in, each marked online or
 * offline, and calls the tapped number. onCreate keeps the application context in a static field
 * that both loaders use; onCreateView reads the name argument and, when the APPSP_SipTXLshibie
 * setting is true, first asks a server which numbers are online, otherwise builds the list at
 * once. The online path collects the numbers, fetches the status on a worker thread and, in a
 * main-thread Handler, stores the comma-separated reply in OnLineList before calling
 * LoadUserPhone, which reads that field to set each row's flag.
 */
package com.galvotro.jianhua.ninfo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_NumInfo_XQ;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.cs.h9_cs_config;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * com.galvotro.jianhua.ninfo.h9_Frm_UserInfo
 * UI-列表-个人信息
 */
@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class h9_Frm_UserInfo extends ListFragment
{
	// Column 3 is the contact id, which both loaders read by position.
	private static final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID };
	public static final String DISPLAY_NAMES = "DISPLAY_NAME";
	// 联系人名称
	String DISPLAY_NAME = "******";
	
	String OnLineList = "";
	List More_List;
	private h9_adp_Tab_NumInfo_XQ adapter;
	static Context context;
	
	/**
	 * 加载联系人的号码列表
	 */
	public void LoadUserPhone(){
		// Sentinel meaning no matching row was read; it stays unchanged only when the cursor is
		// null or has no rows.
		Long contactid_c=-99999999L;
		ContentResolver resolver = context.getContentResolver();
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, "display_name = ? ", new String[] { String.valueOf(DISPLAY_NAME) }, null);
		// Online numbers match by exact string equality after cleaning, e.g. OnLineList
		// 13800001111,13900002222 gives 13900002222 an isOL of 1.
		String OnLineArr[]=OnLineList.split(",");
		if (phoneCursor != null)
		{
			More_List = new ArrayList();
				// The outer while moves to the first row and the inner do-while consumes that row
				// and all following ones, so each row is read once and the outer loop then exits.
				while (phoneCursor.moveToNext()) //列出所有联系人
				{
					contactid_c = phoneCursor.getLong(3);
					do
					{
						// 得到手机号码
						String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						//清理号码
						phoneNumber = h9_cs_main.ClearPhoneNumber(context, phoneNumber);
						String phones_dec = "手机 | ";
						HashMap map_tab4_nr = new HashMap();
						map_tab4_nr.put("Dec", phones_dec);
						map_tab4_nr.put("Number", phoneNumber);
						Boolean UseOnlineFX = false;
						for(int i=0;i<OnLineArr.length;i++){
							if(phoneNumber.equals(OnLineArr[i])){
								UseOnlineFX=true;
							}
						}
						if(UseOnlineFX){
							map_tab4_nr.put("isOL", "1");
						}else{
							map_tab4_nr.put("isOL", "0");
						}
						More_List.add(map_tab4_nr);
					} while (phoneCursor.moveToNext());
				}
		phoneCursor.close();
		}
		// With no match the list holds one unknown-contact row that uses the name itself as the
		// number, so a bare number passed as the name can still be called.
		if(contactid_c==-99999999L){
			More_List = new ArrayList();
			HashMap map_tab4_zz = new HashMap();
			map_tab4_zz.put("Dec", "未知联系人");
			map_tab4_zz.put("Number", DISPLAY_NAME);
			More_List.add(map_tab4_zz);
		}
		// More_List is always set by this point, either from the cursor or by the unknown-contact
		// branch.
		if (More_List.size() > 0)
		{
			adapter = new h9_adp_Tab_NumInfo_XQ(getActivity(), More_List);
			setListAdapter(adapter);
		}
	}
	
	
	public void TonLineUserPhone()
	{
		try
		{
			// Numbers becomes a comma-separated list, e.g. 13800001111,13900002222; when no
			// contact matches, the name itself is appended so it is still checked.
			String Numbers = "";
			Long contactid_c=-99999999L;
			ContentResolver resolver = context.getContentResolver();
			Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, "display_name = ? ", new String[] { String.valueOf(DISPLAY_NAME) }, null);
			if (phoneCursor != null)
			{
				More_List = new ArrayList();
				// 得到手机号码
				while (phoneCursor.moveToNext()) //列出所有联系人
				{
					contactid_c = phoneCursor.getLong(3);
					do
					{						
						String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						//清理号码
						phoneNumber = h9_cs_main.ClearPhoneNumber(context, phoneNumber);
						if(Numbers.equals("")){
							Numbers = phoneNumber;
						}else{
							Numbers  = Numbers + "," + phoneNumber;
						}
					} while (phoneCursor.moveToNext());
				}
		phoneCursor.close();
		}
		if(contactid_c==-99999999L){
			if(Numbers.equals("")){
				Numbers  = DISPLAY_NAME;
			}else{
				Numbers  = Numbers + "," + DISPLAY_NAME;
			}
		}
		if(Numbers.length()>0){
			//使用线程
            final Handler handler = new Handler(){
                    public void handleMessage(Message msg){
                            super.handleMessage(msg);
                            String GetMsg = msg.getData().getString("GetMsg").trim();
                            // A missing or unparsable retCode falls back to 500, so only an
                            // explicit 0 updates OnLineList; the list is rebuilt either way,
                            // keeping the previous OnLineList after a failure.
                            int retCode = h9_cs_json.JSON_getInt(GetMsg, "retCode", 500);
                            if(retCode == 0){
                            	String OnLine = h9_cs_json.JSON_getString(GetMsg, "online", ""); 
                            	OnLineList = OnLine;
                            }
                            LoadUserPhone();
                    }
            };
            //获取在线状态
            final String numberlist =Numbers;
            new Thread(new Runnable(){
            	public void run(){
            		try
            		{
        				//plist   号码列表
        				//hjqz    呼叫前缀
            			String DecJsonGet = MessageFormat.format(h9_cs_api.API_MainURL+"onlinehj&plist={0}&hjqz={1}",
            					numberlist,h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipCallInQZ", ""));
            			String over_str = h9_cs_main.HttpGet(DecJsonGet,h9_cs_config.GetError_JSON_NetError_str);
            			Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putString("GetMsg", over_str);
                        msg.setData(data);
                        handler.sendMessage(msg);
            		}catch (Exception ex)
            		{
            		}
            	}
            }).start();			
		}




		
		}catch(Exception ql){
			// Any failure while gathering numbers falls back to the plain list without online
			// status.
			LoadUserPhone();
		}
	}
	
	
	
	// An instance method that builds a new fragment carrying the name under DISPLAY_NAMES;
	// onCreateView reads it back.
	public  h9_Frm_UserInfo newInstance(String num){
	    h9_Frm_UserInfo fragment = new h9_Frm_UserInfo();
	    Bundle args = new Bundle();
	    //传参调用者
		args.putString(DISPLAY_NAMES, num); 		
	    fragment.setArguments(args);
	    return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext(); // 静态字段不持有界面
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// 加载布局文件
		View v = inflater.inflate(R.layout.h9_frm_gird, container, false);
		//传参调用者
		Bundle args = getArguments();  
        if (args != null) {  
        	DISPLAY_NAME = args.getString(DISPLAY_NAMES);        }  
        if(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_SipTXLshibie", "false").equals("true")){
        	TonLineUserPhone();
        }else{
        	LoadUserPhone();
        }
		return v;
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// 获取点击的组信息
		Map tab4 = (Map) adapter.getItem(position);
		// Calls the tapped row's number, which for the unknown-contact row is the name string
		// itself.
		h9_cs_callout.CallOut_Single(context, DISPLAY_NAME,tab4.get("Number").toString(),0,false);
	}
	
}
