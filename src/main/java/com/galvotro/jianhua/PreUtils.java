/*
 * Wraps the app's default SharedPreferences, looked up from the given context when the object is
 * constructed.
 */
package com.galvotro.jianhua;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认配置
 */
public class PreUtils {

	private SharedPreferences sp;

	public PreUtils(Context context) {
		sp = PreferenceManager.getDefaultSharedPreferences(context);
	}
}
