/*
 * Decides which http navigations in a new-window page start playback instead of loading in the
 * WebView, and logs page start, page finish and each http navigation through LogH9.
 */
package pvideo2018.xgtv.myActivity;

import android.graphics.Bitmap;

import com.galvotro.jianhua.cs.LogH9;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

class NewWinAutoPlayWebViewClient extends WebViewClient {

    final XGTV_Web_NewWin win;

    NewWinAutoPlayWebViewClient( XGTV_Web_NewWin win) {
        this.win = win;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogH9.L(win.context, "NowWEBhome-F-PC", url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogH9.L(win.context, "NowWEBhome-S-PC", url);
    }

    // 非 http 链接一律拦截；http 链接命中自动播放列表时直接播放
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        // Only URLs starting with "http" reach the auto-play check; any other URL keeps handled
        // true, so the WebView never loads it.
        if (url.startsWith("http")) {
            LogH9.L(win.context, "NowWEBhome-SOV-PC", url);
            boolean ckpd = XgtvPlayHelper.containsJsonMatch(win.context, win.app.XGTV_Get_JSONArray_url_list_autoplay(),
                    "urls", url, false);
            // A match in the url_list_autoplay array passes the page title and URL to
            // XgtvPlayHelper.playWithPayCheck and still returns true, so the WebView does not
            // navigate.
            if (ckpd) {
                LogH9.L(win.context, "NowWEBhome-SOV-PC-" + "url_list_autoplay", url);
                XgtvPlayHelper.playWithPayCheck(win.context, view.getTitle(), url);
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
