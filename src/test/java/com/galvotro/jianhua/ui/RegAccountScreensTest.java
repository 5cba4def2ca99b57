/*
 * Covers the registration, password and account screens against StandInServer. Each test builds
 * one screen with Robolectric.setupActivity, fills its fields and calls its handler methods
 * directly with a null view. The server calls answer on background threads, so expect() polls
 * until a dialog with the wanted text is showing and then presses its first button. The three
 * registration tests finish with assertRegistered, which checks the prefixed password on the
 * server and in prefs, a working login, the SIP login and the start of the tab host. setUp loads
 * the server configuration before any screen exists. tearDown waits for the last background
 * dismiss before stopping the server.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** 注册与账号界面：免费注册、短信注册、充值卡开户、找回密码、账户信息、修改密码 */
@RunWith(RobolectricTestRunner.class)
public class RegAccountScreensTest {
	/**
	 * The application context, shared by every screen and the pref checks in one test.
	 */
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		h9_cs_api.Down_ConfigSP(ctx);
	}

	@After
	public void tearDown() throws Exception {
		Thread.sleep(300); // 后台线程最后的 dismiss
		// Runs the dismiss posted by the background thread before the server stops.
		shadowOf(Looper.getMainLooper()).idle();
		StandInServer.stop();
	}

	// 等待后台线程的结果到达主线程
	static void await(BooleanSupplier done) throws Exception {
		// At most 100 polls of 100 ms, about ten seconds. Each poll idles the main looper so
		// results posted from background threads get applied.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never came true within the polls.
		assertTrue(done.getAsBoolean());
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns "" when there is no dialog, it is closed, or it lacks the app's title view, so
		// contains() keeps waiting.
		if (d == null || !d.isShowing() || d.findViewById(R.id.titleTextView) == null) return "";
		// Title and message joined by "|", so a match can come from either.
		return ((TextView) d.findViewById(R.id.titleTextView)).getText() + "|" + ((TextView) d.findViewById(R.id.messageTextView)).getText();
	}

	// 操作后等待出现含 text 的对话框，点击确定
	static void expect(String text) throws Exception {
		await(() -> dialogText().contains(text));
		Dialog d = ShadowDialog.getLatestDialog();
		((LinearLayout) d.findViewById(R.id.buttonLayout)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 获取验证码后按钮显示每秒减一的倒计时
	static void assertCountdown(TextView t) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Strips every non-digit: "已发送..59 s" gives 59, and one second later the text must read
		// "已发送..58 s".
		int n = Integer.parseInt(t.getText().toString().replaceAll("\\D", ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("已发送.." + (n - 1) + " s", t.getText().toString());
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call sees the next start or
	 * "".
	 */
	static String started(Activity a) {
		android.content.Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? "" : i.getComponent().getClassName();
	}

	static String pwd(String phone, String p) {
		// Same stored form the login uses: for "13800001111" and "123456", substring(7) is "1111",
		// giving "logcat1111123456".
		return "logcat" + phone.substring(7) + p;
	}

	// 注册完成：保存登录格式的密码，能登录，写入 SIP 账号，打开主界面
	void assertRegistered(Activity a, String phone, String p) {
		assertEquals(pwd(phone, p), StandInServer.account(phone).pwd);
		assertEquals(pwd(phone, p), h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_UsePWD", ""));
		// retCode 0 means success; 500 is only the default when the key is missing.
		assertEquals(0, h9_cs_json.JSON_getInt(h9_cs_api.Login(phone, pwd(phone, p), true, false), "retCode", 500));
		assertTrue(SipAccount.Sip_Get_IsLogin(ctx));
		assertEquals(h9_win_Tab_Host.class.getName(), started(a));
	}

	@Test
	public void freeRegistration() throws Exception {
		h9_win_reg_free a = Robolectric.setupActivity(h9_win_reg_free.class);
		// An empty phone number is refused before anything is sent.
		type(a, R.id.h9_win_reg_free_userphone, "");
		a.Do_Reg(null);
		expect("请输入11位手机号码");
		type(a, R.id.h9_win_reg_free_userphone, "13800001111");
		type(a, R.id.h9_win_reg_free_userpwd0, "12345");
		a.Do_Reg(null);
		expect("密码至少需要6位长度");
		// The phone is typed again before asking for the code.
		type(a, R.id.h9_win_reg_free_userphone, "13800001111");
		a.Do_GetSMS(null);
		expect("验证码已发送");
		assertCountdown(a.findViewById(R.id.h9_win_reg_textview_getsms));
		type(a, R.id.h9_win_reg_free_smscode, StandInServer.smsCode("13800001111"));
		type(a, R.id.h9_win_reg_free_userpwd0, "123456");
		a.Do_Reg(null);
		// A new free account starts with a balance of 0.0.
		expect("初始话费0.0元");
		assertRegistered(a, "13800001111", "123456");
		// Registering the same phone again is refused by the server.
		a.Do_Reg(null);
		expect("13800001111已注册");
	}

	@Test
	public void smsRegistration() throws Exception {
		h9_win_reg_free_sms a = Robolectric.setupActivity(h9_win_reg_free_sms.class);
		type(a, R.id.reg_userID, "13800003333");
		a.Do_GetSMS(null);
		expect("验证码已发送");
		assertCountdown(a.findViewById(R.id.button_getsms));
		String code = StandInServer.smsCode("13800003333");
		type(a, R.id.reg_userpwd0, "654321");
		// Picks a code that is surely not the sent one, whatever the server chose.
		type(a, R.id.reg_smscode, code.equals("111111") ? "222222" : "111111");
		a.Do_Reg(null);
		expect("验证码错误");
		type(a, R.id.reg_smscode, code);
		a.Do_Reg(null);
		expect("注册成功");
		assertRegistered(a, "13800003333", "654321");
	}

	@Test
	public void cardRegistration() throws Exception {
		h9_win_reg_bysyscard a = Robolectric.setupActivity(h9_win_reg_bysyscard.class);
		type(a, R.id.h9_win_reg_bysyscard_userid, "13800004444");
		type(a, R.id.h9_win_reg_bysyscard_cardid, "8800001");
		type(a, R.id.h9_win_reg_bysyscard_cardpwd, "556677");
		a.Do_Reg(null);
		expect("请检查卡号密码");
		// The card is added only after the first attempt, so that attempt fails with the card
		// check message.
		StandInServer.addCard("8800001", "556677", 30, 30);
		a.Do_Reg(null);
		expect("您已成功充值30");
		assertRegistered(a, "13800004444", "556677");
	}

	@Test
	public void passwordFind() throws Exception {
		h9_win_pwd_find a = Robolectric.setupActivity(h9_win_pwd_find.class);
		// Ten digits, so it fails the length check before any request.
		type(a, R.id.EditText_userphone, "2380000555");
		a.Do_FindPWD(null);
		expect("请输入11位手机号码");
		type(a, R.id.EditText_userphone, "13800005555");
		a.Do_FindPWD(null);
		expect("您的密码稍后将以短信方式通知您");
	}

	@Test
	public void accountInfo() throws Exception {
		// Stored in the prefixed form, as a registration would leave it.
		StandInServer.addAccount("13800006666", pwd("13800006666", "123456"));
		StandInServer.addBalance("13800006666", 12.5);
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", "13800006666");
		h9_win_UserInfo a = Robolectric.setupActivity(h9_win_UserInfo.class);
		ListView list = a.findViewById(R.id.listView1_paytaocan);
		// The account rows load in the background; five rows mean the list is filled.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		assertEquals("退出登录", ((TextView) a.findViewById(R.id.btn_logout)).getText().toString());
		assertTrue(rows(list).contains("账户余额=12.5元"));
		StandInServer.addBalance("13800006666", 10);
		a.Do_Refresh(null);
		// 12.5 + 10 = 22.5, so this passes only once the refresh has fetched the new balance.
		await(() -> rows(list).contains("账户余额=22.5元"));
		a.Do_ChangeID(null);
		assertEquals(h9_Win_login.class.getName(), started(a));
		// The "x" default shows the password was overwritten with "", not just missing.
		assertEquals("", h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_UsePWD", "x"));
	}

	/**
	 * Joins each row as "name=value;" so one contains() can check a label and its value together.
	 */
	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View v = list.getAdapter().getView(i, null, list);
			sb.append(((TextView) v.findViewById(R.id.app_list_name)).getText()).append('=')
					.append(((TextView) v.findViewById(R.id.app_list_value)).getText()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void changePassword() throws Exception {
		String phone = "13800007777";
		StandInServer.addAccount(phone, pwd(phone, "123456"));
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", phone);
		h9_win_User_ChangePWD a = Robolectric.setupActivity(h9_win_User_ChangePWD.class);
		// With every field empty, the first check to fire is the empty-input one.
		a.Do_YesPay(null);
		expect("请输入后再操作");
		type(a, R.id.EditText_pwd1, "123456");
		type(a, R.id.EditText_pwd2, "12345");
		type(a, R.id.EditText_pwd3, "12345");
		a.Do_YesPay(null);
		expect("新密码长度不能少于6位");
		type(a, R.id.EditText_pwd2, "7654&321");
		a.Do_YesPay(null);
		// pwd2 now differs from pwd3 ("12345"), so the length check passes and the match check
		// fires.
		expect("两次输入的新密码不一样哦");
		type(a, R.id.EditText_pwd3, "7654&321");
		a.Do_YesPay(null);
		expect("修改成功");
		assertEquals(h9_Win_login.class.getName(), started(a));
		assertEquals(pwd(phone, "7654&321"), StandInServer.account(phone).pwd); // 密码含 & 也原样送达
		assertEquals(0, h9_cs_json.JSON_getInt(h9_cs_api.Login(phone, pwd(phone, "7654&321"), true, false), "retCode", 500));
		// The old password must be refused after the change.
		assertNotEquals(0, h9_cs_json.JSON_getInt(h9_cs_api.Login(phone, pwd(phone, "123456"), true, false), "retCode", 500));
	}
}
