/*
 * Fills contacts and one group, logs in, opens the tab host and switches to its second tab, where
 * the contacts screen lives in the host's local activity manager. The tests read the list through
 * its adapter, building each row with getView. They drive the alphabet bar, the search box, the
 * group menu and the per-row buttons. They check the rows, the SIP call to an online contact, the
 * add-contact intent and the number-info screen.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.ninfo.h9_win_NumberInfo;
import com.galvotro.jianhua.pb.h9_pb_QuickAlphabeticBar;
import com.galvotro.jianhua.sip0000service.SipService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Contacts tab in the tab host: A–Z list and bar, search, groups, who is online, add, tap → number info. */
@RunWith(RobolectricTestRunner.class)
public class ContactTabTest {
	static final String ME = "13800138000";
	Application ctx;
	AppHost host;
	h9_win_Tab_Contact contact;
	ListView list;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
		PhoneData.login(ctx, ME, 0);
		// Number 13900000026 belongs to Z先生 below, so only that row can show as online.
		StandInServer.addAccount("13900000026", "pwd"); // 该联系人也是本系统用户：直拨在线
		PhoneData.group(7, "同事");
		// Each number is 139000000 plus a two-digit index: i=0 gives 13900000001 and i=25 gives
		// 13900000026. Even i values, that is A, C, … Y, 13 people in all, join group 7.
		for (int i = 0; i < 26; i++) { // A..Z 各一人，足够列表滚动
			char c = (char) ('A' + i);
			PhoneData.contact(i + 1, c + "先生", c + " xian sheng", "139000000" + (i + 1 < 10 ? "0" : "") + (i + 1),
					i % 2 == 0 ? new long[] { 7 } : new long[0]);
		}
		host = new AppHost();
		h9_win_Tab_Host tab = (h9_win_Tab_Host) host.start(new Intent(ctx, h9_win_Tab_Host.class));
		host.run(20);
		// Index 1 is the contacts tab; its activity is taken from the local activity manager once
		// the steps have run.
		tab.getTabHost().setCurrentTab(1);
		host.run(20);
		contact = (h9_win_Tab_Contact) tab.getLocalActivityManager().getCurrentActivity();
		list = (ListView) contact.findViewById(R.id.general_fragments);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/**
	 * Linear search by displayed name over the adapter positions; returns -1 when the name is
	 * absent.
	 */
	int pos(String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(name(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds a fresh row view for the position on each call.
	 */
	String name(int pos) {
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.tv_name_item_listview_contact))
				.getText().toString();
	}

	@Test
	public void listBarSearchGroups() throws Exception {
		assertEquals("回拨客服", name(0)); // 配置的置顶项在前
		View row = list.getAdapter().getView(pos("B先生"), null, list);
		// The row's section label is the contact's initial.
		assertEquals("B", ((TextView) row.findViewById(R.id.dialogtext)).getText().toString());

		h9_pb_QuickAlphabeticBar bar = (h9_pb_QuickAlphabeticBar) contact.findViewById(R.id.alpha_lb);
		// 27 equal cells, # then A to Z; 13.5/27 of the height is the middle of cell 13, which is
		// M.
		float y = bar.getHeight() * 13.5f / 27; // M（#、A…Z 共27格）
		bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
		host.run(2);
		assertEquals("M", ((TextView) contact.findViewById(R.id.fast_position)).getText().toString());
		assertEquals(pos("M先生"), list.getFirstVisiblePosition());

		((EditText) contact.findViewById(R.id.main_top_editTextAddressBook)).setText("13900000012");
		host.run(5);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("L先生", name(0));
		assertTrue(PhoneData.last.get("phones").isClosed()); // 查询完即关闭游标
		((EditText) contact.findViewById(R.id.main_top_editTextAddressBook)).setText("无此人");
		host.run(5);
		assertEquals(0, list.getAdapter().getCount()); // 无结果时列表清空
		// A one-item top list replaces the configured one; do_Sclear reloads the list with that
		// item first.
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_List_ContactTopList",
				"[{\"isShow\":\"true\",\"Title_A\":\"客服\",\"Title_B\":\"10000\",\"layid\":\"1\",\"Title_Color\":\"\",\"Ico\":\"\"}]");
		contact.do_Sclear(null);
		host.run(5);
		assertEquals("客服", name(0)); // 置顶项未配颜色

		ListView menu = (ListView) contact.findViewById(R.id.menu_list);
		assertEquals("同事", ((TextView) menu.getAdapter().getView(1, null, menu)).getText().toString());
		PhoneData.db.execSQL("insert into raw_contacts values(99,99,'无号码')"); // 组内无号码的联系人
		// A group member with no phone number; the count of 13 afterwards shows it is left out.
		PhoneData.db.execSQL("insert into data(raw_contact_id,contact_id,mimetype,data1) values(99,99,?,7)", new Object[] { PhoneData.MEMBER });
		// Position 1 with id 7 selects the 同事 group.
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 7);
		host.run(5);
		assertEquals(13, list.getAdapter().getCount());
	}

	@Test
	public void onlineCallAddAndInfo() throws Exception {
		// Enables SIP so the refresh fetches which contacts are online.
		h9_cs_SharedPre.Prs_Set_Bollean(ctx, "USET_SipSet", true);
		host.click("刷新");
		// Waits up to 40 steps for APPSP_Catch_SIPTXL_Last to move off its default "0", then 5
		// more steps so the list redraws.
		for (int i = 0; i < 40 && h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_Catch_SIPTXL_Last", "0").equals("0"); i++) {
			host.run(1);
		}
		host.run(5);
		int z = pos("Z先生");
		TextView online = (TextView) list.getAdapter().getView(z, null, list).findViewById(R.id.btn_online_item_listview_contact);
		assertEquals(View.VISIBLE, online.getVisibility());
		// Y先生's row, just above Z's, has no online button.
		assertEquals(View.GONE, list.getAdapter().getView(z - 1, null, list)
				.findViewById(R.id.btn_online_item_listview_contact).getVisibility());
		online.performClick();
		host.run(10);
		// The newest SIP call must target Z's number; if it does not, the message lists every
		// call.
		assertTrue(SipService.calls.toString(), SipService.calls.get(SipService.calls.size() - 1).getString("callee").contains("13900000026"));

		contact.Do_Contact_AddTXL(null);
		// Do_Contact_AddTXL only records an insert intent, which is read straight from the shadow.
		assertEquals(Intent.ACTION_INSERT, shadowOf(ctx).getNextStartedActivity().getAction());

		// Tapping the contact row itself, rather than its online button, opens number info.
		list.performItemClick(list.getAdapter().getView(z, null, list), z, z);
		host.run(10);
		assertTrue(host.front() instanceof h9_win_NumberInfo);
		assertEquals("Z先生", ((TextView) host.front().findViewById(R.id.numinfo_name)).getText().toString());
	}
}
