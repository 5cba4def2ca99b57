/*
 * Web client for the play activity. It blocks requests and navigations that match the
 * url_list_notload array. When a page finishes, it hides the loading overlay, and on the first
 * finished page it shows a one-time tip about switching lines.
 */
package pvideo2018.xgtv.myActivity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pvideo2018.xgtv.R;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;

class PlayWebViewClient extends WebViewClient {

	final XGTV_Play_Activity activity;
	  
	PlayWebViewClient( XGTV_Play_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogH9.L(activity.context, "PLAYWEB-onPageFinished", url);
		LogH9.L(activity.context, "XGTV_Play_Activity_Furl",
				url);
		((RelativeLayout) activity.findViewById(R.id.rl_xgtv_play_loadpage)).setVisibility(View.GONE);
		// The flag defaults to "false" and is compared case-insensitively. It is written as "true"
		// before the dialog shows, so the tip appears only once while the stored preference keeps
		// that value.
		String shs = h9_cs_SharedPre.Prs_Get_String(activity.context, "APPSP_firsplaytips", "false");
		if (shs.toLowerCase().equals("false")) {
			h9_cs_SharedPre.Prs_Set_String(activity.context, "APPSP_firsplaytips", "true");
			h9_cs_alert.Show_Dialog_JustOK(activity.context, "播放提示", "若遇到无法播放，请尝试点击顶端切换线路（若当前视频支持多个播放线路）", "我知道了");
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogH9.L(activity.context, "PLAYWEB-onPageStarted", url);
	}

	/**
	 * 这里拦截 url 返回对应的 WebResourceResponse 对象
	 */
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		WebResourceResponse webResourceResponse;
		boolean ckpd = XgtvPlayHelper.containsJsonMatch(
				activity.context,
				activity.app.XGTV_Get_JSONArray_url_list_notload(),
				"urls", url, false);
		if (ckpd) {
			Log.e("-P-S-R-播放页-NO-", url);
			// A response with null type, encoding and data gives the page empty content instead of
			// the requested resource.
			webResourceResponse = new WebResourceResponse(null, null, null);
		} else {
			Log.e("-P-S-R-播放页-YES-", url);
			webResourceResponse = super.shouldInterceptRequest(view, url);
		}
		return webResourceResponse;
	}

	/**
	 * 拦截 url 跳转，命中不加载列表时不再加载
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogH9.L(activity.context, "PLAYWEB-SOV", url);
		boolean ckpd = XgtvPlayHelper.containsJsonMatch(
				activity.context,
				activity.app.XGTV_Get_JSONArray_url_list_notload(),
				"urls", url, false);
		// The match result is the return value: true drops the navigation, false lets the WebView
		// load it.
		return ckpd;
	}
}
