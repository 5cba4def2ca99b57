/*
 * Fills the phone's call log and opens the tab host so the number-location data downloads. It then
 * opens the call-log screen on its own and checks its rows, icon and location text. It also checks
 * that a long press on an unsaved number asks to save it, and that a tap places a call back.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog.Calls;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Call-log tab: rows with type, time and number location; tap → call-back; long-press unsaved → save. */
@RunWith(RobolectricTestRunner.class)
public class CallLogTabTest {
	static final String ME = "13800138000";
	Application ctx;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
		// Logs ME in, with the server and local data, before any screen starts.
		PhoneData.login(ctx, ME, 5);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
		// Clears PhoneData's state for this package once the server has stopped.
		PhoneData.dropGsd(ctx.getPackageName());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsTapAndSave() throws Exception {
		// One hour back, so the newest row is 张三's incoming call; the other calls are one and two
		// minutes older.
		long when = System.currentTimeMillis() - 3600000;
		PhoneData.call("18600101234", "张三", Calls.INCOMING_TYPE, when, 75);
		PhoneData.call("13312345678", null, Calls.MISSED_TYPE, when - 60000, 0);
		PhoneData.call("18600101234", "张三", Calls.OUTGOING_TYPE, when - 120000, 30); // 同号只留最近一条
		AppHost host = new AppHost();
		host.start(new Intent(ctx, h9_win_Tab_Host.class)); // 主界面启动时下载归属地库
		host.run(20);
		host.start(new Intent(ctx, h9_win_Tab_CallLog.class));
		host.run(10);
		ListView list = (ListView) host.front().findViewById(R.id.listView1);
		// Three calls over two numbers give two rows; the older outgoing call to 18600101234 is
		// dropped.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(PhoneData.last.get("calls").isClosed()); // 查询完即关闭游标
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("张三", text(row, R.id.tv_name_item_listview_contact));
		assertEquals(h9_cs_main.GetTimeJG(ctx, new Date(when)), text(row, R.id.tv_time_item_listview_dial_call_log));
		// The incoming type picks the blue call icon, checked through the resource id the drawable
		// was made from.
		assertEquals(R.drawable.ic_blue_call, shadowOf(((ImageView) row.findViewById(
				R.id.im_calltype_item_listview_dial_call_log)).getBackground()).getCreatedFromResId());
		// The location text fills in later, so the row is rebuilt on each pass: up to 100 passes
		// of a 100 ms sleep plus one step, about 10 s at most.
		for (int i = 0; i < 100 && !text(row, R.id.txt_guishudi_item_listview_dial_call_log).equals("北京 联通"); i++) {
			Thread.sleep(100); // 归属地库下载解压
			row = list.getAdapter().getView(0, null, list);
			host.run(1);
		}
		assertEquals("北京 联通", text(row, R.id.txt_guishudi_item_listview_dial_call_log));

		View unsaved = list.getAdapter().getView(1, null, list);
		assertEquals("长按保存", text(unsaved, R.id.tv_number_item_listview_contact));
		// The touch goes to the laid-out child at position 1, not to an adapter-built view, so its
		// top and height give a real y.
		View child = list.getChildAt(1);
		long t = SystemClock.uptimeMillis();
		float y = child.getTop() + child.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0)); // 长按
		// One second of looper time passes the long-press timeout before the up event arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		Intent save = shadowOf(ctx).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, save.getAction());
		assertEquals("13312345678", save.getStringExtra("phone"));
		assertNull(shadowOf(ctx).getNextStartedActivity()); // 长按不呼出

		// A plain click on row 0 calls 张三 back; run lets the call-back screen start.
		list.performItemClick(row, 0, 0);
		host.run(20);
		assertTrue(host.front() instanceof h9_Win_CallBack_Net);
		assertTrue(StandInServer.callbacks().get(0).startsWith(ME + ",18600101234,"));
	}
}
