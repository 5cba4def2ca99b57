/*
 * Confirm handler for a PSAlertView_links alert. It calls XgtvPlayHelper.payAndLogPlay with the
 * stored play key and media name, then either opens the player for logUrl or shows a "播放失败" alert,
 * depending on the result string.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;

import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.PSAlertView_links;

class LinkConfirmClickListener implements PSAlertView_links.OnAlertViewClickListener {
    final PlayCheckRunnable outer;

    LinkConfirmClickListener(PlayCheckRunnable outer, Context context, String playKey, String mediaName, String logUrl) {
        this.outer = outer;
        this.context = context;
        this.playKey = playKey;
        this.mediaName = mediaName;
        this.logUrl = logUrl;
    }

    private final Context context;
    private final String playKey;
    private final String mediaName;
    private final String logUrl;

    @Override
    public void OnAlertViewClick() {
        String payAndLogResult = XgtvPlayHelper.payAndLogPlay(context, playKey, mediaName);
        // A result such as "ok_X" toasts X and opens the player; "notneedlog" opens it with no
        // toast.
        if (payAndLogResult.startsWith("ok_")) {
            ToastHelper.showToast(context, false, false, "SUCCESS", payAndLogResult.replace("ok_", ""));

            XgtvPlayHelper.openPlayActivity(context, logUrl, mediaName);

        } else if (payAndLogResult.equals("notneedlog")) {
            XgtvPlayHelper.openPlayActivity(context, logUrl, mediaName);

        } else {
            // Any other result is shown with "error_" removed; replace strips every occurrence,
            // and a result without that prefix is shown unchanged.
            PSAlertView.showAlertView(context, "播放失败", payAndLogResult.replace("error_", ""),
                    "确定", new PlayCheckErrorListener(this), null, null, false);
        }

    }
}
