/*
 * Drives Robolectric activities and services the way a device would, because Robolectric only
 * records start requests. start builds and sets up an activity. step advances the main looper 100
 * ms, then starts whatever services and own-package activities were requested. run and until
 * repeat step until the app goes quiet or a condition holds. Started screens are kept in order in
 * screens. front, click, describe and png all read the newest screen that is not finishing, plus
 * the latest dialog while it is still showing.
 */
package com.galvotro.jianhua.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of Android for runs and tests (test scope): starts the activities and services the
 * app asks for (Robolectric only records them) until the app waits for the user, and shows the front screen.
 */
public class AppHost {
	/**
	 * Every activity built through start, oldest first; front walks it from the end, and step
	 * tears down the ones that have finished.
	 */
	final List<ActivityController<Activity>> screens = new ArrayList<>();
	/**
	 * Keys of services already started, each the class name joined with the intent action, so a
	 * repeated request for the same pair is ignored.
	 */
	final List<String> services = new ArrayList<>();

	public AppHost() {
		// Every data source reports a 1000 ms duration with no preparation delay, so prepare
		// succeeds at once whatever file the app points at.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // 设备能播放任何音频文件
	}

	@SuppressWarnings("unchecked")
	public Activity start(Intent intent) throws Exception {
		// The intent must name an explicit component, because the class is loaded by that name; an
		// implicit intent fails here instead of being resolved.
		Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<Activity> c = Robolectric.buildActivity(cls, intent);
		// Added before setup, so a screen whose setup throws is still in the list.
		screens.add(c);
		// setup drives the activity through create, start, postCreate, resume and visible, so the
		// returned activity is already on screen.
		c.setup();
		return c.get();
	}

	/** Runs the app (100 ms of its clock a step) until nothing new has started for quietSteps steps. */
	public Activity run(int quietSteps) throws Exception {
		// Wall-clock cap of 60 s: if the app keeps starting things, the loop gives up and returns
		// whatever is in front instead of failing.
		long end = System.currentTimeMillis() + 60000;
		for (int quiet = 0; quiet < quietSteps && System.currentTimeMillis() < end; quiet++)
			if (step()) quiet = 0;
		return front();
	}

	/** Runs the app until done holds (at most 30 s). */
	public Activity until(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			// The condition is checked before each step, so if it already holds no step runs; on
			// timeout the failure carries describe's dump of the front screen.
			if (System.currentTimeMillis() > end) throw new AssertionError("等待超时\n" + describe());
			step();
		}
		return front();
	}

	/** One step: the app's clock moves 100 ms; what it asked to start is started. */
	boolean step() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Advances the main looper's clock by 100 ms, running every message due in that window,
		// before draining the start requests those messages may have made.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		boolean acted = false;
		// Services are drained first; acted turns true only for a service startService had not
		// started before.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) acted |= startService(i);
		// Each recorded activity request counts as acting, even one that leaves the app and is
		// only printed.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; acted = true) {
			ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
			// An implicit intent that resolves to one of this app's own activities gets its class
			// name filled in, so start can load it.
			if (i.getComponent() == null && r != null && r.activityInfo.packageName.equals(app.getPackageName()))
				i.setClassName(app, r.activityInfo.name);
			// Only intents aimed at this package are built; any other is logged.
			if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) start(i);
			else System.out.println("外部界面: " + i);
		}
		// Screens that called finish are moved through pause, stop and destroy here, and
		// isDestroyed keeps each from being destroyed twice.
		for (ActivityController<Activity> c : screens)
			if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
		// A real 50 ms pause gives background threads the app runs wall-clock time between steps.
		Thread.sleep(50);
		return acted;
	}

	@SuppressWarnings("unchecked")
	boolean startService(Intent i) {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager is asked only for implicit intents.
		ResolveInfo r = i.getComponent() != null ? null : app.getPackageManager().resolveService(i, 0);
		String name = i.getComponent() != null ? i.getComponent().getClassName() : r != null ? r.serviceInfo.name : null;
		// An unresolvable intent, or a repeat of a class-and-action pair, returns false, so it
		// does not restart run's quiet count.
		if (name == null || services.contains(name + i.getAction())) return false;
		services.add(name + i.getAction());
		try {
			// Runs create, then startCommand with flags 0 and start id 1; the built service is not
			// kept, so nothing here destroys it.
			Robolectric.buildService((Class<Service>) Class.forName(name), i).create().startCommand(0, 1);
		} catch (Throwable e) {
			// A service that fails to load or start is logged but stays recorded and counted, so
			// it is not retried.
			System.out.println("服务未启动: " + name + " " + e);
		}
		return true;
	}

	/** Taps the view showing text where it is on screen, in the dialog over the screen first. */
	public void click(String text) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // 界面先画出来
		// The latest dialog is searched only while it is showing; otherwise, or when it lacks the
		// text, the front screen is searched.
		Dialog d = ShadowDialog.getLatestDialog();
		View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
		if (v == null) v = find(front().getWindow().getDecorView(), text);
		if (v == null) throw new AssertionError("没有 " + text + "\n" + describe());
		Rect r = new Rect();
		// The view must be shown and at least partly on screen; the tap lands on the exact center
		// of its visible rect.
		if (!v.isShown() || !v.getGlobalVisibleRect(r)) throw new AssertionError("不在屏幕上: " + text + "\n" + describe());
		long t = SystemClock.uptimeMillis();
		// Dispatching to the root rather than to the view lets the normal hit test choose the
		// target, so a view lying on top would get the tap.
		View root = v.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
		// Same down time, with the event time 50 ms later, which keeps the press well short of a
		// long press.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // 列表项的点击在按下状态结束后才执行
	}

	static View find(View v, String text) {
		// Exact match on the trimmed text; Button and EditText are TextViews, so they match too.
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
		// Depth-first in child order, returning the first match, so with duplicate labels the
		// earliest in the tree wins.
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				View f = find(((ViewGroup) v).getChildAt(k), text);
				if (f != null) return f;
			}
		return null;
	}

	public Activity front() {
		// Newest first; null when every screen is finishing or none was started.
		for (int k = screens.size() - 1; k >= 0; k--)
			if (!screens.get(k).get().isFinishing()) return screens.get(k).get();
		return null;
	}

	/** The front screen: class, texts and buttons, and the dialog over it. */
	public String describe() {
		Activity a = front();
		// The dump starts with the screen's class name, or 无 when there is no screen.
		StringBuilder sb = new StringBuilder("界面: " + (a == null ? "无" : a.getClass().getName()) + "\n");
		if (a != null) texts(a.getWindow().getDecorView(), sb);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			sb.append("对话框:\n");
			texts(d.getWindow().getDecorView(), sb);
		}
		return sb.toString();
	}

	/** Texts of every dialog shown so far. */
	public static String dialogs() {
		StringBuilder sb = new StringBuilder();
		// Includes dialogs already dismissed, in the order Robolectric recorded them.
		for (Dialog d : ShadowDialog.getShownDialogs()) texts(d.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	static void texts(View v, StringBuilder sb) {
		// Skips whole subtrees that are INVISIBLE or GONE.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), sb);
		} else if (v instanceof TextView) {
			TextView t = (TextView) v;
			String s = t.getText().toString().trim();
			// An empty input field prints its hint in parentheses instead of its text.
			if (v instanceof EditText) sb.append("  [输入] ").append(s.isEmpty() ? "(" + t.getHint() + ")" : s).append('\n');
			else if (!s.isEmpty()) sb.append(v instanceof Button || v.hasOnClickListeners() ? "  [按钮] " : "  ").append(s).append('\n');
		}
	}

	/** Draws the front screen (and a dialog over it) into a PNG. */
	public void png(File f) throws Exception {
		View v = front().getWindow().getDecorView();
		// Clamped to 1 pixel because createBitmap rejects a zero width or height, which a window
		// not yet laid out has.
		Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			View dv = d.getWindow().getDecorView();
			// Centers the dialog over the screen: a 480×800 screen and a 400×300 dialog give a
			// shift of 40 across and 250 down.
			c.translate((v.getWidth() - dv.getWidth()) / 2f, (v.getHeight() - dv.getHeight()) / 2f);
			dv.draw(c);
		}
		// Creates any missing folders; an existing file at the path is overwritten.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
