/*
 * Starts the app from h9_Main or h9_Win_Open against StandInServer and checks which screen ends up
 * in front. A fresh install ends on the login screen with the server configuration already stored.
 * Pressing back on the opening ad screen leaves no screen in front once the countdown ends. With a
 * saved user, password and SIP login, the app ends on the tab host and starts h9_sv_confignull.
 * NATIVE graphics mode lets the first test draw the front screen into a PNG.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pvideo2018.xgtv.myClass.PrefsUtil;
import standin.StandInServer;

/** Start: the README's start command runs this; it prints the front screen and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void newInstallEndsOnLogin() throws Exception {
		AppHost host = new AppHost();
		host.start(new Intent(RuntimeEnvironment.getApplication(), h9_Main.class));
		Activity front = host.run(100);
		System.out.println(host.describe());
		host.png(new File("target/start.png"));
		System.out.println("截图: target/start.png");
		assertEquals(h9_Win_login.class, front.getClass());
		assertNull(front.getActionBar()); // 主题不带标题栏, 界面自己画标题
		// The downloaded configuration's version code is stored as a 14-character string.
		assertTrue(h9_cs_SharedPre.Prs_Get_String(front, "APPSP_ConfigVcode", "").length() == 14);
		assertEquals("1", PrefsUtil.getPrefString(front, "XGTVSP_code", "")); // 视频配置已写入
	}

	@Test
	public void backDuringOpenAdStartsNothing() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		assertTrue(h9_cs_api.Down_ConfigSP(ctx)); // 开屏广告倒计时 3 秒
		AppHost host = new AppHost();
		// Back is pressed right after the screen is created, before its countdown can run out.
		host.start(new Intent(ctx, h9_Win_Open.class)).onBackPressed();
		assertNull(host.run(50)); // 返回后倒计时结束也不再打开登录界面
	}

	@Test
	public void loggedInEndsOnTabHost() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		assertTrue(h9_cs_api.Down_ConfigSP(ctx)); // 已有配置：后台服务更新配置
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", "13800138000");
		// The saved password is in the prefixed form the login uses.
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UsePWD", "logcat8000123456");
		SipAccount.Sip_Do_Login(ctx, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, "100001", "logcat8000123456", 6);
		AppHost host = new AppHost();
		host.start(new Intent(ctx, h9_Main.class));
		assertEquals(h9_win_Tab_Host.class, host.run(100).getClass());
		// AppHost records the class names of services the app started.
		assertTrue(host.services.contains("com.galvotro.jianhua.sv.h9_sv_confignull"));
	}
}
