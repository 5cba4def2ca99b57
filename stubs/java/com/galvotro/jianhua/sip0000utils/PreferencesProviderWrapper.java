// Stand-in for CSipSimple's utils.PreferencesProviderWrapper (package renamed); only the members
// the app calls. The engine's settings live in the preferences file R.string.pref_file_name.
package com.galvotro.jianhua.sip0000utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvotro.jianhua.R;

public class PreferencesProviderWrapper {
	private final SharedPreferences prefs;

	public PreferencesProviderWrapper(Context context) {
		prefs = context.getSharedPreferences(context.getString(R.string.pref_file_name), Context.MODE_PRIVATE);
	}

	public void setPreferenceBooleanValue(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public boolean getPreferenceBooleanValue(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	/** CSipSimple's default: the screen does not rotate. */
	public boolean getPreferenceBooleanValue(String key) {
		return prefs.getBoolean(key, "prevent_screen_rotation".equals(key));
	}

	public void resetAllDefaultValues() {
		prefs.edit().clear().commit();
	}
}
