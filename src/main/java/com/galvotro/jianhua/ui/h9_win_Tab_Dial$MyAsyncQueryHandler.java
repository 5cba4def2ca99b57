package com.galvotro.jianhua.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.pb.CallLogBean;

import java.util.ArrayList;
import java.util.Date;

class h9_win_Tab_Dial$MyAsyncQueryHandler extends AsyncQueryHandler {
	final h9_win_Tab_Dial dial;

	public h9_win_Tab_Dial$MyAsyncQueryHandler(
			h9_win_Tab_Dial paramh9_win_Tab_Dial, ContentResolver paramContentResolver) {
		super(paramContentResolver);
		dial = paramh9_win_Tab_Dial;
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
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
