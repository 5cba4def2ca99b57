/*
 * Builds a logged-in user with a balance of 5 and a contact 张三 with two numbers. Only 18600101234
 * has a server account; 13312345678 is added as a bare phone row. One outgoing call of 75 seconds
 * to the first number was placed a minute ago. The test first opens the tab host so the
 * number-location database is fetched and unpacked, because the history row's location comes from
 * it. It then opens the number info screen by display name. Tapping the second number must send a
 * call-back request whose record starts with the user's number and the tapped number.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.CallLog.Calls;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ninfo.h9_win_NumberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Number info: the contact's numbers (online marked, tap → call) and the call history with location and duration. */
@RunWith(RobolectricTestRunner.class)
public class NumberInfoTest {
	/**
	 * The logged-in user, who is also the caller in the call-back record checked at the end.
	 */
	static final String ME = "13800138000";
	Application ctx;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
		// login() also picks call-back mode and creates empty provider tables. The contact and
		// call inserts below need those tables, so they must come after it.
		PhoneData.login(ctx, ME, 5);
		// The only difference between the two numbers, and what the online marker on the first row
		// depends on.
		StandInServer.addAccount("18600101234", "pwd");
		PhoneData.contact(1, "张三", "zhang san", "18600101234");
		// Same raw contact 1 as the row from contact(), so the screen finds both numbers under 张三.
		PhoneData.db.execSQL("insert into data(raw_contact_id,contact_id,mimetype,data1,display_name) values(1,1,?,?,?)",
				new Object[] { PhoneData.PHONE, "13312345678", "张三" });
		PhoneData.call("18600101234", "张三", Calls.OUTGOING_TYPE, System.currentTimeMillis() - 60000, 75);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
		// Deletes the downloaded location database so each test fetches its own.
		PhoneData.dropGsd(ctx.getPackageName());
	}

	/**
	 * Throws ClassCastException if the fragment with this id is not a ListFragment.
	 */
	static ListView list(FragmentActivity a, int id) {
		return ((ListFragment) a.getSupportFragmentManager().findFragmentById(id)).getListView();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void numbersAndHistory() throws Exception {
		AppHost host = new AppHost();
		host.start(new Intent(ctx, h9_win_Tab_Host.class)); // 主界面启动时下载归属地库
		host.run(20);
		// Polls up to 100 times at 100 ms for gsd.db, running the app one step each time.
		PhoneData.awaitGsd(host, ctx.getPackageName());
		// "HaveName" set to "1" with the display name selects the contact by name.
		h9_win_NumberInfo info = (h9_win_NumberInfo) host.start(new Intent(ctx, h9_win_NumberInfo.class)
				.putExtra("HaveName", "1").putExtra("BUNDLE_DISPLAY_NAME", "张三"));
		host.run(20);

		ListView phones = list(info, R.id.numinfo_phones);
		// One row for each of 张三's two phone rows.
		assertEquals(2, phones.getAdapter().getCount());
		View first = phones.getAdapter().getView(0, null, phones);
		assertEquals("18600101234", text(first, R.id.tv_number_item_listview_contact));
		assertEquals(View.VISIBLE, first.findViewById(R.id.btn_online_item_listview_contact).getVisibility());
		// Without a server account the online button is GONE, not just hidden.
		assertEquals(View.GONE, phones.getAdapter().getView(1, null, phones)
				.findViewById(R.id.btn_online_item_listview_contact).getVisibility());

		ListView history = list(info, R.id.numinfo_history);
		View call = history.getAdapter().getView(0, null, history);
		// Looked up for 18600101234 in the unpacked location database.
		assertEquals("北京/联通", text(call, R.id.txt_guishudi_item_listview_dial_call_log));
		assertEquals(h9_cs_main.formatSecond(75), text(call, R.id.tv_time_item_listview_dial_call_log));

		// Position 1 is the number with no account, so the call-back is not tied to the online
		// state.
		phones.performItemClick(phones.getAdapter().getView(1, null, phones), 1, 1);
		host.run(20);
		// The app is in call-back mode, so tapping a number goes to the server as a call-back
		// request rather than a direct SIP call.
		assertTrue(StandInServer.callbacks().get(0).startsWith(ME + ",13312345678,"));
	}
}
