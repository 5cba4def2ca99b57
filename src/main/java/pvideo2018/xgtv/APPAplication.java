/*
 * Application subclass that logs its creation, then starts X5 kernel initialization through QbSdk
 * with a logging callback.
 */
package pvideo2018.xgtv;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class APPAplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("app", " onCreate  " );
		//X5内核初始化回调
		QbSdk.initX5Environment(getApplicationContext(), new X5InitCallback(this));
	}
}
