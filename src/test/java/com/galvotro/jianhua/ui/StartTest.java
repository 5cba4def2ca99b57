package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Start: the README's start command runs this; it prints the front screen and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void newInstallEndsOnLogin() throws Exception {
		AppHost host = new AppHost();
		host.start(new Intent(RuntimeEnvironment.getApplication(), h9_Main.class));
		Activity front = host.run(40);
		System.out.println(host.describe());
		host.png(new File("target/start.png"));
		System.out.println("截图: target/start.png");
		assertEquals(h9_Win_login.class, front.getClass());
		assertTrue(h9_cs_SharedPre.Prs_Get_String(front, "APPSP_ConfigVcode", "").length() == 14);
	}
}
