/*
 * Confirm handler of the code-2 dialog: it charges and logs the play, then opens the player or
 * shows why it cannot.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;

import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;

//---------------------------------------------------------------------------------
//按钮操作回调的监听器-点击确认观看后，扣费并播放
//---------------------------------------------------------------------------------
class PlayErrorClickListener implements OnAlertViewClickListener {
    final PlayCheckRunnable owner;
    private final Context context;
    private final String playKey;
    private final String videoId;
    /**
     * The URL handed to the player; PlayCheckRunnable passes its playUrl here.
     */
    private final String lineUrl;

    PlayErrorClickListener(PlayCheckRunnable owner, Context context, String playKey, String videoId, String lineUrl) {
	this.owner = owner;
	this.context = context;
	this.playKey = playKey;
	this.videoId = videoId;
	this.lineUrl = lineUrl;

    }

    @Override
    public void OnAlertViewClick() {
	// Charging happens only here, after the user pressed the confirm button.
	String payres = XgtvPlayHelper.payAndLogPlay(context, playKey, videoId);
	// Same result rules as PlayCheckRunnable: "ok_" toasts the rest and plays, "notneedlog" plays,
	// and anything else is error text shown with "error_" removed.
	if(payres.startsWith("ok_"))
	{
	    ToastHelper.showToast(context, false, false, "SUCCESS", payres.replace("ok_", ""));
	    XgtvPlayHelper.openPlayActivity(context, lineUrl, videoId);
	}
	else if(payres.equals("notneedlog"))
	{
	    XgtvPlayHelper.openPlayActivity(context, lineUrl, videoId);
	}
	else
	{
	    PSAlertView.showAlertView(context, "播放失败", payres.replace("error_", ""), "确定", new RetryClickListener(this), null, null, false);
	}

    }
}
