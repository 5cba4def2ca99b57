/*
 * Decides, on the UI thread, what to do with the server's play-check reply for one video. The
 * reply's code picks a path. 99 plays at once, 1 hands over to LoggedPlayRunnable, and 2 asks the
 * user to confirm. 3 and 4 charge according to PayMode, and any other code, including the default
 * 500 for unreadable JSON, only toasts the server message. Before any path plays, the balance
 * check and then the expiry check run when the reply sets their flag to 1, and a failed check
 * shows a dialog instead.
 */
package pvideo2018.xgtv.myClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;
import com.galvotro.jianhua.ocx.PSAlertView_links;

class PlayCheckRunnable implements Runnable {
    final ConfigCallback owner;
    /**
     * Raw JSON reply; each field is read on demand, so a missing field takes the default given
     * where it is read.
     */
    private final String responseJson;
    private final Context context;
    private final String playUrl;
    private final String videoId;
    /**
     * From ConfigCallback this holds the user id, and videoId holds the line id.
     */
    private final String playKey;

    PlayCheckRunnable(ConfigCallback owner, String responseJson, Context context, String playUrl, String videoId, String playKey) {
	this.owner = owner;
	this.responseJson = responseJson;
	this.context = context;
	this.playUrl = playUrl;
	this.videoId = videoId;
	this.playKey = playKey;
    }

    @Override
    public void run() {

	// Read with two decimals: a reply value of 9.999 becomes 10.0 and is shown as "10.0" in the
	// balance message.
	double NeedPay_Yue_Mini = JsonUtil.getJsonDouble(responseJson, "NeedPay_Yue_Mini", Double.parseDouble("0"), 2);
	int NeedPay_EXPday_Mini = JsonUtil.getJsonInt(responseJson, "NeedPay_EXPday_Mini", 0);
	int code = JsonUtil.getJsonInt(responseJson, "code", 500);
	int Pay_BaoNYR_CheckYue = JsonUtil.getJsonInt(responseJson, "Pay_BaoNYR_CheckYue", 0);	    //是否验证余额:1=是
	int Pay_BaoNYR_CheckEXP = JsonUtil.getJsonInt(responseJson, "Pay_BaoNYR_CheckEXP", 0);        //是否验证有效期:1=是
	String msg = JsonUtil.getJsonString(responseJson, "msg", "本次播放会扣除您的免费播放次数");

	if(code == 99)
	{

	    //如果勾选要验证余额，且不满足播放条件，则提示
	    if(Pay_BaoNYR_CheckYue == 1 & !XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini))
	    {
		// Shown when the balance flag is 1 and the balance is below NeedPay_Yue_Mini. Because &
		// does not short-circuit, hasEnoughMoney is still called when the flag is 0.
		PSAlertView.showAlertView(context, "播放失败", "账户余额小于" + NeedPay_Yue_Mini + "元，无法播放当前栏目视频，请先充值续费", "确定", new DirectPlayBalanceClickListener(this), null, null, false);
	    }
	    else if(Pay_BaoNYR_CheckEXP == 1 & !XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
	    {
		// Tested only after the balance test passed or was off; every code branch keeps this
		// balance-then-expiry order, so at most one refusal dialog shows.
		PSAlertView.showAlertView(context, "播放失败", "账户有效期小于" + NeedPay_EXPday_Mini + "天，无法播放当前栏目视频，请先充值续费", "确定", new DirectPlayExpiryClickListener(this), null, null, false);
	    }
	    else
	    {
		// Code 99 opens the player without charging or logging anything here.
		XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
	    }
	}
	else if(code == 1)
	{
	    if(Pay_BaoNYR_CheckYue == 1 & !XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户余额小于" + NeedPay_Yue_Mini + "元，无法播放当前栏目视频，请先充值续费", "确定", new LoggedPlayBalanceClickListener(this), null, null, false);
	    }
	    else if(Pay_BaoNYR_CheckEXP == 1 & !XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户有效期小于" + NeedPay_EXPday_Mini + "天，无法播放当前栏目视频，请先充值续费", "确定", new LoggedPlayExpiryClickListener(this), null, null, false);
	    }
	    else
	    {
		((Activity) context).runOnUiThread(new LoggedPlayRunnable(this, context, playKey, videoId, playUrl));
	    }
	}
	else if(code == 2)
	{
	    // Code 2: once both checks pass, the user is asked with msg, or the default text, before
	    // anything is charged. Confirming runs PlayErrorClickListener, and the return button does
	    // nothing.
	    if(Pay_BaoNYR_CheckYue == 1 & !XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户余额小于" + NeedPay_Yue_Mini + "元，无法播放当前栏目视频，请先充值续费", "确定", new ConfirmPlayBalanceClickListener(this), null, null, false);
	    }
	    else if(Pay_BaoNYR_CheckEXP == 1 & !XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户有效期小于" + NeedPay_EXPday_Mini + "天，无法播放当前栏目视频，请先充值续费", "确定", new ConfirmPlayExpiryClickListener(this), null, null, false);
	    }
	    else
	    {
		//出现弹窗询问用户
		Dialog alertv = PSAlertView.showAlertView(context, "温馨提示", msg, "确认观看",new PlayErrorClickListener(this,context,playKey, videoId, playUrl), new String[]{"返回"},new OnAlertViewClickListener[]{new BackClickListener(this)},false);

		//弹出提示框
		alertv.show();
	    }
	}
	else if(code == 4 | code == 3)
	{
	    // Codes 3 and 4 share one path; the pay fields below are read only after both checks pass.
	    if(Pay_BaoNYR_CheckYue == 1 & !XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户余额小于" + NeedPay_Yue_Mini + "元，无法播放当前栏目视频，请先充值续费", "确定", new PaidPlayBalanceClickListener(this), null, null, false);
	    }
	    else if(Pay_BaoNYR_CheckEXP == 1 & !XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
	    {
		PSAlertView.showAlertView(context, "播放失败", "账户有效期小于" + NeedPay_EXPday_Mini + "天，无法播放当前栏目视频，请先充值续费", "确定", new PaidPlayExpiryClickListener(this), null, null, false);
	    }
	    else
	    {
		// A missing or unreadable PayMode gives 500, which falls to the links-dialog branch.
		int PayMode = JsonUtil.getJsonInt(responseJson, "PayMode", 500);
		String Pay_Alert_Title = JsonUtil.getJsonString(responseJson, "Pay_Alert_Title", "扣费提示");
		String Pay_Alert_Tips = JsonUtil.getJsonString(responseJson, "Pay_Alert_Tips", "");
		String Pay_Link_Title = JsonUtil.getJsonString(responseJson, "Pay_Link_Title", "");
		String Pay_Link_Tips = JsonUtil.getJsonString(responseJson, "Pay_Link_Tips", "Do_Do");

		//1校验余额；2校验有效期；3余额和有效期都校验；其他弹出询问框
		if(PayMode == 1)
		{
		    // Pays only when the balance is enough; otherwise BalanceAlertRunnable receives the
		    // Pay_Alert title and tips.
		    if(XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini))
		    {
			// The result steers the outcome. "ok_" plus a message toasts that message and plays,
			// "notneedlog" plays with no toast, and anything else is shown with "error_" removed.
			// Example: "ok_done" toasts "done". Modes 2 and 3 handle it the same way.
			String payres = XgtvPlayHelper.payAndLogPlay(context, playKey, videoId);
			if(payres.startsWith("ok_"))
			{
			    ToastHelper.showToast(context, false, false, "SUCCESS", payres.replace("ok_", ""));
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else if(payres.equals("notneedlog"))
			{
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else
			{
			    PSAlertView.showAlertView(context, "播放失败", payres.replace("error_", ""), "确定", new BalancePayErrorClickListener(this), null, null, false);
			}
		    }
		    else
		    {
			((Activity) context).runOnUiThread(new BalanceAlertRunnable(this, context, Pay_Alert_Title, Pay_Alert_Tips));

		    }
		}
		else if(PayMode == 2)
		{
		    // Same as mode 1, but the gate is the expiry check, and failure goes to
		    // ExpiryAlertRunnable.
		    if(XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
		    {
			String payres = XgtvPlayHelper.payAndLogPlay(context, playKey, videoId);
			if(payres.startsWith("ok_"))
			{
			    ToastHelper.showToast(context, false, false, "SUCCESS", payres.replace("ok_", ""));
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else if(payres.equals("notneedlog"))
			{
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else
			{
			    PSAlertView.showAlertView(context, "播放失败", payres.replace("error_", ""), "确定", new ExpiryPayErrorClickListener(this), null, null, false);
			}
		    }
		    else
		    {
			((Activity) context).runOnUiThread(new ExpiryAlertRunnable(this, context, Pay_Alert_Title, Pay_Alert_Tips));

		    }
		}
		else if(PayMode == 3)
		{
		    // Both checks always run because & is used, and both must pass; otherwise the
		    // Pay_Alert dialog is shown directly rather than through a posted runnable.
		    if(XgtvPlayHelper.hasEnoughMoney(context, NeedPay_Yue_Mini) & XgtvPlayHelper.isVipValid(context, NeedPay_EXPday_Mini))
		    {
			String payres = XgtvPlayHelper.payAndLogPlay(context, playKey, videoId);
			if(payres.startsWith("ok_"))
			{
			    ToastHelper.showToast(context, false, false, "SUCCESS", payres.replace("ok_", ""));
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else if(payres.equals("notneedlog"))
			{
			    XgtvPlayHelper.openPlayActivity(context, playUrl, videoId);
			}
			else
			{
			    PSAlertView.showAlertView(context, "播放失败", payres.replace("error_", ""), "确定", new CombinedPayErrorClickListener(this), null, null, false);
			}
		    }
		    else
		    {
			PSAlertView.showAlertView(context, Pay_Alert_Title, Pay_Alert_Tips, "确定", new CombinedPayAlertClickListener(this), null, null, false);
		    }
		}
		else
		{
		    //弹出询问框
		    PSAlertView_links pAlert = PSAlertView_links.showAlertView(context, Pay_Alert_Title, Pay_Alert_Tips, Pay_Link_Title, Pay_Link_Tips, "确认观看",new LinkConfirmClickListener(this,context,playKey, videoId, playUrl), new String[]{"取消"},new PSAlertView_links.OnAlertViewClickListener[]{new LinkCancelClickListener(this)},false);

		    // The links dialog gets the Pay_Link title and tips. Confirming runs
		    // LinkConfirmClickListener with the play data; cancel runs LinkCancelClickListener.
		    pAlert.show();
		}
	    }
	}
	else
	{
	    // Any other code, 500 included when the reply is not JSON or lacks code, toasts msg, or an
	    // empty text when msg is absent.
	    ToastHelper.showToast(context, false, false, "INFO", JsonUtil.getJsonString(responseJson, "msg", ""));
	}
    }
}
