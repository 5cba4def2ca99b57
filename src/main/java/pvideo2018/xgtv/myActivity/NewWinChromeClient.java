/*
 * Chrome client for the new-window browser. It swaps the video_view container for a page's
 * full-screen view and back. On each progress update it copies the page URL into the window's
 * homeUrl, hides the play button early in a load, and shows it once homeUrl is an http page that
 * matches the url_list_isplaypage array.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvotro.jianhua.cs.LogH9;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import pvideo2018.xgtv.R;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;

class NewWinChromeClient extends WebChromeClient {

    final XGTV_Web_NewWin win;

    NewWinChromeClient( XGTV_Web_NewWin win) {
        this.win = win;
    }

    /**
     * These are set together by onShowCustomView and read by onHideCustomView: the full-screen
     * view, its exit callback, and the container it replaced.
     */
    View customView;
    IX5WebChromeClient.CustomViewCallback customViewCallback;
    View originalView;

    @Override
    public void onHideCustomView() {
        // The callback is notified first and then cleared, so a second hide call does not notify
        // it again.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        if (customView != null) {
            // This is the parent that onShowCustomView added the view to; addView appends, so the
            // restored container becomes the parent's last child.
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(originalView);
            customView = null;
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Requires video_view under the window's decor view; the container is detached and the
        // supplied view takes its place in the same parent.
        FrameLayout fl_webview = (FrameLayout) win.decorView.findViewById(R.id.video_view);
        ViewGroup parent = (ViewGroup) fl_webview.getParent();
        parent.removeView(fl_webview);
        parent.addView(view);
        customView = view;
        originalView = fl_webview;
        customViewCallback = callback;
    }

    // 网页加载进度
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogH9.L(win.context, "NowWEBhome-PSS", "now is " + newProgress + "," + view.getUrl());
        // Progress from 0 to 20 hides the button, so each new load starts with it hidden.
        if (newProgress <= 20) {
            win.flashButton.setVisibility(View.INVISIBLE);
        }
        if (newProgress >= 10 && view.getUrl() != null) {
            win.homeUrl = view.getUrl().toString();
        }

        LogH9.L(win.context, "NowWEBhome-PSS", "now is " + newProgress + "," + win.homeUrl);
        //是否隐藏播放按钮
        boolean needhideflash = true;
        // The check runs only while the button is invisible. At progress 30 with a matching http
        // homeUrl the button becomes visible, and later callbacks at 60 or 100 leave it as it is.
        if (newProgress > 20 & win.homeUrl.startsWith("http")) {
            if (win.flashButton.getVisibility() == View.INVISIBLE) {
                needhideflash = false;
            }
            if (!needhideflash) {
                win.flashButton.setVisibility(View.INVISIBLE);
                LogH9.L(win.context, "NowWEBhome-onProgressChanged",
                        newProgress + "-"
                                + win.homeUrl);
                if (XgtvPlayHelper.containsJsonMatch(win.context,
                        win.app.XGTV_Get_JSONArray_url_list_isplaypage(),
                        "urls", win.homeUrl, false)) {
                    win.flashButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
