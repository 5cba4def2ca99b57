package pvideo2018.xgtv.myClass;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import b.av;

import java.io.IOException;

class ConfigCallback implements b.h {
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
    public void onFailure(b.g call, IOException e) {
        Log.i("get_xgtv_config", "onFailure");
        ((Activity) context).runOnUiThread(new NetworkErrorRunnable(this, context));
    }

    @Override
    public void onResponse(b.g call, av response) {

        String responseJson = response.f().d();

        ((Activity) context).runOnUiThread(new PlayCheckRunnable(this, responseJson, context, playUrl, lineId, userId));
    }
}
