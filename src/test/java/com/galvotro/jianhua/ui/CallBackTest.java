package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Call-back screen: refused while unpaid with 重呼/返回; accepted after a top-up. */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void refusedUntilToppedUp() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		assertTrue(h9_cs_api.Down_ConfigSP(ctx));
		StandInServer.addAccount("13800138000", "logcat8000123456");
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", "13800138000");
		AppHost host = new AppHost();
		h9_Win_CallBack_Net cb = (h9_Win_CallBack_Net) host.start(new Intent(ctx, h9_Win_CallBack_Net.class)
				.putExtra("CallTopNumber", "13900000001").putExtra("CallTopName", "张三"));
		host.until(() -> host.describe().contains("呼叫失败"));
		assertEquals("张三", ((TextView) cb.findViewById(R.id.textView_call_Number)).getText().toString());
		assertNotEquals("00:00", ((TextView) cb.findViewById(R.id.textView_dialled_time)).getText().toString());
		String d = host.describe();
		assertTrue(d, d.contains("余额不足，请先充值") && d.contains("返回"));
		assertTrue(StandInServer.callbacks().isEmpty());

		StandInServer.addBalance("13800138000", 50);
		StandInServer.extendExpiry("13800138000", 30);
		host.click("重呼");
		host.until(() -> !StandInServer.callbacks().isEmpty());
		assertTrue(StandInServer.callbacks().get(0).startsWith("13800138000,13900000001,"));
	}
}
