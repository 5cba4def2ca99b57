/*
 * Logs in through the login screen against the server from StandInServer, then waits for the wait
 * music and for today's ad flag. It then opens the call-back screen directly and checks its player
 * and its refusal while the account cannot pay. Last, it checks a retry that succeeds after money
 * and days are added, and that the screen closes on the ring.
 */
package com.galvotro.jianhua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** Call-back screen after login: plays the downloaded wait music, paused by its switch; refused while unpaid with 重呼/返回; accepted after a top-up. */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {
	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void refusedUntilToppedUp() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		StandInServer.addAccount("13800138000", "logcat8000123456");
		AppHost host = new AppHost();
		host.start(new Intent(ctx, h9_Main.class));
		// run(100) lets start-up settle until 100 steps in a row start nothing, leaving the login
		// screen in front.
		Activity login = host.run(100);
		((EditText) login.findViewById(R.id.editText_userid)).setText("13800138000");
		((EditText) login.findViewById(R.id.editText_userpwd)).setText("123456");
		host.click("登  录");
		// The login result arrives asynchronously, so the test waits for the next screen's button
		// text rather than a fixed number of steps.
		host.until(() -> host.describe().contains("开始使用"));
		host.click("开始使用");
		// 登录后等待音乐已下载到呼叫界面播放的目录(今日广告也已弹出)
		File music = new File(Environment.getExternalStorageDirectory(), "comgalvotrojianhua/callmp3/wait1.mp3");
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The ad key is PSAlertViewAD followed by today's date as yyyyMMdd digits; both conditions
		// must hold before the call-back screen starts, because its player source is checked right
		// after start.
		host.until(() -> music.exists() && !h9_cs_SharedPre.Prs_Get_String(ctx, "PSAlertViewAD" + today, "").isEmpty());

		h9_Win_CallBack_Net cb = (h9_Win_CallBack_Net) host.start(new Intent(ctx, h9_Win_CallBack_Net.class)
				.putExtra("CallTopNumber", "13900000001").putExtra("CallTopName", "张三"));
		// Right after setup the player must already be started and looping on the very file
		// downloaded above.
		assertEquals(DataSource.toDataSource(music.getPath()), shadowOf(cb.mediaPlayer).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(cb.mediaPlayer).getState());
		assertTrue(cb.mediaPlayer.isLooping());
		host.click("音乐"); // 背景音乐开关
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(cb.mediaPlayer).getState());
		// Without money the call attempt fails; the labels checked next show the contact name
		// rather than the number, and a timer that has moved off 00:00.
		host.until(() -> host.describe().contains("呼叫失败"));
		assertEquals("张三", ((TextView) cb.findViewById(R.id.textView_call_Number)).getText().toString());
		assertNotEquals("00:00", ((TextView) cb.findViewById(R.id.textView_dialled_time)).getText().toString());
		String d = host.describe();
		assertTrue(d, d.contains("余额不足，请先充值") && d.contains("返回"));
		// No call-back request reached the server while the call was refused.
		assertTrue(StandInServer.callbacks().isEmpty());

		StandInServer.addBalance("13800138000", 50);
		StandInServer.extendExpiry("13800138000", 30);
		// 重呼 retries on the same screen; the recorded call-back begins with the caller number,
		// then the callee number.
		host.click("重呼");
		host.until(() -> !StandInServer.callbacks().isEmpty());
		assertTrue(StandInServer.callbacks().get(0).startsWith("13800138000,13900000001,"));
		// 回拨来电响铃需自动接听, 而自动接听设置从未保存过
		host.until(() -> cb.stateListener != null);
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_Setting_AutoAnswer", "");
		shadowOf(cb.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "95000");
		assertTrue(cb.isFinishing());
	}
}
