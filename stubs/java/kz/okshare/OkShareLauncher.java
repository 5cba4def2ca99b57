// Stand-in for kz.okshare.OkShareLauncher, a repackaged one-key share launcher (ShareSDK-like,
// not on any registry). There are no share platforms here, so the request is only logged.
package kz.okshare;

import android.content.Context;
import android.util.Log;

public class OkShareLauncher {
	public static void showShare(Context context, boolean silent, String platform, boolean captureView) {
		Log.i("OkShareLauncher", "showShare silent=" + silent + " platform=" + platform + " captureView=" + captureView);
	}
}
