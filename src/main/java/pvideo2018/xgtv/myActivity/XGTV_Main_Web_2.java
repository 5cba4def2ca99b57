/*
 * Shows one fixed live-TV web page in a full-size X5WebView under a title bar. onCreate sets the
 * layout and the title, then calls loadPage. loadPage creates the view, adds it to the page
 * container, applies the browser settings, syncs cookies and loads the address. onDestroy removes
 * the view's children and destroys it.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils.X5WebView;

/**
 * 电视直播网页
 */
@SuppressLint({"InlinedApi", "SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class XGTV_Main_Web_2 extends Activity {
    Context context;
    h9_application app;
    /* 网页切换 */
    private X5WebView webView;

    /* 初始化网页 */
    private void loadPage(String url) {
        // A new view is created and added to video_page_container on each call, and onCreate is
        // the only caller.
        webView = new X5WebView(context);
        ((RelativeLayout) findViewById(R.id.video_page_container)).addView(webView);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        webView.setWebViewClient(new Web2WebViewClient(this));
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        WebSettings setting = webView.getSettings();
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);                        /* 关闭弹出窗口 */
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        // Cache size is uncapped. Cache, database and geolocation data are kept in private app
        // directories.
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(context.getDir("appcache", 0).getPath());
        setting.setDatabasePath(context.getDir("databases", 0).getPath());
        setting.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The user agent is a fixed mobile browser string tagged with "xgtv_", the app id, "_" and
        // the stored APPSP_UserID, which defaults to empty.
        setting.setUserAgentString("Mozilla/5.0 (Linux; U; Android 7.1.2; zh-cn; Redmi Note 4 Build/NJH47F) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 Chrome/57.0.2987.132 MQQBrowser/8.2 Mobile Safari/537.36 xgtv_" + XgtvPlayHelper.appId + "_" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", ""));

        // The cookie manager is created and synced before loadUrl is called.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgtv_main_web);
        context = this;
        app = (h9_application) getApplication();
        ((TextView) findViewById(R.id.commtitle_tv)).setText("电视直播");

        // The page address is fixed in code; it is not read from preferences or from the intent.
        loadPage("http://tv.example:8081/mode/tv/Default.aspx");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null only if onCreate did not reach loadPage.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
