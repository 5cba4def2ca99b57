/*
 * Activity that shows one page in a full-size X5WebView, with back, forward, reload and home
 * buttons and a hidden extra button, next to a second web view in a side layout. onCreate reads
 * the start URL and title from the "gourl" and "titles" extras, wires the buttons, then calls
 * initWebViews. initWebViews builds both web views and replaces the old pair whenever it runs
 * again, as Do_Web_ShuaXin does with homeUrl. currentUrl, pageTitle and homeUrl are static, so
 * every instance shares them and each onCreate overwrites the first two. updateNavButtons dims the
 * buttons that match the main view's history.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;
import pvideo2018.xgtv.myOcx.FlashTXT_Button;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils.X5WebView;

@SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
public class XGTV_Web_NewWin extends Activity {

    // 120/255, about 0.47, dims a button that cannot act. 1 shows it fully.
    private final float disabledAlpha = 120 / 255f, enabledAlpha = 1f;// For the Top Navigation Buttons

    View decorView;
    h9_application app;
    Context context;
    FlashTXT_Button flashButton;
    X5WebView mainWebView, sideWebView;
    static String currentUrl="", pageTitle="", homeUrl="";
    private Button backButton, forwardButton, refreshButton, homeButton;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {//当前为横屏， 在此处添加额外的处理代码
            }
            else if(getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT)
            {//当前为竖屏， 在此处添加额外的处理代码
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    // Back and forward are only dimmed, never disabled. Refresh is dimmed and disabled while the
    // view shows currentUrl (compared ignoring case), so reload becomes possible once the page has
    // moved away from it.
    final void updateNavButtons (WebView view) {

        if(view.canGoBack()) backButton.setAlpha(enabledAlpha);
        else backButton.setAlpha(disabledAlpha);

        if(view.canGoForward()) forwardButton.setAlpha(enabledAlpha);
        else forwardButton.setAlpha(disabledAlpha);

        // A null view URL counts as moved away, which enables refresh without risking a
        // NullPointerException.
        if(view.getUrl()!=null && view.getUrl().equalsIgnoreCase(currentUrl)) {
            refreshButton.setAlpha(disabledAlpha);
            refreshButton.setEnabled(false);
        } else {
            refreshButton.setAlpha(enabledAlpha);
            refreshButton.setEnabled(true);
        }
    }

    final void initWebViews(String contentUrl)
    {
        // Both views are created together below, so when mainWebView is set, sideWebView is set
        // too. Removing and destroying the old pair first keeps only one pair in the layouts.
        if (mainWebView != null) { // 刷新时移除并销毁旧的网页视图
            ((RelativeLayout) findViewById(R.id.LayWebMainWidthH5)).removeView(mainWebView);
            mainWebView.destroy();
            ((RelativeLayout) findViewById(R.id.layXgTvWeb_H5Ad)).removeView(sideWebView);
            sideWebView.destroy();
        }

        sideWebView = new X5WebView(this.context);
        ((RelativeLayout) findViewById(R.id.layXgTvWeb_H5Ad)).addView(sideWebView);
        // The side view gets its own client. It has none of the chrome or download handlers of the
        // main view.
        sideWebView.setWebViewClient(new NewWinAutoPlayWebViewClient(this));

        // 初始化数据, 并设置到网页视图中
        mainWebView = new X5WebView(this.context);
        ((RelativeLayout) findViewById(R.id.LayWebMainWidthH5)).addView(mainWebView);
        // The main view fills its parent layout in both directions.
        mainWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mainWebView.setWebViewClient(new NewWinWebViewClient(this));
        mainWebView.setWebChromeClient(new NewWinChromeClient(this));
        mainWebView.setDownloadListener(new DownloadLogListener(this));

        mainWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        WebSettings xwebSet = mainWebView.getSettings();
        xwebSet.setAllowFileAccess(true);

        xwebSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        xwebSet.setSupportZoom(true);
        xwebSet.setAllowUniversalAccessFromFileURLs(true);
        xwebSet.setAllowFileAccess(true);
        xwebSet.setAllowFileAccessFromFileURLs(true);
        xwebSet.setBuiltInZoomControls(true);
        xwebSet.setUseWideViewPort(true);
        xwebSet.setSupportMultipleWindows(false);

        xwebSet.setAppCacheEnabled(true);
        xwebSet.setDomStorageEnabled(true);
        xwebSet.setJavaScriptEnabled(true);
        xwebSet.setGeolocationEnabled(true);
        // The app cache has no size cap. Cache, database and geolocation stores live in private
        // app directories, because mode 0 is Context.MODE_PRIVATE.
        xwebSet.setAppCacheMaxSize(Long.MAX_VALUE);
        xwebSet.setAppCachePath(this.context.getDir("appcache", 0).getPath());
        xwebSet.setDatabasePath(this.context.getDir("databases", 0).getPath());
        xwebSet.setGeolocationDatabasePath(this.context.getDir("geolocation", 0).getPath());
        xwebSet.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The user agent ends with "xgtv_", then XgtvPlayHelper.appId, an underscore, and the
        // stored "APPSP_UserID" (empty if unset). This sends both ids with every request from the
        // main view.
        xwebSet.setUserAgentString("Mozilla/5.0 (Linux; U; Android 7.1.2; zh-cn; Redmi Note 4 Build/NJH47F) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 Chrome/57.0.2987.132 MQQBrowser/8.2 Mobile Safari/537.36 xgtv_"+XgtvPlayHelper.appId+"_"+h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID",""));
        mainWebView.loadUrl(contentUrl.toString());

        // 侧边网页视图
        WebSettings sxwebSet = sideWebView.getSettings();
        sxwebSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        sxwebSet.setJavaScriptEnabled(true);
        // The side view uses its own fixed user agent and wide-viewport overview layout, with zoom
        // off.
        sxwebSet.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
        sxwebSet.setUseWideViewPort(true);
        sxwebSet.setLoadWithOverviewMode(true);
        sxwebSet.setBuiltInZoomControls(false);
        sxwebSet.setSupportZoom(false);

        // createInstance must run before getInstance. The sync then flushes cookies for the new
        // views.
        CookieSyncManager.createInstance(this.context);
        CookieSyncManager.getInstance().sync();
        // This must follow the creation of mainWebView, because it reads that view's extension.
        configureVideoParams();
    }
    private void configureVideoParams() {
        // Video settings are passed only when the X5 extension is available. Otherwise nothing is
        // set.
        if (mainWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);  // false表示X5全屏
            data.putBoolean("supportLiteWnd", true);  // 开启小窗
            data.putInt("DefaultVideoScreen", 2);  // 以全屏开始播放
            mainWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }
    // Closes the activity at once, whatever the web history holds. The back key handler walks the
    // history instead.
    public void Do_GoBack(View view) {
        finish();
    }
    // Rebuilds both web views from homeUrl, not from the page currently shown.
    public void Do_Web_ShuaXin(View view) {
        initWebViews(homeUrl); // 去刷新网页吧
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Devices at API 11 and above get window hardware acceleration. Any error here is
            // swallowed so the layout still loads.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);  //硬件加速
            }
        } catch (Exception e) {}
        setContentView(R.layout.activity_newwm15);
        // context is the activity itself. Translucent format lets the window blend with what lies
        // beneath it.
        context =  this; app = (h9_application) getApplication(); decorView = getWindow().getDecorView(); getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 读取网页初始值
        Intent intent = getIntent();
        // The "gourl" extra must be present, because the next line calls replace on it.
        currentUrl = intent.getStringExtra("gourl"); pageTitle = intent.getStringExtra("titles");
        // Every "#newwin_notoolbar" marker is removed from the URL before it is loaded. For
        // example, "…/page#newwin_notoolbar" becomes "…/page".
        currentUrl = currentUrl.replace("#newwin_notoolbar","");

        // 将查找到的头部设置好
        ((TextView) findViewById(R.id.tvnew_PageTitle)).setText(pageTitle);


        // 设置字体图标
        ((Button) findViewById(R.id.btnnewFxn_IcoBack)).setTypeface(app.getFAFONT());
        ((Button) findViewById(R.id.btnnewGoForward)).setTypeface(app.getFAFONT());
        ((Button) findViewById(R.id.btnnewOnceTryToReload)).setTypeface(app.getFAFONT());
        ((Button) findViewById(R.id.btnnewGoHome)).setTypeface(app.getFAFONT());

        backButton = (Button) findViewById(R.id.btnnewFxn_IcoBack); forwardButton = (Button) findViewById(R.id.btnnewGoForward);
        flashButton = (FlashTXT_Button) findViewById(R.id.btn_NowWINweb_GotoPC); refreshButton = (Button) findViewById(R.id.btnnewOnceTryToReload); homeButton = (Button) findViewById(R.id.btnnewGoHome);
        // On API 16 and above, the three navigation buttons start dimmed because no history exists
        // yet.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            backButton.setAlpha(disabledAlpha); forwardButton.setAlpha(disabledAlpha); refreshButton.setAlpha(disabledAlpha);
        }
        // Refresh starts disabled, which matches updateNavButtons while the view is still on
        // currentUrl.
        refreshButton.setEnabled(false);


        backButton.setOnClickListener(new WebBackClickListener(this));
        forwardButton.setOnClickListener(new WebForwardClickListener(this));
        refreshButton.setOnClickListener(new WebReloadClickListener(this));
        homeButton.setOnClickListener(new WebHomeClickListener(this));
        flashButton.setOnClickListener(new WebNeed2PcClickListener(this));
        // The extra button has a listener but stays hidden until something else makes it visible.
        flashButton.setVisibility(View.INVISIBLE);

        // The web views are built last, after every button is found and wired.
        initWebViews(currentUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover an activity destroyed before initWebViews ran.
        if(mainWebView!=null) {
            mainWebView.removeAllViews();
            mainWebView.destroy();
        }
        if(sideWebView!=null) {
            sideWebView.removeAllViews();
            sideWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean performedBack = false;
        // Back first steps through the main view's history. Only with no history left does the
        // activity handle the key, which normally closes it.
        if(keyCode == KeyEvent.KEYCODE_BACK && mainWebView!=null && mainWebView.canGoBack()) {
            mainWebView.goBack(); performedBack = true;
            // After going back, button states are refreshed, but only on API 16 and above.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                updateNavButtons(mainWebView);
            }
        }
        else performedBack = super.onKeyDown(keyCode, event);
        return performedBack;
    }
}
