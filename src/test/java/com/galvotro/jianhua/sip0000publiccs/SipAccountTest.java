/*
 * Robolectric test that SipAccount.Sip_Do_Login turns a logged-out state into a logged-in one and
 * writes one active row to the accounts table, read back through DatabaseHelper with the app's
 * db_name at version 34.
 */
package com.galvotro.jianhua.sip0000publiccs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SipAccountTest {
	Application app;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void loginWritesTheAccount() {
		assertFalse(SipAccount.Sip_Get_IsLogin(app));
		SipAccount.Sip_Do_Login(app, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, "100001", "pwd", 6);
		assertTrue(SipAccount.Sip_Get_IsLogin(app));
		Cursor c = new DatabaseHelper(app, app.getString(R.string.db_name), 34).getReadableDatabase()
				.rawQuery("select acc_id, reg_uri, data, active from accounts", null);
		assertTrue(c.moveToFirst());
		// acc_id puts user and host, without the port, in angle brackets, while reg_uri keeps the
		// port.
		assertEquals("<sip:100001@vos.voip-service.example>", c.getString(0));
		assertEquals("sip:vos.voip-service.example:5060", c.getString(1));
		assertEquals("pwd", c.getString(2));
		assertEquals(1, c.getInt(3));
		c.close();
	}
}
