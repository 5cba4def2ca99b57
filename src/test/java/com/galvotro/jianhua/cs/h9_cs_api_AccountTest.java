package com.galvotro.jianhua.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The account jobs of h9_cs_api against the server stand-in: login, account info, call-back, password, card, registration. */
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

	static int ret(String json) {
		return h9_cs_json.JSON_getInt(json, "retCode", 500);
	}

	@Test
	public void login_acceptsThePasswordAsSent_refusesAWrongOne() {
		String r = h9_cs_api.Login(PHONE, PWD, true, false);
		assertEquals(0, ret(r));
		assertEquals(StandInServer.account(PHONE).accountid, h9_cs_json.JSON_getString(h9_cs_json.JSON_getString(r, "moreinfo", ""), "accountid", ""));

		r = h9_cs_api.Login(PHONE, "logcat8000999999", true, false);
		assertNotEquals(0, ret(r));
		assertEquals("密码错误，请核对后重新登录", h9_cs_json.JSON_getString(r, "exception", ""));
	}

	@Test
	public void userInfo_fillsTheUINFPrefs_unknownNumberIsRefused() {
		String r = h9_cs_api.UserInfo(PHONE, "", true, false);
		assertEquals(0, ret(r));
		h9_cs_api.UserInfo_FM(ctx, h9_cs_json.JSON_getString(r, "moreinfo", ""));
		assertEquals(StandInServer.account(PHONE).accountid, h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_accountid", ""));
		assertEquals("0.0元", h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_Money_FM", ""));
		assertEquals(StandInServer.account(PHONE).endtime.toString(), h9_cs_SharedPre.Prs_Get_String(ctx, "UINF_Yue_EndDate", ""));

		assertNotEquals(0, ret(h9_cs_api.UserInfo("13900000000", "", true, false)));
	}

	@Test
	public void callBack_refusedWhileUnpaid_acceptedAfterTopUp() {
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", PHONE);
		String r = h9_cs_api.CallBack(ctx, "", "13912345678", true);
		assertNotEquals(0, ret(r));
		assertFalse(h9_cs_json.JSON_getString(r, "exception", "").isEmpty());

		StandInServer.addBalance(PHONE, 20);
		StandInServer.extendExpiry(PHONE, 30);
		assertEquals(0, ret(h9_cs_api.CallBack(ctx, "", "13912345678", true)));
		assertEquals("[13800138000,13912345678,1]", StandInServer.callbacks().toString());
	}

	@Test
	public void changePWD_newPasswordLogsIn() {
		assertEquals(0, ret(h9_cs_api.ChangePWD(PHONE, "123456", "654321")));
		assertNotEquals(0, ret(h9_cs_api.Login(PHONE, PWD, true, false)));
		assertEquals(0, ret(h9_cs_api.Login(PHONE, "logcat8000654321", true, false)));
	}

	@Test
	public void payBySysCard_addsTheCardOnce_unknownCardIsRefused() {
		assertNotEquals(0, ret(h9_cs_api.PayBySysCard(PHONE, "880001", "1111")));
		StandInServer.addCard("880001", "1111", 50, 30);
		String r = h9_cs_api.PayBySysCard(PHONE, "880001", "1111");
		assertEquals(0, ret(r));
		assertEquals("50.0", h9_cs_json.JSON_getString(h9_cs_json.JSON_getString(r, "infoPay", ""), "payMoney", ""));
		assertEquals(50.0, StandInServer.account(PHONE).money, 0.001);
		assertNotEquals(0, ret(h9_cs_api.PayBySysCard(PHONE, "880001", "1111")));
	}

	@Test
	public void regGetSMSVcode_thenRegFreeWithThatCode_createsAnUnpaidAccount() {
		String phone = "13700137000";
		assertEquals(0, ret(h9_cs_api.RegGetSMSVcode(phone, false)));
		assertNotEquals(0, ret(h9_cs_api.RegFree(phone, "logcat7000123456", "abcdef", "")));
		String r = h9_cs_api.RegFree(phone, "logcat7000123456", StandInServer.smsCode(phone), "");
		assertEquals(0, ret(r));
		assertEquals("0.00", h9_cs_json.JSON_getString(h9_cs_json.JSON_getString(r, "moreinfo", ""), "umoney", ""));
		assertTrue(StandInServer.account(phone).endtime.isBefore(java.time.LocalDate.now()));
		assertEquals(0, ret(h9_cs_api.Login(phone, "logcat7000123456", true, false)));
	}

	@Test
	public void networkFailure_givesTheNetErrorJSON() {
		int port = StandInServer.port();
		StandInServer.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		assertEquals(h9_cs_config.GetError_JSON_NetError_str, h9_cs_api.Login(PHONE, PWD, true, false));
		assertFalse(h9_cs_api.Down_ConfigSP(ctx));
	}
}
