/*
 * Chrome client for the play activity that swaps the video_view container for a page's full-screen
 * view and puts it back on exit. The show step must run before the hide step, because hiding
 * reuses the parent and container saved while showing.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import pvideo2018.xgtv.R;

class PlayChromeClient extends WebChromeClient {
	View customView;
	IX5WebChromeClient.CustomViewCallback customViewCallback;
	View originalView;
	
	final XGTV_Play_Activity activity;
	  
	PlayChromeClient( XGTV_Play_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onHideCustomView() {
		// The exit callback is notified once and cleared before the container is restored.
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}

		if (customView != null) {
			// The container goes back into the parent that held the full-screen view, appended as
			// its last child.
			ViewGroup parent = (ViewGroup) customView.getParent();
			parent.removeView(customView);
			parent.addView(originalView);
		}
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
		FrameLayout fl_webview = (FrameLayout) activity.findViewById(R.id.video_view);
		ViewGroup parent = (ViewGroup) fl_webview.getParent();
		parent.removeView(fl_webview);
		parent.addView(view);
		customView = view;
		originalView = fl_webview;
		customViewCallback = callback;
	}
}
