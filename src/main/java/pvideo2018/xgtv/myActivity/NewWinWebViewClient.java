/*
 * Web client for the new-window browser. When a page finishes, it sets the title, stores the URL
 * as homeUrl, injects any script configured for that page and refreshes the nav buttons. Requests
 * and navigations that match the url_list_notload array get blank content or are dropped. Links
 * containing "playvideo" trigger playback of the current homeUrl.
 */
package pvideo2018.xgtv.myActivity;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.galvotro.jianhua.cs.LogH9;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

import pvideo2018.xgtv.R;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;

class NewWinWebViewClient extends WebViewClient {

    final XGTV_Web_NewWin win;

    NewWinWebViewClient( XGTV_Web_NewWin win) {
        this.win = win;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogH9.L(win.context, "NowWEBhome-F", url);
        // A pageTitle of "auto" leaves the title bar text unchanged; any other value shows the
        // loaded page's own title.
        if (!win.pageTitle.equals("auto")) {
            ((TextView) win.findViewById(R.id.tv_web_top_txttitle))
                    .setText(view.getTitle());
        }
        // The play-link branch below and the home button both act on homeUrl, so it follows the
        // last finished page.
        win.homeUrl = url;
        //js处理

        boolean ckpd = XgtvPlayHelper.containsJsonMatch(win.context,
                win.app.XGTV_Get_JSONArray_page_js(), "purl", url, false);
        if (ckpd) {
            LogH9.L(win.context,
                    "NowWEBhome-CheckContainsInJarry", "yes" + url);
            // Reads the "js" field of the page_js entry whose "purl" matched, falling back to an
            // empty string, so a missing script skips injection.
            String gkey2value = XgtvPlayHelper.findJsonValueMatch(win.context,
                    win.app.XGTV_Get_JSONArray_page_js(), "purl",
                    url, "js", "");
            LogH9.L(win.context,
                    "NowWEBhome-GetKeyValue_ContainsInJarry", "yes" + url);
            if (gkey2value.length() > 0) {
                LogH9.L(win.context, "NowWEBhome-gkey2value",
                        gkey2value);
                //替换：播放页背景图Base64
                if (gkey2value.contains("[-imgb64-]")) {
                    gkey2value = gkey2value.replace(
                            "[-imgb64-]",
                            win.app.XGTV_Get_PlayBg());
                }
                LogH9.L(
                        win.context,
                        "NowWEBhome-javascript-",
                        "javascript:"
                                + gkey2value);
                view.loadUrl("javascript:" + gkey2value);
            }
        }
        // Build.VERSION.SDK is the API level as a string; at level 16 or higher the window updates
        // its nav buttons from this WebView.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            win.updateNavButtons(view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogH9.L(win.context, "NowWEBhome-S", url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.e("-P-S-R-浏览页", url);
        super.onLoadResource(view, url);
    }

    /**
     * 这里拦截 url 返回对应的 WebResourceResponse 对象
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse;
        boolean ckpd = XgtvPlayHelper.containsJsonMatch(
                win.context,
                win.app.XGTV_Get_JSONArray_url_list_notload(),
                "urls", url, false);
        if (ckpd) {
            Log.e("-P-S-R-播放页-NO-", url);
            // Blocked .jpg/.png requests get the bundled asset as image/png. An IO failure opening
            // it, or any other blocked URL, gets a response with null type, encoding and data, so
            // nothing is fetched from the network.
            if (url.endsWith(".jpg") | url.endsWith(".png")) {
                try {
                    webResourceResponse = new WebResourceResponse("image/png",
                            "utf-8", win.context.getAssets().open("hsip9__kong.png"));
                } catch (IOException e) {
                    webResourceResponse = new WebResourceResponse(null, null, null);
                }
            } else {
                webResourceResponse = new WebResourceResponse(null, null, null);
            }
        } else {
            Log.e("-P-S-R-播放页-YES-", url);
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }
        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        LogH9.L(win.context, "NowWEBhome-SOV", url);
        boolean ckpd = XgtvPlayHelper.containsJsonMatch(
                win.context,
                win.app.XGTV_Get_JSONArray_url_list_notload(),
                "urls", url, false);
        // Returning true for listed URLs stops the WebView from loading them.
        if (ckpd) {
            return true;
        } else {
            // 播放
            if (url.endsWith("PlayVideo") | url.toLowerCase().contains("playvideo")) {
                // 是否是需要使用电脑版网页的链接
                ckpd = XgtvPlayHelper.containsJsonMatch(win.context,
                        win.app.XGTV_Get_JSONArray_url_list_need2pcweb(),
                        "urls", win.homeUrl, false);
                // The clicked URL only triggers playback; what plays is the current homeUrl. It
                // loads in the side WebView when it matches the url_list_need2pcweb array;
                // otherwise it goes to playWithPayCheck with the page title.
                if (ckpd) {
                    win.sideWebView.loadUrl(win.homeUrl);
                } else {
                    XgtvPlayHelper.playWithPayCheck(win.context, view.getTitle(),
                            win.homeUrl);
                }
                handled = true;
            } else {
                // Any other link loads normally in this WebView.
                handled = false;
            }
        }
        return handled;
    }
}
