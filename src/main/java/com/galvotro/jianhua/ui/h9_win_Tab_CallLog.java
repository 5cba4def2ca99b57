/*
 * Shows the device's recent call log as a list with one row per distinct number; tapping a row
 * places a call, and long-pressing a number with no saved name opens the contact insert-or-edit
 * screen. Each onResume first deletes log rows whose number is '-1', '-2' or empty, then starts an
 * asynchronous query. MyAsyncQueryHandler turns the returned cursor into CallLogBean rows in the
 * list field and hands them to setAdapter, which binds them and installs the click listeners.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_Dial_CallLog;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.pb.CallLogBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("HandlerLeak")
public class h9_win_Tab_CallLog extends Activity {

	Context context;

	h9_adp_Tab_Dial_CallLog adapter;

	List list;

	List list2;

	private ListView callLogList;

	TextView textView1;

	private AsyncQueryHandler asyncQuery;

	/**
	 * Builds a new adapter on each completed query and registers both listeners again, replacing
	 * the earlier ones; the listeners read the adapter field, so they always see the latest rows.
	 */
	final void setAdapter(List contactInfoList) {
		adapter = new h9_adp_Tab_Dial_CallLog(h9_win_Tab_CallLog.this,
				contactInfoList);
		callLogList.setAdapter(adapter);

		// 必须要设置，否则无法单击
		callLogList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {
				CallLogBean item = (CallLogBean) adapter.getItem(position);
				// getNumber2 always holds the raw number, while getNumber may have been replaced
				// by the marker text for unnamed entries.
				h9_cs_callout.CallOut_Single(context,item.getName(), item.getNumber2(),0,false);
			}
		});
		
		// 长按未保存名字的号码时，可将其添加至手机通讯录
		callLogList.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView parent, View view,
					int position, long id) {
				CallLogBean item = (CallLogBean) adapter.getItem(position);
				
				// onQueryComplete sets this marker text only when the cached name is null or
				// empty, so only unsaved numbers reach the insert intent.
				if(item.getNumber().equals("长按保存")){
					Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT); 
					intent.setType("vnd.android.cursor.item/contact");
					intent.putExtra("phone", item.getNumber2()); 
					h9_win_Tab_CallLog.this.context.startActivity(intent);
					return true; // 已处理，不再当作单击呼出
				}
				
				// Returning false marks the long press as not consumed.
				return false;
			}
		});
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.h9_win_tab_calllog);
		context = this;
		callLogList = (ListView) findViewById(R.id.listView1);

		// 初始化FONT
		h9_application ff = (h9_application) h9_win_Tab_CallLog.this
				.getApplication();
		TextView faicon = (TextView) findViewById(R.id.faicon);
		faicon.setTypeface(ff.getFAFONT());

	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new handler is created on every resume.
		asyncQuery = new MyAsyncQueryHandler(getContentResolver());

		// 删除号码为 -1、-2 或空的通话记录
		h9_win_Tab_CallLog.this.getContentResolver().delete(
				Calls.CONTENT_URI, " NUMBER='-1' or  NUMBER='-2' or  NUMBER='' ", null);

		Uri uri = Calls.CONTENT_URI;
		
		String[] projection = { Calls.DATE, Calls.NUMBER, Calls.TYPE, Calls.CACHED_NAME, Calls._ID };
		// Keeps only numbers whose first character is a digit 0 to 9, so a number starting with
		// '+' is not listed.
		String where = " NUMBER like'1%' or NUMBER like'2%' or NUMBER like'3%'  or NUMBER like'4%'  or NUMBER like'5%'  or NUMBER like'6%'  or NUMBER like'7%'  or NUMBER like'8%'  or NUMBER like'9%'  or NUMBER like'0%'  ";
		
		// The limit and offset are appended to the sort order, so at most the 200 newest rows are
		// returned; the token and cookie are not used by the handler.
		asyncQuery.startQuery(0, null, uri, projection, where, null,
				" date DESC  limit 200 offset 0  ");

	}

	class MyAsyncQueryHandler extends AsyncQueryHandler {

		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);
		}

		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			// On a null or empty cursor, no adapter is set, so the previously shown rows stay.
			if (cursor != null && cursor.getCount() > 0) {

				list = new ArrayList();
				list2 = new ArrayList();

				cursor.moveToFirst();

				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					Date date = new Date(cursor.getLong(cursor
							.getColumnIndex(android.provider.CallLog.Calls.DATE)));
					
					String number = cursor
							.getString(cursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
					
					int type = cursor
							.getInt(cursor.getColumnIndex(android.provider.CallLog.Calls.TYPE));
					
					String name = cursor.getString(cursor
							.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME));

					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					
					CallLogBean contact = new CallLogBean();
					
					contact.setId(id);
					
					contact.setNumber2(number);
					contact.setNumber(number);
					contact.setName(name);

					// 因为有些数字是没有保存名字的，这里要将名字显示，否则不方便用户识别
					if (name == null || "".equals(name)) {
						contact.setName(number);
						
						// 标记为未保存的号码，长按时可添加至通讯录
						contact.setNumber("长按保存");
					}

					contact.setType(type);
					contact.setDate(h9_cs_main.GetTimeJG(context, date));

					// list2 holds raw numbers, and rows arrive newest first, so only the newest
					// call per number is kept; for example, three calls from one number give one
					// row dated with the latest call.
					if (!list2.contains(number)) {
						list.add(contact);
						list2.add(number);
					}
				}

				if (list.size() > 0) {
					setAdapter(list);
				}
			}
			// Closes the cursor whether or not any rows were read.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
