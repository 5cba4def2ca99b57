/*
 * Robolectric test of the lds_service caller card driven by phone-state changes. After logging in
 * ME with auto-answer on and adding one contact, a ring with no call-back pending must show no
 * card. The test then opens h9_Win_CallBack_Net for the contact's number, steps the host until the
 * application reports that number as its LDS number and the server has one call-back, and rings
 * again: the card must show the contact's name and number and the call-back screen must close.
 * Going idle removes the card.
 */
package com.galvotro.jianhua.sv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.ui.AppHost;
import com.galvotro.jianhua.ui.PhoneData;
import com.galvotro.jianhua.ui.h9_Win_CallBack_Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Caller card: after an accepted call-back the ring within 30 s shows the callee's card; idle removes it. */
@RunWith(RobolectricTestRunner.class)
public class CallerCardTest {
	static final String ME = "13800138000";

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void cardOnCallBackRing() throws Exception {
		Application ctx = RuntimeEnvironment.getApplication();
		PhoneData.login(ctx, ME, 5);
		h9_cs_SharedPre.Prs_Set_Bollean(ctx, "USET_AutoAnswer", true); // 自动接听
		// The number is saved with dashes, yet the card must show "18600101234", so the match
		// ignores them.
		PhoneData.contact(1, "张三", "zhang san", "186-0010-1234");
		lds_service card = Robolectric.buildService(lds_service.class).create().get();
		TelephonyManager tm = ctx.getSystemService(TelephonyManager.class);

		// Both rings use the same caller number; only whether a call-back was accepted beforehand
		// differs.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "02000000000"); // 没有回拨时的来电
		assertFalse(card.isAdded);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");

		AppHost host = new AppHost();
		h9_Win_CallBack_Net cb = (h9_Win_CallBack_Net) host.start(new Intent(ctx, h9_Win_CallBack_Net.class).putExtra("CallTopNumber", "18600101234"));
		// Each host.run(1) lets the call-back screen progress; after 60 steps the loop gives up
		// and the next assert fails if no call-back reached the server.
		for (int i = 0; i < 60 && !"18600101234".equals(((h9_application) ctx).getLDS_Number()); i++) {
			host.run(1); // 等回拨受理
		}
		assertEquals(1, StandInServer.callbacks().size());
		// More than a second keeps the ring strictly after the acceptance when both are counted in
		// whole seconds.
		Thread.sleep(1100); // 来电在回拨受理之后（秒计）
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "02000000000"); // 回拨来电
		assertTrue(card.isAdded);
		assertTrue(cb.isFinishing()); // 自动接听后关闭回拨界面
		assertEquals("张三", card.textView_lds_name.getText().toString());
		assertEquals("18600101234", card.textView_lds_number.getText().toString());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
		assertFalse(card.isAdded);
	}
}
