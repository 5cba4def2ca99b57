/*
 * Robolectric tests of h9_cs_api's account calls. Each test starts StandInServer with one
 * registered phone and password and stops it afterwards. Login must accept the password exactly as
 * given and reject one with other trailing digits; UserInfo plus UserInfo_FM must fill the UINF_
 * preferences and refuse an unregistered number; with the server gone, Login must return the
 * configured network-error JSON and Down_ConfigSP must report failure.
 */
package com.galvotro.jianhua.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The account jobs of h9_cs_api against the server stand-in: login, account info, and a network failure. */
@RunWith(RobolectricTestRunner.class)
public class h9_cs_api_AccountTest {

	static final String PHONE = "13800138000";
	static final String PWD = "logcat8000123456"; //登录时 app 发送 logcat+后四位+密码
	Context ctx;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		StandInServer.addAccount(PHONE, PWD);
		ctx = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/**
	 * A reply that is not JSON or lacks retCode reads as 500, the code the network-error JSON also
	 * carries.
	 */
	static int ret(String json) {
		return h9_cs_json.JSON_getInt(json, "retCode", 500);
	}

	@Test
	public void login_acceptsThePasswordAsSent_refusesAWrongOne() {
		String r = h9_cs_api.Login(PHONE, PWD, true, false);
		assertEquals(0, ret(r));
		// moreinfo holds nested JSON text, so it is parsed in two steps before comparing accountid
		// with the server record.
		assertEquals(StandInServer.account(PHONE).accountid, h9_cs_json.JSON_getString(h9_cs_json.JSON_getString(r, "moreinfo", ""), "accountid", ""));

		r = h9_cs_api.Login(PHONE, "logcat8000999999", true, false);
		assertNotEquals(0, ret(r));
		assertEquals("密码错误，请核对后重新登录", h9_cs_json.JSON_getString(r, "exception", ""));
	}

	@Test
	public void userInfo_fillsTheUINFPrefs_unknownNumberIsRefused() {
		String r = h9_cs_api.UserInfo(PHONE, "", true, false);
		assertEquals(0, ret(r));
		// UserInfo_FM writes the preferences from moreinfo; the checks read them back through the
		// same application context.
		h9_cs_api.UserInfo_FM(ctx, h9_cs_json.JSON_getString(r, "moreinfo", ""));
		assertEquals(StandInServer.account(PHONE).accountid, h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_accountid", ""));
		assertEquals("0.0元", h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_Money_FM", ""));
		assertEquals(StandInServer.account(PHONE).endtime.toString(), h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_EndDate", ""));

		assertNotEquals(0, ret(h9_cs_api.UserInfo("13900000000", "", true, false)));
	}

	@Test
	public void networkFailure_givesTheNetErrorJSON() {
		int port = StandInServer.port();
		StandInServer.stop();
		// The port was read before stopping; pointing the JVM HTTP proxy at it makes every plain
		// HTTP request hit a closed port and fail.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		assertEquals(h9_cs_config.GetError_JSON_NetError_str, h9_cs_api.Login(PHONE, PWD, true, false));
		assertFalse(h9_cs_api.Down_ConfigSP(ctx));
	}
}
