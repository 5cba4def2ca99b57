/*
 * Runs h9_win_Tab_Host in a logged-in state made from the downloaded configuration, a saved user
 * id and a SIP login. The first test waits for the background work (the daily ad and the cached
 * user-center menu). It then checks the tabs, the ticker and its reload broadcast, the update
 * dialog, the footer swap while dialling, and the finish broadcast. Tab switches start real tab
 * activities through RealTabHost.Local. The second test turns SIP on between creation and a later
 * resume, and checks that the resume leaves exactly one receiver registered.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.FA;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pvideo2018.xgtv.myActivity.XGTV_Main_VPage;
import standin.StandInServer;

/** Tab host: tabs from config with the video home, ticker and its reload, update prompt, daily ad, footer, finish broadcast. */
@RunWith(RobolectricTestRunner.class)
public class TabHostTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void tabHostFromConfig() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Configuration must be stored first; the tab list, icons and ticker text come from it.
		assertTrue(h9_cs_api.Down_ConfigSP(ctx));
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", "13800138000"); // 已登录：账号与SIP账号都已写入
		SipAccount.Sip_Do_Login(ctx, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, "100001", "logcat8000123456", 6);
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_versionCode", "2"); // 服务器上的版本比安装的新
		AppHost host = new AppHost();
		h9_win_Tab_Host tab = (h9_win_Tab_Host) host.start(new Intent(ctx, h9_win_Tab_Host.class));
		// The ad key ends with today's date as yyyyMMdd, so it is set once per day.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// 今日弹窗广告已显示，用户中心菜单已缓存
		host.until(() -> !h9_cs_SharedPre.Prs_Get_String(ctx, "PSAlertViewAD" + today, "").isEmpty()
				&& h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_Catch_UCenter2", "").startsWith("["));

		// 配置里的标签都已载入（图标取自配置），充值卡标签换成视频首页
		TabWidget w = tab.getTabWidget();
		String[] names = h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_Tab_List_Name", "").split(",");
		// One tab for each comma-separated name in APPSP_Tab_List_Name.
		assertEquals(names.length, w.getTabCount());
		// The icon text must equal FA.F's result for "fa_phone".
		assertEquals(FA.F(ctx, "fa_phone"), ((TextView) w.getChildTabViewAt(0).findViewById(R.id.tab_ico)).getText().toString());
		assertEquals("视频", ((TextView) w.getChildTabViewAt(2).findViewById(R.id.tab_text)).getText().toString());
		tab.getTabHost().setCurrentTab(2);
		// Switching tabs starts the tab's activity through RealTabHost.Local, so the current
		// activity is a real XGTV_Main_VPage.
		assertEquals(XGTV_Main_VPage.class, tab.getLocalActivityManager().getCurrentActivity().getClass());
		// 点拨号标签回到拨号页，再点一次收起/展开拨号盘
		h9_application app = (h9_application) tab.getApplication();
		w.getChildTabViewAt(0).performClick();
		assertEquals(0, tab.getTabHost().getCurrentTab());
		// Read before the second click so the test holds whichever state the keypad was in.
		boolean keys = app.getDialKeyIsShow();
		w.getChildTabViewAt(0).performClick();
		assertEquals(!keys, app.getDialKeyIsShow());

		TextView ticker = (TextView) tab.findViewById(R.id.tab_main_ZiMu);
		assertEquals(View.VISIBLE, ticker.getVisibility());
		// This text comes from the configuration stored by Down_ConfigSP.
		assertEquals("充值100元送10元话费，活动进行中！", ticker.getText().toString());
		// 重载滚动字广播
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_TopSCtxt_List", "[{\"txts\":\"新公告\",\"fdo\":\"\"}]");
		tab.sendBroadcast(new Intent("com.galvotro.jianhua.callsip_TabDo_TopSCtxt"));
		// Idling the main looper lets the receiver apply the new list before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("新公告", ticker.getText().toString());

		String shown = AppHost.dialogs();
		// The dialog text carries the version name "1.0"; the prompt is due to the stored
		// APPSP_versionCode of "2".
		assertTrue(shown, shown.contains("发现新版本（1.0）"));

		// 拨号输入时底部换成呼叫按钮，收起后恢复标签
		tab.sendBroadcast(new Intent("com.galvotro.jianhua.callsip_TabDo_Input").putExtra("sentTXT", "0"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.myfoottab_call).getVisibility());
		// btn_nil closes the dial input, which brings the tab footer back.
		tab.findViewById(R.id.btn_nil).performClick();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.myfoottab_tab).getVisibility());

		tab.sendBroadcast(new Intent("com.galvotro.jianhua.finish"));
		shadowOf(Looper.getMainLooper()).idle();
		// The finish broadcast ends the tab host itself.
		assertTrue(tab.isFinishing());
	}

	@Test
	public void sipTurnedOnBeforeALaterResume() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		assertTrue(h9_cs_api.Down_ConfigSP(ctx));
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", "13800138000");
		SipAccount.Sip_Do_Login(ctx, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, "100001", "logcat8000123456", 6);
		// SIP is off when the tab host is created.
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_Setting_SiPisOn", "false");
		AppHost host = new AppHost();
		host.start(new Intent(ctx, h9_win_Tab_Host.class));
		// Turned on only after creation, so only the later resume can act on it.
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_Setting_SiPisOn", "true");
		host.screens.get(0).pause().stop().restart().start().resume(); // 从别的界面回来
		// Exactly one h9_win_Tab_Host_Receiver must be registered after the pause-to-resume cycle.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(w -> w.broadcastReceiver instanceof h9_win_Tab_Host_Receiver).count());
	}
}
