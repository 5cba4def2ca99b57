// Stand-in for Baidu Cloud Push's PushManager (Baidu SDK, not on any registry):
// there is no push server here, so tag changes are only logged.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class PushManager {
	public static void setTags(Context context, List<String> tags) {
		Log.i("PushManager", "setTags " + tags);
	}

	public static void delTags(Context context, List<String> tags) {
		Log.i("PushManager", "delTags " + tags);
	}
}
