/*
 * Started service that, on a background thread, reads every phone row of the contacts provider
 * sorted by its primary sort key. It builds one ContactBean per row, so a contact with two numbers
 * gives two beans, and a comma-joined string of the cleaned numbers, stores both on the
 * application object and then stops itself.
 */
package com.galvotro.jianhua.sv;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.pb.ContactBean;

import java.util.ArrayList;
import java.util.List;

/** 读取通讯录：拨号盘T9搜索的联系人列表，及直拨在线查询的号码列表 */
public class h9_sv_T9Service extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start spawns its own reading thread, so the provider query never runs on the main
		// thread.
		new Thread(new Runnable() {
			public void run() {
				List<ContactBean> list = new ArrayList<ContactBean>();
				StringBuilder phones = new StringBuilder();
				try {
					Cursor c = getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone.CONTACT_ID,
							Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID, Phone.SORT_KEY_PRIMARY }, null, null, Phone.SORT_KEY_PRIMARY);
					while (c != null && c.moveToNext()) {
						// A null number becomes an empty string before cleaning.
						String number = h9_cs_main.ClearPhoneNumber(h9_sv_T9Service.this, c.getString(2) == null ? "" : c.getString(2));
						ContactBean bean = new ContactBean();
						bean.setContactId(c.getInt(0));
						bean.setDisplayName(c.getString(1));
						bean.setPhoneNum(number);
						bean.setPhotoId(c.getLong(3));
						bean.setSortKey(c.getString(4));
						list.add(bean);
						// The comma goes only between numbers: cleaned numbers a and b give "a,b".
						phones.append(phones.length() > 0 ? "," : "").append(number);
					}
					if (c != null) c.close();
				} catch (Exception e) {
				}
				// Reached even when the query throws; then the rows read before the failure,
				// possibly none, are still published.
				h9_application application = (h9_application) getApplication();
				application.setContactBeanList(list);
				application.setMyContactPhoneList(phones.toString());
				stopSelf();
			}
		}).start();
		return START_NOT_STICKY;
	}
}
