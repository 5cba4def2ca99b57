/*
 * Shows the latest call-log entries whose cached name equals the name argument, with time, region,
 * duration and call type, and dials the tapped number. onCreateView resets the static region cache
 * and starts an asynchronous call-log query; MyAsyncQueryHandler.onQueryComplete turns the cursor
 * into row maps and installs the adapter. Regions come from GetHisGSD, which asks GSD.GetGSD once
 * per distinct number and reuses the stored text after that. The cache lists and the application
 * context are static, so every instance shares them, and onCreate and onCreateView must have set
 * them before a query completes.
 */
package com.galvotro.jianhua.ninfo;

import android.annotation.SuppressLint;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_NumInfo_Clog;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.gsd.GSD;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询通话记录
 */
@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class h9_Frm_UserPhoneList extends ListFragment{
	public static final String DISPLAY_NAMES = "DISPLAY_NAME"; 		
	// 联系人名称
	String DISPLAY_NAME="******";
	List More_List;
	/**
	 * 去掉多次查询归属地
	 */
	private static List list_number;
	// list_number and list_gsd are parallel lists: the region text at index i belongs to the
	// number at index i.
	private static List list_gsd;
	public static String GetHisGSD(String pNumber)
	{
		// A cached number is found by a linear scan for its first index, so a number seen before
		// returns its stored text without querying the database again.
		if (list_number.contains(pNumber))
		{
			String msg = "";
			int CountN = list_number.size();
			for (int i = 0; i < CountN; i++)
			{
					if (list_number.get(i).equals(pNumber))
					{						
						msg = (String) list_gsd.get(i);
						break;
					}
			}
			return msg;
		} else
		{
			String[] msFny = GSD.GetGSD(context, pNumber);
			// Region and type are joined with a slash, e.g. {A-B, carrier, empty} gives
			// A-B/carrier, and an all-empty result gives a single slash.
			String thisGSD_str  = msFny[0]+"/"+msFny[1];
			list_number.add(pNumber);
			list_gsd.add(thisGSD_str);
			return thisGSD_str;
		}
	}
	
	
	public  h9_Frm_UserPhoneList newInstance(String num){
	    h9_Frm_UserPhoneList fragment = new h9_Frm_UserPhoneList();
	    Bundle args = new Bundle();
	    //传参调用者
		args.putString(DISPLAY_NAMES, num); 		
	    fragment.setArguments(args);
	    return fragment;
	}
	
	h9_adp_Tab_NumInfo_Clog adapter;
	static Context context;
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
		Uri uri = Calls.CONTENT_URI;  
		String[] projection = { 				Calls.DATE, // 0 通话时间
												Calls.NUMBER, // 1 电话号码
												Calls.TYPE, // 2 通话类型
												Calls.CACHED_NAME, // 3 通路里对应联系人名字，没有为null
												Calls._ID, // 4
												Calls.CACHED_NAME, // 5
												Calls.DURATION // 6 通话时长，单位：秒
										};
		//归属地数据 初始化（查询完成时要用）
		list_number =new ArrayList();
		// Both lists are recreated on each view creation, which clears cached regions for all
		// instances, and are then seeded with one placeholder pair.
		list_gsd =new ArrayList();
		//初始加载默认归属地
		list_number.add("初始号码");
		list_gsd.add("初始归属地");
		asyncQuery = new MyAsyncQueryHandler(context.getContentResolver());
		// 条件、参数、排序
		String selection = " name = ? ";
		String[] selectionArgs = { String.valueOf(DISPLAY_NAME) };
		// The limit clause rides inside the sort text, asking for the 50 newest calls.
		String sortOrder = " date DESC" + "  limit 50 offset 0  ";  
		asyncQuery.startQuery(0, null, uri, projection, selection,selectionArgs, sortOrder);
		
		return v;
	}
	
	// 显示查询
	@SuppressWarnings("static-access")
	private AsyncQueryHandler asyncQuery; 	
	//=====================================================================查询历史记录
	class MyAsyncQueryHandler extends AsyncQueryHandler  
	{  
	    public MyAsyncQueryHandler(ContentResolver cr) {  
	        super(cr);  
	    }  
	    // call this method after finished querying  
	    @Override  
	    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {  
	        // A null or empty cursor leaves the list and adapter unchanged; the cursor is closed
	        // in both cases.
	        if ((cursor !=null) && (cursor.getCount() > 0)) 
	        { // 若有数据  
	        	More_List = new ArrayList();
	            cursor.moveToFirst(); // 光标移动到第一个位置  
	            int Curs_Count=cursor.getCount();
	            for (int j = 0; j < Curs_Count; j++) 
	            {
	            	cursor.moveToPosition(j);
		                // 获取通话日期  
	            	Date date = new Date(cursor.getLong(cursor.getColumnIndex(Calls.DATE)));  
		                // 获取电话号码  
		            String number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER));  
		                // 通话类型  
		            int type = cursor.getInt(cursor.getColumnIndex(Calls.TYPE)); 
		                // cached名字  
		            String cachedName = cursor.getString(cursor.getColumnIndex(Calls.CACHED_NAME));  
		                // 通话记录id  
		            int CallLog_id = cursor.getInt(cursor.getColumnIndex(Calls._ID));  
		            // 通话时长  
		            String duration_temp = cursor.getString(cursor.getColumnIndex(Calls.DURATION));
		            String call_durationStr = "0";
		            try
		            {
		            	// Duration is parsed as seconds; a null or non-numeric value throws, is
		            	// caught and leaves 0, as does a null result from formatSecond.
		            	call_durationStr = h9_cs_main.formatSecond(Double.parseDouble(duration_temp));
		            } catch (Exception ex){}
		            if(call_durationStr == null ){call_durationStr="0";}
		            // 格式化输出  
		            HashMap map_HBC_Clog = new HashMap();
		            map_HBC_Clog.put("call_time", h9_cs_main.GetTimeJG(context,date));
		            // Each row goes through the cache, so repeated calls from the same number cost
		            // one region lookup.
		            map_HBC_Clog.put("call_gsd", GetHisGSD(number));
		            map_HBC_Clog.put("call_longtime", call_durationStr); 
		            map_HBC_Clog.put("call_number", number);
		            map_HBC_Clog.put("call_type", type); //1 呼入  2 呼出 3未接
		            More_List.add(map_HBC_Clog);	            	
	            }
	            // 数据加载完成  
	            if (More_List.size() > 0)
	            {
	    			adapter = new h9_adp_Tab_NumInfo_Clog(getActivity(), More_List);
	    			setListAdapter(adapter);
	    		}
	        }       
	        if (cursor != null) {
	        	cursor.close();
	        }
	     }  
	}
	
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// 获取点击的组信息
		Map tab4 = (Map) adapter.getItem(position);
		// Dials the number stored with the tapped call entry.
		String number = tab4.get("call_number").toString();
		h9_cs_callout.CallOut_Single(context, DISPLAY_NAME,number,0,false);
	}
	
}
