/*
 * Plays a video page in an X5WebView, opened by an intent that supplies a page URL, a video URL
 * and a title. onCreate strips "#newwin_notoolbar" from the page URL and asks XgtvPlayHelper for
 * an apicount tied to the video URL. When the count is above 1, it builds a tab strip with one
 * "线路-n" entry per line before loading the page. The page URL, video URL and title are static
 * fields, so every instance shares them and each launch overwrites them. The title-bar back button
 * asks for confirmation, but the hardware back key finishes at once.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.List;

import pvideo2018.xgtv.myAdp.TitlePagerAdapter;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.ConfirmDialog;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.DialogButton;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils.X5WebView;

import xgtvlibs.magicindicator.CommonNavigator;
import xgtvlibs.magicindicator.MagicIndicator;
import xgtvlibs.magicindicator.ViewPagerHelper;

@SuppressLint({"InlinedApi", "SetJavaScriptEnabled"})
public class XGTV_Play_Activity extends Activity {
    // Static fields: the values outlive the activity, and each onCreate overwrites them from the
    // intent.
    private static String videoUrl = "";        // 视频地址
    // Package-visible page URL; the refresh handler reloads the page from it.
    static String pageUrl = "";
    private static String title = "";           // 视频名称
    Context context;
    h9_application app;
    X5WebView webView;
    ViewPager viewPager;
    /* 分页切换 */
    private TitlePagerAdapter lineAdapter;
    // Tab labels for the play lines, handed to lineAdapter.
    List lineNames;

    // For example, apicount 3 gives the labels 线路-1, 线路-2 and 线路-3 and a bound indicator. A count
    // of 1 or less hides the line bar and leaves viewPager and lineAdapter unset.
    private void initLines(int apicount) {
        lineNames = new ArrayList();
        if (apicount > 1) {
            for (int i = 0; i < apicount; i++) {
                lineNames.add("线路-" + ((i + 1)));
            }
            lineAdapter = new TitlePagerAdapter(lineNames);
            initIndicator();
        } else {
            ((RelativeLayout) findViewById(R.id.video_play_linetop_container)).setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    private void loadWeb(String url) {
        // On refresh, the old view is removed from the container and destroyed before a new one
        // takes its place. This keeps only one web view attached to the container.
        if (webView != null) { // 刷新时移除并销毁旧的网页视图
            ((RelativeLayout) findViewById(R.id.video_page_container)).removeView(webView);
            webView.destroy();
        }
        webView = new X5WebView(context);                           //创建webView
        ((RelativeLayout) findViewById(R.id.video_page_container)).addView(webView);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        webView.setWebViewClient(new PlayWebViewClient(this));	                //设置WebViewClient
        webView.setWebChromeClient(new PlayChromeClient(this));   //设置setWebChromeClient对象,处理javaScript

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        WebSettings setting = webView.getSettings();
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);               /* 是否支持多窗口,关闭弹出窗口 */
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(context.getDir("appcache", 0).getPath());
        setting.setDatabasePath(context.getDir("databases", 0).getPath());
        setting.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        setting.setUserAgentString("Mozilla/5.0 (Linux; U; Android 7.1.2; zh-cn; Redmi Note 4 Build/NJH47F) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 Chrome/57.0.2987.132 MQQBrowser/8.2 Mobile Safari/537.36 xgtv_" + XgtvPlayHelper.appId + "_" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", ""));
        // Here the URL is loaded before the cookie sync, and the X5 video options are applied
        // after loading starts.
        webView.loadUrl(url.toString());
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        enableVideoParams();
    }

    private void initIndicator() {
        /* 初始化标题ViewPager */
        viewPager = (ViewPager) findViewById(R.id.pager);
        // lineAdapter must already be built; initLines builds it just before calling here.
        viewPager.setAdapter(lineAdapter);
        /* 导航 */
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.BLACK);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.15f);
        // Adjust mode spreads the line tabs across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PlayTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void enableVideoParams() {
        // When the X5 extension is null, the video options are skipped.
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    // The handler takes a View, as a layout onClick handler does. The dialog's main button (不看了)
    // goes to StopWatchingListener, and its one extra button (再看一会) goes to KeepWatchingListener.
    public void Do_GoBack(View v) {
        ConfirmDialog.create(context, "确认关闭？", "确认退出视频播放？", "不看了", new StopWatchingListener(this), new String[]{"再看一会"}, new DialogButton[]{new KeepWatchingListener(this)}, false).show();
    }


    // Refresh rebuilds the whole web view from the static pageUrl rather than reloading the
    // current page.
    public void Do_Web_ShuaXin(View v) {
        loadWeb(pageUrl);
    }

    //切换横屏时触发事件
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //newConfig中可以取出切换后的屏幕模式信息
        try {
            // Any exception during configuration handling is printed and swallowed.
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Build.VERSION.SDK is the API level as a string. From Honeycomb on, the window gets
            // the hardware-acceleration flag, and any error in this check is ignored.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.xgtv_play);
        app = (h9_application) getApplication();

        context = this;
        // Sets a translucent pixel format for the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Intent i = getIntent();
        pageUrl = i.getStringExtra("gourl");
        videoUrl = i.getStringExtra("vurl");
        title = i.getStringExtra("titles");
        // Requires the gourl extra. replace removes every occurrence of the marker, not just a
        // trailing one.
        pageUrl = pageUrl.replace("#newwin_notoolbar", "");
        ((TextView) findViewById(R.id.commtitle_tv)).setText(title);
        ((RelativeLayout) findViewById(R.id.comm_title_right_container)).setVisibility(View.VISIBLE);

        // Passes the app's play-page list, the field names urls and apicount, the video URL and
        // the default "1". The returned string is used as the number of play lines.
        String apicount = XgtvPlayHelper.findJsonValueMatch(context, app.XGTV_Get_JSONArray_url_list_isplaypage(), "urls", videoUrl, "apicount", "1");
        LogH9.L(context, "apicount", apicount);
        // A non-numeric result makes Integer.parseInt throw NumberFormatException.
        initLines(Integer.parseInt(apicount));
        loadWeb(pageUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is non-null once loadWeb has run. removeAllViews runs before destroy.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key skips the confirmation dialog: it destroys the web view and
        // finishes, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                webView.destroy();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
