/*
 * Robolectric test of the GSD lookup before and after its database is fetched. setUp and tearDown
 * both delete the database files, so each run starts without gsd.db. With USET_ShowGSD on, the
 * lookup gives three empty strings before download; GSD_Down is then run until gsd.db appears, and
 * the three fields are checked for mobile, fixed-line and international numbers, Sip_GSD must
 * agree, and turning the setting off empties the result again.
 */
package com.galvotro.jianhua.gsd;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.sip0000ui.incall.Sip_GSD;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GSDTest {
	Application app;
	File dbDir;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		app = RuntimeEnvironment.getApplication();
		// Robolectric keeps databases under this path, relative to the working directory.
		dbDir = new File("data/data/" + app.getPackageName() + "/databases");
		deleteDb();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
		deleteDb();
	}

	void deleteDb() {
		File[] files = dbDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) files[i].delete();
		// Empty folders are then deleted upward; the loop stops at the first failed delete, such
		// as a non-empty folder, or past the top of the relative path.
		for (File f = dbDir; f != null && f.delete(); f = f.getParentFile());
	}

	@Test
	public void lookupAfterDownload() throws Exception {
		h9_cs_SharedPre.Prs_Set_Bollean(app, "USET_ShowGSD", true);
		assertArrayEquals(new String[] { "", "", "" }, GSD.GetGSD(app, "13800138000")); // 尚未下载
		Robolectric.buildService(GSD_Down.class).create().startCommand(0, 1);
		// Polls up to 100 times at 100 ms, about 10 s, idling the main looper so work posted there
		// runs.
		for (int i = 0; i < 100 && !new File(dbDir, "gsd.db").exists(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertArrayEquals(new String[] { "广东-深圳", "移动", "" }, GSD.GetGSD(app, "13800138000"));
		assertArrayEquals(new String[] { "北京", "联通", "" }, GSD.GetGSD(app, "18600101234"));
		assertArrayEquals(new String[] { "本地", "固话", "" }, GSD.GetGSD(app, "88886666"));
		// A mainland number dialled with 0086 is not matched, while 00852 numbers give that prefix
		// in the third field whatever their length.
		assertArrayEquals(new String[] { "", "全球/无法识别", "" }, GSD.GetGSD(app, "008613800138000"));
		assertArrayEquals(new String[] { "香港", "", "00852" }, GSD.GetGSD(app, "0085223456"));
		assertArrayEquals(new String[] { "香港", "", "00852" }, GSD.GetGSD(app, "0085223456789")); // 完整的香港号码
		assertArrayEquals(new String[] { "香港", "", "00852" }, Sip_GSD.GetGSD(app, "0085223456789"));
		h9_cs_SharedPre.Prs_Set_Bollean(app, "USET_ShowGSD", false);
		assertArrayEquals(new String[] { "", "", "" }, GSD.GetGSD(app, "13800138000"));
	}
}
