/*
 * Feeds command strings to h9_cs_Do.Do from a bare activity and checks the intent, toast or finish
 * each one produces. Started activities are read from the application shadow in order. A command
 * is a name, a colon, then fields split by ⊙. One test opens the in-app browser and works its
 * buttons. Another checks call routing through the call-back screen and the SIP engine, then the
 * share log and logout.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.sip0000api.SipProfile;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;
import com.galvotro.jianhua.sip0000service.SipService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The command dispatcher h9_cs_Do.Do and what each command opens. */
@RunWith(RobolectricTestRunner.class)
public class DoTest {
	Context app;
	ShadowApplication sa;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		app = RuntimeEnvironment.getApplication();
		sa = shadowOf(RuntimeEnvironment.getApplication());
		// Downloads the config first; commands below read values it stores, such as the download
		// page Do_Update opens.
		assertTrue(h9_cs_api.Down_ConfigSP(app));
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void openCommands() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		// [pkname] is replaced by the app package, giving com.galvotro.jianhua.ui.h9_win_Setting.
		h9_cs_Do.Do(a, "open_active:[pkname].ui.h9_win_Setting");
		assertEquals("com.galvotro.jianhua.ui.h9_win_Setting", sa.getNextStartedActivity().getComponent().getClassName());

		// outdef hands the URL to the default viewer as intent data; the next two modes aim the
		// intent at particular browser packages.
		h9_cs_Do.Do(a, "open_web:outdef⊙⊙http://app.voip-service.example/act/");
		assertEquals("http://app.voip-service.example/act/", sa.getNextStartedActivity().getDataString());
		h9_cs_Do.Do(a, "open_web:outuc⊙⊙http://app.voip-service.example/act/");
		assertEquals("com.UCMobile", sa.getNextStartedActivity().getComponent().getPackageName());
		h9_cs_Do.Do(a, "open_web:outqq⊙⊙http://app.voip-service.example/act/");
		assertEquals("com.tencent.mtt", sa.getNextStartedActivity().getComponent().getPackageName());
		// The command's number, 10001, ends up as the uin of the chat URI.
		h9_cs_Do.Do(a, "Do_QQChat_10001_客服");
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", sa.getNextStartedActivity().getDataString());
		h9_cs_Do.Do(a, "Do_Update"); // UpdateMode=2：到下载网页
		assertEquals(h9_cs_SharedPre.Prs_Get_String(a, "APPSP_versionDownWeb", "?"), sa.getNextStartedActivity().getDataString());
		h9_cs_Do.Do(a, "Do_CheckNewVersion");
		assertEquals("已是最新版本，无需更新", ShadowToast.getTextOfLatestToast());
		// finish closes the activity passed in.
		h9_cs_Do.Do(a, "finish");
		assertTrue(a.isFinishing());
	}

	@Test
	public void inAppBrowserButtonsActOnThePage() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		// The in mode carries a title, the URL and a last field; the recorded intent is started
		// through AppHost so the screen gets built.
		h9_cs_Do.Do(a, "open_web:in⊙活动⊙http://app.voip-service.example/act/⊙显示");
		AppHost host = new AppHost();
		h9_win_WebBro web = (h9_win_WebBro) host.start(sa.getNextStartedActivity());
		WebView page = (WebView) web.findViewById(R.id.webView);
		assertEquals("活动", ((TextView) web.findViewById(R.id.AppTitle)).getText().toString());
		assertEquals("http://app.voip-service.example/act/", shadowOf(page).getLastLoadedUrl());
		// The buttons are found by their icon string resources; refresh switches the cache mode to
		// LOAD_NO_CACHE and home sets it back to LOAD_DEFAULT.
		host.click(web.getString(R.string.fa_refresh));
		assertEquals(WebSettings.LOAD_NO_CACHE, page.getSettings().getCacheMode());
		// Share starts an activity whose data is the page URL.
		host.click(web.getString(R.string.fa_share_alt));
		assertEquals("http://app.voip-service.example/act/", sa.getNextStartedActivity().getDataString());
		host.click(web.getString(R.string.fa_home));
		assertEquals(WebSettings.LOAD_DEFAULT, page.getSettings().getCacheMode());
		// 未装淘宝时点优惠券链接不崩溃
		sa.checkActivities(true);
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://uland.taobao.com/coupon/edetail?e=1"));
		// The back button finishes the browser.
		host.click(web.getString(R.string.fa_chevron_left));
		assertTrue(web.isFinishing());

		// 无 open_web: 前缀时打开默认页, 网页可刷新
		h9_win_WebBro bare = (h9_win_WebBro) host.start(new Intent(app, h9_win_WebBro.class).putExtra("OpenURLDoStr", "http://app.voip-service.example/act/"));
		bare.Do_Web_Refresh(null);
		assertEquals("about:black", shadowOf((WebView) bare.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void callsShareAndLogout() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		// With SIP off, call:cb opens the call-back screen with the number in CallTopNumber.
		h9_cs_SharedPre.Prs_Set_Bollean(app, "USET_SipSet", false); // 用户关了直拨
		h9_cs_Do.Do(a, "call:cb⊙张三⊙13900000001");
		Intent cb = sa.getNextStartedActivity();
		assertEquals(h9_Win_CallBack_Net.class.getName(), cb.getComponent().getClassName());
		assertEquals("13900000001", cb.getStringExtra("CallTopNumber"));

		// 直拨：主界面的接收器经SIP引擎拨出
		StandInServer.addAccount("13800138000", "logcat8000123456");
		h9_cs_SharedPre.Prs_Set_String(app, "APPSP_UserID", "13800138000");
		// Stores a SIP login for account 100001 before the tab host starts; its profile id is read
		// back below.
		SipAccount.Sip_Do_Login(app, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, "100001", "logcat8000123456", 6);
		AppHost host = new AppHost();
		h9_win_Tab_Host tab = (h9_win_Tab_Host) host.start(new Intent(app, h9_win_Tab_Host.class));
		long sipId = SipProfile.getAllProfiles(app, false, new String[] { "id" }).get(0).id;
		// Waits until the host has its service and the first stored profile is registered.
		host.until(() -> tab.service != null && SipService.isRegistered(sipId)); // SIP账号已上线
		// Cleared so the counts below include only these commands.
		SipService.calls.clear();
		h9_cs_Do.Do(a, "call:sip⊙⊙13900000002");
		host.until(() -> SipService.calls.size() == 1);
		assertTrue(SipService.calls.get(0).getString("callee").endsWith("13900000002"));
		// 用户选了直拨：回拨命令也经SIP拨出，不打开回拨界面
		h9_cs_Do.Do(a, "call:cb⊙⊙13900000003");
		host.until(() -> SipService.calls.size() == 2);
		assertTrue(SipService.calls.get(1).getString("callee").endsWith("13900000003"));
		// The front screen is still the tab host after call:cb, so no call-back screen opened.
		assertTrue(host.front() instanceof h9_win_Tab_Host);

		h9_cs_Do.Do(a, "Do_OkShare");
		// Sharing writes exactly one log entry under OkShareLauncher.
		assertEquals(1, ShadowLog.getLogsForTag("OkShareLauncher").size());
		Activity b = Robolectric.setupActivity(Activity.class);
		h9_cs_Do.Do_ZhuXiao(b);
		// The default "x" proves the password was written as empty, not merely missing.
		assertEquals("", h9_cs_SharedPre.Prs_Get_String(b, "APPSP_UsePWD", "x"));
		assertEquals(h9_Win_login.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
		// Idling lets the logout reach the tab host, so both it and b are finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(b.isFinishing() && tab.isFinishing());
	}
}
