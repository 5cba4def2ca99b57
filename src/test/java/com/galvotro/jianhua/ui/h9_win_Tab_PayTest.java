/*
 * Drives the payment, top-up, user-centre, More and settings screens with Robolectric against
 * StandInServer, which is started before and stopped after each test. setUp signs one account in
 * by storing its phone as the user ID, downloading the config prefs and storing the account
 * details the screens read. Each test builds an activity, calls its handlers or clicks its rows,
 * and uses waitFor to pump the main looper while background replies arrive. It then checks the
 * next started activity, the latest dialog, or the prefs and server state that were written.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.ocx.PSAlertViewCallSipBack;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Packages and payment, card top-up, user centre, More (both forms), settings and dialogs on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class h9_win_Tab_PayTest {
	static final String PHONE = "13800138000";
	Application app;

	@Before
	public void setUp() throws Exception {
		// The server is started first so the account exists before the config and user-info
		// requests below are made.
		StandInServer.start();
		StandInServer.addAccount(PHONE, "logcat8000123456");
		app = RuntimeEnvironment.getApplication();
		// The stored user ID is what the top-up screen prefills into its phone field, as the card
		// test checks.
		h9_cs_SharedPre.Prs_Set_String(app, "APPSP_UserID", PHONE);
		h9_cs_api.Down_ConfigSP(app);
		// UserInfo's reply is JSON; its "moreinfo" string, or "" when absent, goes to UserInfo_FM,
		// which stores the display fields such as UINF_Yue_Money_FM that the user-centre test
		// reads back.
		h9_cs_api.UserInfo_FM(app, h9_cs_json.JSON_getString(h9_cs_api.UserInfo(PHONE, "", true, false), "moreinfo", ""));
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so results
	 * posted from worker threads run. The final assert makes a timeout fail the test instead of
	 * letting it continue.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Each call consumes one started-activity intent from the application shadow, so checks must
	 * follow the clicks in order. It throws if nothing was started.
	 */
	String next() {
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a fresh row view from the adapter and passes the position as the id as well, so
	 * listeners that read either get the same value.
	 */
	static void click(android.widget.AbsListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	// PSAlertView 弹框的消息, 与其第 i 个按钮
	static String alertMessage() {
		// Gives "" when the latest dialog has no message view, such as a progress dialog, so a
		// waitFor on a non-empty message keeps polling.
		TextView t = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView);
		return t == null ? "" : t.getText().toString();
	}

	/**
	 * Buttons are picked by child index in the dialog's button layout, in the order they were
	 * added.
	 */
	static void alertButton(int i) {
		((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout)).getChildAt(i).performClick();
	}

	@Test
	public void packages_sysCardOpensTopUp_appGoesThroughChannelsToAnUnpaidOrder() throws Exception {
		h9_win_Tab_Pay_TaoCan tc = Robolectric.buildActivity(h9_win_Tab_Pay_TaoCan.class).setup().get();
		// The list adapter is only set once the package list has arrived.
		waitFor(() -> tc.listView1_paytaocan.getAdapter() != null);
		assertEquals(3, tc.listView1_paytaocan.getAdapter().getCount());
		// Row 0 is the card row and opens the card top-up screen; row 1 is a priced package and
		// goes to the channel page.
		click(tc.listView1_paytaocan, 0);
		assertEquals(h9_win_Tab_Pay_SysCard.class.getName(), next());

		click(tc.listView1_paytaocan, 1);
		// The intent is kept so the channel page is built with its extras, which carry the package
		// name shown below.
		Intent toQuDao = shadowOf(app).getNextStartedActivity();
		h9_win_Tab_Pay_QuDao qd = Robolectric.buildActivity(h9_win_Tab_Pay_QuDao.class, toQuDao).setup().get();
		assertEquals("100元话费套餐", text(qd, R.id.win_Tab_Pay_QuDao_TV_TCMC));
		// 只列出代码能支付的微信, 已推荐并选中
		assertEquals(View.GONE, qd.findViewById(R.id.win_Tab_Pay_QuDao_B_aliapy).getVisibility());
		assertEquals("weixin", qd.ChoisePayWay);
		assertEquals(View.VISIBLE, qd.findViewById(R.id.win_Tab_Pay_QuDao_TV_weixin_TJTip).getVisibility());

		// Called directly as the pay button's click handler, with no view.
		qd.Do_GoPay(null);
		h9_win_Tab_Pay_Yes pay = Robolectric.buildActivity(h9_win_Tab_Pay_Yes.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// The order status is filled in after a background reply, so the test waits for the text
		// rather than reading it at once.
		waitFor(() -> text(pay, R.id.TextView_payyesinfo).equals("支付未完成"));
		assertEquals("订单号：wx1000001", text(pay, R.id.TextView_PayInfo));
	}

	@Test
	public void cardTopUp_badInputRefused_unknownCardRefused_addedCardTopsUp() throws Exception {
		h9_win_Tab_Pay_SysCard sc = Robolectric.buildActivity(h9_win_Tab_Pay_SysCard.class).setup().get();
		assertEquals(PHONE, sc.editText_userphone.getText().toString());
		// Each row holds phone, card number, password and the expected alert. The cases are a
		// 10-digit phone, an unrecognised card number, an empty password, and a card not yet on
		// the server. The first message ends in a space and must match exactly.
		String[][] bad = { { "1380013800", "880001", "1", "请输入11位手机号码 " }, { PHONE, "770001", "1", "无法识别的充值卡卡号" },
				{ PHONE, "880001", "", "请输入充值卡密码" }, { PHONE, "880001", "1234", "充值失败，请检查卡号密码是否正确" } };
		for (String[] b : bad) {
			sc.editText_userphone.setText(b[0]);
			sc.editText_cardid.setText(b[1]);
			sc.editText_cardpwd.setText(b[2]);
			// The previous dialog is remembered so waitFor accepts only a newer dialog that has a
			// message, not the last round's alert.
			Dialog before = ShadowDialog.getLatestDialog();
			sc.Do_YesPay(null);
			waitFor(() -> ShadowDialog.getLatestDialog() != before && !alertMessage().isEmpty());
			assertEquals(b[3], alertMessage());
		}

		// The card now exists with the same number and password as the last bad row, so re-sending
		// the form as it stands succeeds.
		StandInServer.addCard("880001", "1234", 50, 30);
		sc.Do_YesPay(null);
		waitFor(() -> alertMessage().startsWith("您已成功充值"));
		assertEquals("您已成功充值50.0元", alertMessage());
		// More2 的头部从服务器刷新余额
		h9_win_Tab_More2 m2 = Robolectric.buildActivity(h9_win_Tab_More2.class).setup().get();
		// The More2 header is filled from a server request, so the test waits until the new
		// balance of 50 appears.
		waitFor(() -> text(m2, R.id.win_Tab_More2_TV_UserID).contains("50"));
		assertEquals("手机：" + PHONE + "\n余额：50.0元", text(m2, R.id.win_Tab_More2_TV_UserID));

		// 取消进度框并离开后, 结果不再弹框
		StandInServer.addCard("880002", "1234", 20, 30);
		// A second card worth 20 lifts the server balance from 50 to 70, which is what the wait
		// below checks.
		sc.editText_cardid.setText("880002");
		sc.Do_YesPay(null);
		// At this point the latest dialog is the progress dialog that Do_YesPay opened.
		Dialog pd = ShadowDialog.getLatestDialog();
		pd.cancel();
		sc.finish();
		waitFor(() -> StandInServer.account(PHONE).money == 70);
		// Extra time and a looper idle let any late result callback run; the latest dialog must
		// still be the cancelled progress dialog.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(pd, ShadowDialog.getLatestDialog());
		// 购买链接为 https 时也显示购卡行
		h9_cs_SharedPre.Prs_Set_String(app, "APPSP_Link_Web_BuyCard", "open_web:in⊙购买充值卡⊙https://app.voip-service.example/buycard/");
		// The buy-card link pref was just set with an https address; the card row must still be
		// visible.
		h9_win_Tab_Pay_SysCard sc2 = Robolectric.buildActivity(h9_win_Tab_Pay_SysCard.class).setup().get();
		assertEquals(View.VISIBLE, sc2.findViewById(R.id.PaySysCard_BuyCardRl).getVisibility());
	}

	@Test
	public void userCentre_showsAccountAndServerContent_cachesIt_refreshes_runsCommands() throws Exception {
		h9_win_Tab_UCenter_Act uc = Robolectric.buildActivity(h9_win_Tab_UCenter_Act.class).setup().get();
		// The grid is only created once the centre's content is available.
		waitFor(() -> uc.gridview != null);
		// The phone is shown with its middle four digits masked.
		assertEquals("138****8000", text(uc, R.id.et_uphone));
		assertEquals(h9_cs_SharedPre.Prs_Get_String(app, "UINF_Yue_Money_FM", "?"), text(uc, R.id.textView1));
		assertEquals(StandInServer.account(PHONE).endtime.toString(), text(uc, R.id.textView_exptime));
		assertEquals(2, ((h9_application) app).getUScrollImgList().size());
		assertEquals(9, uc.gridview.getAdapter().getCount());
		assertEquals("充值100元送10元话费，活动进行中！", uc.autoScrollTextView.getText().toString());
		String cached = h9_cs_SharedPre.Prs_Get_String(app, "APPSP_Catch_UCenter", "");
		// The reply is cached in APPSP_Catch_UCenter for the next visit.
		assertTrue(cached.startsWith("∑"));

		// 缓存未过期时直接显示, 不再请求
		StandInServer.stop();
		// The server is down at this point, so the second screen can only fill its nine-item grid
		// from the cached reply.
		AppHost host = new AppHost();
		h9_win_Tab_UCenter_Act uc2 = (h9_win_Tab_UCenter_Act) host.start(new Intent(app, h9_win_Tab_UCenter_Act.class));
		assertEquals(9, uc2.gridview.getAdapter().getCount());
		// 刷新清掉缓存重新请求
		StandInServer.start();
		// Refresh drops the cache and requests again, so the wait passes once a new reply has been
		// cached.
		host.click("刷新");
		waitFor(() -> !h9_cs_SharedPre.Prs_Get_String(app, "APPSP_Catch_UCenter", "").isEmpty());

		// 屏幕上的菜单项
		host.click("免费注册");
		assertEquals(h9_win_reg_free.class.getName(), next());
		host.click("充值记录");
		// The row's action string is passed through unchanged in the OpenURLDoStr extra, with its
		// [-uid-] placeholder still unreplaced.
		assertEquals("open_web:in⊙自动⊙http://vos.paysite.example/api/log_pay.php?UserID=[-uid-]",
				shadowOf(app).getNextStartedActivity().getStringExtra("OpenURLDoStr"));
		host.click("充值100元送10元话费，活动进行中！");
		assertEquals(h9_win_Tab_Pay_TaoCan.class.getName(), next());

		// 取不到时不缓存失败的回复
		StandInServer.stop();
		host.click("刷新");
		// The progress bar hides when the failed request ends. The cache stays empty because
		// refresh cleared it and the failure is not stored.
		host.until(() -> uc2.findViewById(R.id.relativelayout_ProgressBar).getVisibility() == View.GONE);
		assertEquals("", h9_cs_SharedPre.Prs_Get_String(app, "APPSP_Catch_UCenter", ""));
	}

	@Test
	public void callSipBackDialog_showsEveryButton_callRowRunsItsListener() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		// ran[0] counts runs of the listener passed before the button names, and ran[1] counts
		// runs of the first button listener.
		int[] ran = new int[2];
		Dialog d = PSAlertViewCallSipBack.showAlertView(a, "拨打", PHONE, "", () -> ran[0]++, new String[] { "稍后", "取消" },
				new PSAlertViewCallSipBack.OnAlertViewClickListener[] { () -> ran[1]++, null }, false);
		// Both named buttons are laid out, including the one whose listener is null.
		assertEquals(2, ((LinearLayout) d.findViewById(R.id.buttonLayoutcancel)).getChildCount());
		// Tapping the call-back row runs the first button's listener.
		d.findViewById(R.id.RelativeLayoutCallBack).performClick();
		assertEquals(1, ran[1]);
		// 没有其它监听时点回拨行只关闭弹框
		Dialog d2 = PSAlertViewCallSipBack.showAlertView(a, "拨打", PHONE, "", () -> ran[0]++, null, null, false);
		d2.findViewById(R.id.RelativeLayoutCallBack).performClick();
		assertFalse(d2.isShowing());
		// Without button listeners, the row only closes the dialog and does not run the listener
		// passed before the buttons either.
		assertEquals(0, ran[0]);
	}

	@Test
	public void more_bothFormsShowTheConfigMenuAndRunEachRow_more2ShowsTheTabHostGrid() throws Exception {
		// The row count comes from the More list in the downloaded config prefs.
		int rows = new JSONArray(h9_cs_SharedPre.Prs_Get_String(app, "APPSP_More_List", "")).length();
		h9_win_Tab_More m = Robolectric.buildActivity(h9_win_Tab_More.class).setup().get();
		assertEquals(rows, m.listView1_paytaocan.getAdapter().getCount());
		// 每一行都能显示
		for (int i = 0; i < rows; i++) m.listView1_paytaocan.getAdapter().getView(i, null, m.listView1_paytaocan);
		// Row 2 of the config menu opens the card top-up screen.
		click(m.listView1_paytaocan, 2);
		assertEquals(h9_win_Tab_Pay_SysCard.class.getName(), next());

		// 标签页里的 More2: 快捷菜单取自标签页缓存的 uca2
		SipAccount.Sip_Do_Login(app, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, PHONE, "123456", 6); // 登录时写入的 SIP 账号
		AppHost host = new AppHost();
		h9_win_Tab_Host tab = (h9_win_Tab_Host) host.start(new Intent(app, h9_win_Tab_Host.class));
		host.run(10);
		// The tab host caches its second user-centre reply as a JSON array, which More2 uses for
		// its shortcut grid.
		waitFor(() -> h9_cs_SharedPre.Prs_Get_String(app, "APPSP_Catch_UCenter2", "").startsWith("["));
		// Tab index 4 hosts More2, read back through the local activity manager.
		tab.getTabHost().setCurrentTab(4);
		h9_win_Tab_More2 m2 = (h9_win_Tab_More2) tab.getLocalActivityManager().getCurrentActivity();
		// Separator rows are marked FGX in the config and must render without that text.
		assertFalse(host.describe().contains("FGX")); // 分隔行不显示文字
		assertEquals(rows, m2.listView1_paytaocan.getAdapter().getCount());
		click(m2.listView1_paytaocan, 1);
		assertEquals(h9_win_Tab_Pay_TaoCan.class.getName(), next());
		// The grid's four items come from the cached reply; item 1 opens the card top-up screen.
		assertEquals(4, m2.gridview.getAdapter().getCount());
		click(m2.gridview, 1);
		assertEquals(h9_win_Tab_Pay_SysCard.class.getName(), next());
	}

	@Test
	public void settings_listFromConfig_dialogsAndSwitchesSave_areaCodeGoesIntoTheCallBack() throws Exception {
		Robolectric.buildActivity(h9_win_Setting.class).setup();
		// The list is a static field of the settings class, read after the activity is set up.
		ListView lv = h9_win_Setting.listView1_paytaocan;
		assertEquals(new JSONArray(h9_cs_SharedPre.Prs_Get_String(app, "APPSP_List_Set", "")).length(), lv.getAdapter().getCount());

		click(lv, 0); // 本地区号
		AlertDialog qh = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) qh.findViewById(R.id.editText0)).setText("010");
		// The positive button saves the typed area code, and the looper idle lets any posted work
		// finish before the pref is read.
		qh.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("010", h9_cs_SharedPre.Prs_Get_String(app, "USET_QuHao", ""));

		// Button index 1 of the auto-answer dialog stores type 1.
		click(lv, 4); // 自动接听: 方案2
		alertButton(1);
		assertEquals(1, h9_cs_SharedPre.Prs_Get_Int(app, "USET_AutoAnswerType", -1));
		// Button index 2 of the call-mode dialog stores type 2 and also turns on USET_SipSet.
		click(lv, 6); // 拨打方式: 智能
		alertButton(2);
		assertEquals(2, h9_cs_SharedPre.Prs_Get_Int(app, "USET_UseSipType", -1));
		assertTrue(h9_cs_SharedPre.Prs_Get_Bollean(app, "USET_SipSet", false));

		// 开关写入 List_DoSPName
		lv = h9_win_Setting.listView1_paytaocan;
		// Row 7 is built fresh to reach its switch, which starts checked; clicking it stores false
		// under its pref name.
		CheckBox music = (CheckBox) lv.getAdapter().getView(7, null, lv).findViewById(R.id.item_setting_switch);
		assertTrue(music.isChecked());
		music.performClick();
		assertEquals(false, h9_cs_SharedPre.Prs_Get_Bollean(app, "USET_PlayCM", true));

		// Balance and expiry are raised on the server first, so the call-back request is accepted
		// and returns retCode 0 (500 is only the fallback when the key is missing).
		StandInServer.addBalance(PHONE, 10);
		StandInServer.extendExpiry(PHONE, 30);
		assertEquals(0, h9_cs_json.JSON_getInt(h9_cs_api.CallBack(app, "", "88886666", true), "retCode", 500));
		// The server records the caller, the dialled number with the saved area code in front
		// ("010" + "88886666" = "01088886666"), and 1.
		assertEquals("[13800138000,01088886666,1]", StandInServer.callbacks().toString());
	}
}
