/*
 * Shows an error toast saying the network is unavailable; ConfigCallback posts it on the UI thread
 * when the config request fails.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;

class NetworkErrorRunnable implements Runnable {
    final ConfigCallback owner;
    private final Context context;

    NetworkErrorRunnable(ConfigCallback owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        ToastHelper.showToast(context, false, false, "ERROR", "网络不可用");
    }
}
