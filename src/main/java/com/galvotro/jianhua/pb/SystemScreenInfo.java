/*
 * Copies the default display's pixel width, height and density into static fields. Until
 * getSystemInfo runs, they read 0, 0 and 1.
 */
package com.galvotro.jianhua.pb;

import android.app.Activity;
import android.util.DisplayMetrics;

/** 记录屏幕尺寸 */
public class SystemScreenInfo {
	public static int SYS_SCREEN_WIDTH = 0;
	public static int SYS_SCREEN_HEIGHT = 0;
	public static float SYS_DENSITY = 1f;

	public static void getSystemInfo(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		SYS_SCREEN_WIDTH = dm.widthPixels;
		SYS_SCREEN_HEIGHT = dm.heightPixels;
		SYS_DENSITY = dm.density;
	}
}
