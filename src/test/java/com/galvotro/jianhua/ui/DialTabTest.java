/*
 * Logs in with a balance, adds one contact and two calls, and opens the tab host; the dial pad is
 * its current tab's activity. Each test drives the pad through its views. Together they check T9
 * matching, call-backs recorded by the server and the recent-calls list. They also cover the
 * balance refresh, the banner and ticker, the SIP status toggle and what happens after the tab is
 * destroyed.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.ocx.scimg.ViewFlow;
import com.galvotro.jianhua.sip0000publiccs.DatabaseHelper;
import com.galvotro.jianhua.sip0000service.SipService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Dial pad tab in the tab host: keys, T9, call-back, recent calls, balance, banner, ticker, SIP status, footer. */
@RunWith(RobolectricTestRunner.class)
public class DialTabTest {
	static final String ME = "13800138000";
	Application ctx;
	AppHost host;
	h9_win_Tab_Host tab;
	h9_win_Tab_Dial dial;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
		PhoneData.login(ctx, ME, 12.5);
		PhoneData.contact(1, "张三", "zhang san", "13912345678");
		long now = System.currentTimeMillis();
		PhoneData.call("13912345678", "张三", Calls.OUTGOING_TYPE, now - 60000, 75);
		PhoneData.call("02087654321", null, Calls.MISSED_TYPE, now - 120000, 0);
		host = new AppHost();
		tab = (h9_win_Tab_Host) host.start(new Intent(ctx, h9_win_Tab_Host.class));
		host.run(30);
		// Read after run(30), so the current tab's activity exists.
		dial = (h9_win_Tab_Dial) tab.getLocalActivityManager().getCurrentActivity();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/**
	 * Looks up num0 to num9 by resource name, so each digit maps straight to its key view; three
	 * steps let the T9 results appear.
	 */
	void keys(String digits) throws Exception {
		for (char c : digits.toCharArray()) {
			dial.findViewById(ctx.getResources().getIdentifier("num" + c, "id", ctx.getPackageName())).performClick();
		}
		host.run(3);
	}

	String text(int id) {
		return ((TextView) dial.findViewById(id)).getText().toString();
	}

	@Test
	public void keysT9AndCallBack() throws Exception {
		ListView t9 = (ListView) dial.findViewById(R.id.listPeople);
		// 9426 matches 张三; one more 9 matches nobody, and delete brings the single match back.
		keys("9426"); // zhan: 张三
		assertEquals(View.VISIBLE, t9.getVisibility());
		assertEquals(1, t9.getAdapter().getCount());
		keys("9");
		assertEquals(0, t9.getAdapter().getCount());
		dial.findViewById(R.id.deleteButton).performClick();
		host.run(3);
		assertEquals("9426", text(R.id.digits));
		assertEquals(1, t9.getAdapter().getCount());
		// Four digits are too few to call, so the front screen stays the tab host.
		dial.findViewById(R.id.Button01).performClick(); // 不足5位不呼出
		host.run(5);
		assertEquals(tab, host.front());

		// Choosing the T9 match calls 张三 back, and the server records the caller, then the callee.
		t9.performItemClick(t9.getAdapter().getView(0, null, t9), 0, 0);
		host.run(20);
		assertTrue(host.front() instanceof h9_Win_CallBack_Net);
		assertTrue(StandInServer.callbacks().get(0).startsWith(ME + ",13912345678,"));
	}

	@Test
	public void footerCallAndAddContact() throws Exception {
		keys("02087654321");
		// The footer button on the host puts the typed number into an insert-or-edit intent.
		tab.findViewById(R.id.textViewFaKefu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent add = shadowOf(ctx).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, add.getAction());
		assertEquals("02087654321", add.getStringExtra("phone"));
		// The 呼叫 label is found in the host's tree and clicked directly, without click's on-screen
		// check.
		AppHost.find(tab.getWindow().getDecorView(), "呼叫").performClick();
		host.run(20);
		assertTrue(host.front() instanceof h9_Win_CallBack_Net);
		assertTrue(StandInServer.callbacks().get(0).startsWith(ME + ",02087654321,"));
	}

	@Test
	public void recentCalls() throws Exception {
		ListView list = (ListView) dial.findViewById(R.id.list);
		// Two rows from the two calls set up; row 0, the newer call, is the saved contact.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(PhoneData.last.get("calls").isClosed()); // 查询完即关闭游标
		View saved = list.getAdapter().getView(0, null, list), unsaved = list.getAdapter().getView(1, null, list);
		assertEquals("张三", ((TextView) saved.findViewById(R.id.tv_name_item_listview_contact)).getText().toString());
		assertEquals("长按保存", ((TextView) unsaved.findViewById(R.id.tv_number_item_listview_contact)).getText().toString());
		// Calls the long-click listener directly, so no touch timing is involved.
		list.getOnItemLongClickListener().onItemLongClick(list, unsaved, 1, 1);
		Intent save = shadowOf(ctx).getNextStartedActivity();
		assertEquals("02087654321", save.getStringExtra("phone"));
		list.performItemClick(saved, 0, 0);
		host.run(20);
		assertTrue(StandInServer.callbacks().get(0).startsWith(ME + ",13912345678,"));
	}

	@Test
	public void balanceBannerTicker() throws Exception {
		// Shows the login balance of 12.5 with the 元 suffix.
		assertEquals("余额：12.5元", text(R.id.textView_DialTopYue));
		StandInServer.addBalance(ME, 10);
		dial.findViewById(R.id.textView_DialTopYue).performClick();
		// Clicking the balance fetches it again; 12.5 plus 10 gives 22.5, polled for up to 40
		// steps.
		for (int i = 0; i < 40 && !text(R.id.textView_DialTopYue).equals("余额：22.5元"); i++) {
			host.run(1);
		}
		assertEquals("余额：22.5元", text(R.id.textView_DialTopYue));
		// The first banner page opens the package screen; only the recorded intent is checked.
		View page = ((ViewFlow) dial.findViewById(R.id.viewFlow)).getChildAt(0); // 顶部广告图
		page.performClick();
		assertEquals(h9_win_Tab_Pay_TaoCan.class.getName(), shadowOf(ctx).getNextStartedActivity().getComponent().getClassName());
		assertEquals("回拨电话，清晰省钱", text(R.id.testtxts));
		assertEquals(View.VISIBLE, dial.findViewById(R.id.testtxt_bg).getVisibility());
		// Typing a digit hides the scrolling banner.
		keys("1"); // 输入号码时隐藏
		assertEquals(View.GONE, dial.findViewById(R.id.DialTopScrollImage).getVisibility());
	}

	@Test
	public void sipStatusOnlineOffline() throws Exception {
		// With SIP never enabled, the status reads 回拨启用.
		assertEquals("回拨启用", text(R.id.textView_dial_Sipzhuangtai)); // USET_SipSet 存为布尔
		h9_cs_SharedPre.Prs_Set_Bollean(ctx, "USET_SipSet", true);
		// Sip_Dial_Start is called directly because the tab is not entered again.
		dial.Sip_Dial_Start();
		host.run(10);
		assertEquals("在线", text(R.id.tab_btn_sipzhuangtai));
		dial.findViewById(R.id.ImageButton_dial_Sipzhuangtai).performClick();
		// Choosing 离线 in the dialog changes the label at once; after 5 steps, account 1 is no
		// longer registered.
		host.click("离线");
		assertEquals("离线,点击上线", text(R.id.tab_btn_sipzhuangtai));
		host.run(5);
		assertFalse(SipService.isRegistered(1));
		// A second tap on the status button brings SIP back online.
		dial.findViewById(R.id.ImageButton_dial_Sipzhuangtai).performClick();
		host.run(10);
		assertEquals("在线", text(R.id.tab_btn_sipzhuangtai));
	}

	@Test
	public void sipWithoutAccount() throws Exception {
		// Opens the app database at version 34 and deletes every SIP account, so there is none to
		// register.
		new DatabaseHelper(ctx, ctx.getString(R.string.DBNAME), 34).getWritableDatabase().execSQL("delete from accounts");
		h9_cs_SharedPre.Prs_Set_Bollean(ctx, "USET_SipSet", true);
		dial.Sip_Dial_Start(); // 第一次进入：状态轮询
		host.run(3);
		// With no account, the second start shows 离线 right away.
		dial.Sip_Dial_Start(); // 再次进入
		assertEquals("离线", text(R.id.tab_btn_sipzhuangtai));
	}

	@Test
	public void destroyStopsDialPadTask() throws Exception {
		// Calls onDestroy directly, not through a controller.
		dial.onDestroy(); // 标签界面销毁
		((h9_application) ctx).setDialKeyIsShow(true);
		// Two steps give any dial-pad task time to react to the show flag; the frame staying GONE
		// shows that none did.
		host.run(2);
		assertEquals(View.GONE, dial.findViewById(R.id.dialpadFrame).getVisibility()); // 已销毁的界面不再更新
	}
}
