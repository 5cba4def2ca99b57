/*
 * Drives the login screen through AppHost against StandInServer in three passes: no password, a
 * wrong one, then the right one. A blank password is caught on the screen itself, while a wrong
 * one gets the server's refusal dialog. The right password reaches the tab host and stores the SIP
 * login and user id. Reopening the screen then checks the refilled password and that the register
 * entry follows APPSP_RegCan.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Login: the server's refusal is shown; a good login writes the SIP account and opens the tab host. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// The account's password is kept as "logcat" plus the phone's last four digits plus the
		// typed password, so "logcat8000123456" here. The test types only "123456", so the good
		// login depends on the app building this form.
		StandInServer.addAccount("13800138000", "logcat8000" + "123456");
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void wrongPasswordThenGoodLogin() throws Exception {
		AppHost host = new AppHost();
		h9_Win_login login = (h9_Win_login) host.start(new Intent(RuntimeEnvironment.getApplication(), h9_Win_login.class));
		((EditText) login.findViewById(R.id.editText_userid)).setText("13800138000");
		// No password is typed yet, so the prompt is checked at once without waiting on the
		// server.
		host.click("登  录");
		assertTrue(host.describe(), host.describe().contains("请输入密码！"));
		// Dismisses the dialog so the next click reaches the screen.
		host.click("确定");
		((EditText) login.findViewById(R.id.editText_userpwd)).setText("654321");
		host.click("登  录");
		// The login request runs in the background, so until() keeps the app running until the
		// failure dialog is showing.
		host.until(() -> host.describe().contains("登录失败"));
		assertTrue(host.describe(), host.describe().contains("密码错误，请核对后重新登录"));
		host.click("确定");

		((EditText) login.findViewById(R.id.editText_userpwd)).setText("123456");
		host.click("登  录");
		host.until(() -> host.describe().contains("开始使用"));
		host.click("开始使用");
		// The result of until() must be an h9_win_Tab_Host for this to pass.
		assertEquals(h9_win_Tab_Host.class, host.until(() -> host.front() instanceof h9_win_Tab_Host).getClass());
		assertTrue(SipAccount.Sip_Get_IsLogin(login));
		assertEquals("13800138000", h9_cs_SharedPre.Prs_Get_String(login, "APPSP_UserID", ""));

		// 再次打开登录界面：回填的是用户输入的密码，不会再加一次前缀
		h9_Win_login again = (h9_Win_login) host.start(new Intent(login, h9_Win_login.class));
		assertEquals("123456", ((EditText) again.findViewById(R.id.editText_userpwd)).getText().toString());
		assertEquals(View.VISIBLE, again.findViewById(R.id.Right_Rly_Go).getVisibility());
		// Set after the first reopen so that one reopen sees the default and the next sees the
		// flag.
		h9_cs_SharedPre.Prs_Set_String(login, "APPSP_RegCan", "false"); // 配置关闭注册入口
		h9_Win_login noReg = (h9_Win_login) host.start(new Intent(login, h9_Win_login.class));
		// INVISIBLE rather than GONE, so the entry is hidden but keeps its place.
		assertEquals(View.INVISIBLE, noReg.findViewById(R.id.Right_Rly_Go).getVisibility());
	}
}
