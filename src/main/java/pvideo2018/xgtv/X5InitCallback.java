/*
 * Receives QbSdk pre-initialization callbacks from the X5 kernel and writes each stage to the
 * debug log under the tag "app".
 */
package pvideo2018.xgtv;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk.PreInitCallback;

/*
X5内核初始化回调,只记录日志
*/

class X5InitCallback implements PreInitCallback {
	final APPAplication app;
	/**
	 * Keeps the application instance passed in from onCreate.
	 */
	X5InitCallback(APPAplication application){ app=application;}
	@Override
	public void onCoreInitFinished() {
		Log.d("app", " onCoreInitFinished  " );
	}

	@Override
	public void onViewInitFinished(boolean result) {
		Log.d("app", " onViewInitFinished is " + result);
	}
}
