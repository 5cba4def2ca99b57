/*
 * Receives the play-check reply from OkHttp and hands the outcome to the UI thread. A failed
 * request becomes a network-error toast, and any HTTP reply becomes a PlayCheckRunnable that holds
 * the raw JSON.
 */
package pvideo2018.xgtv.myClass;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class ConfigCallback implements Callback {
    private final Context context;
    private final String userId;
    private final String playUrl;
    private final String lineId;

    ConfigCallback(Context context, String userId, String playUrl, String lineId) {
        this.context = context;
        this.userId = userId;
        this.playUrl = playUrl;
        this.lineId = lineId;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back off the main thread, so UI work is posted; context must be an Activity
        // or the cast throws.
        Log.i("get_xgtv_config", "onFailure");
        ((Activity) context).runOnUiThread(new NetworkErrorRunnable(this, context));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // The body is read once, here on the network thread, because string() consumes it. lineId
        // then arrives in PlayCheckRunnable as videoId, and userId as playKey.
        String responseJson = response.body().string();

        ((Activity) context).runOnUiThread(new PlayCheckRunnable(this, responseJson, context, playUrl, lineId, userId));
    }
}
