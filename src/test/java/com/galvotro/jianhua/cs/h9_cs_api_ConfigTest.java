/*
 * Robolectric tests of h9_cs_api's configuration calls, each against a freshly started
 * StandInServer. Down_ConfigSP must succeed and store server keys under the APPSP_ prefix; the
 * package and user-centre calls must return the JSON shapes checked here; Get_AlertADBox must skip
 * an ad already recorded as shown today; Mode_InsertContact must insert the pushed contact only
 * once for a given version.
 */
package com.galvotro.jianhua.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The config API jobs of h9_cs_api against the server stand-in: app config, packages, user centre, pop-up ad, pushed contact. */
@RunWith(RobolectricTestRunner.class)
public class h9_cs_api_ConfigTest {

	Context ctx;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void downConfigSP_storesEveryKeyAsAPPSP() throws Exception {
		assertTrue(h9_cs_api.Down_ConfigSP(ctx));
		// The stored config version must be exactly 14 characters long.
		assertEquals(14, h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_ConfigVcode", "").length());
		String tabs = h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_Tab_List_Class", "");
		// Tab classes and tab names are comma separated and must have equal item counts.
		assertEquals(h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_Tab_List_Name", "").split(",").length, tabs.split(",").length);
		assertTrue(new JSONArray(h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_More_List", "")).length() > 0);
	}

	@Test
	public void packagesAndUserCentreLists() throws Exception {
		assertTrue(new JSONArray(h9_cs_api.GetADP_PayTaoCan(ctx, "13800138000")).getJSONObject(0).has("TC_PayMoney"));
		// Ucenter answers with an object whose UCGrid field holds JSON array text, whereas
		// Ucenter2 answers with an array directly.
		assertTrue(new JSONArray(h9_cs_json.JSON_getString(h9_cs_api.GetADP_Ucenter(ctx, ""), "UCGrid", "")).length() > 0);
		assertTrue(h9_cs_api.GetADP_Ucenter2(ctx, "").startsWith("["));
	}

	@Test
	public void alertADBox_givesAnAdNotShownToday() {
		String first = h9_cs_json.JSON_getString(h9_cs_api.Get_AlertADBox(ctx), "id", "");
		assertNotEquals("", first);
		// Recording the first ad under today's PSAlertViewAD key must make the next call pick
		// another, so the server needs at least two ads.
		h9_cs_SharedPre.Prs_Set_String(ctx, "PSAlertViewAD" + new SimpleDateFormat("yyyyMMdd").format(new Date()), first);
		String second = h9_cs_json.JSON_getString(h9_cs_api.Get_AlertADBox(ctx), "id", "");
		assertNotEquals("", second);
		assertNotEquals(first, second);
	}

	@Test
	public void insertContact_addsThePushedEntryOnce() {
		h9_cs_api.Mode_InsertContact(ctx);
		assertEquals("3", h9_cs_SharedPre.Prs_Get_String(ctx, "APPSP_InsertContactVcode", ""));
		// Robolectric's content-resolver shadow records each insert, so this count is what the
		// first call added.
		int inserts = shadowOf(ctx.getContentResolver()).getInsertStatements().size();
		assertTrue(inserts > 0);
		// The second call finds version "3" already stored and must add no rows.
		h9_cs_api.Mode_InsertContact(ctx);
		assertEquals(inserts, shadowOf(ctx.getContentResolver()).getInsertStatements().size());
	}
}
