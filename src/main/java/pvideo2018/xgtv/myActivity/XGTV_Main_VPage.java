/*
 * Builds the video home screen from JSON strings saved in preferences. The screen has a title
 * strip of navigation tabs, an image banner, a scrolling notice and two icon grids. onCreate fills
 * the parallel navTitles and navUrls lists first, because initNavIndicator hands the resulting
 * adapter to the ViewPager. It then lays out the native sections and creates one X5WebView last.
 * Tab 0 shows the native container, and any other tab hides it and loads that tab's URL into the
 * shared web view. Each native section hides itself when its stored list is empty or unreadable.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pvideo2018.xgtv.myAdp.TitlePagerAdapter;
import pvideo2018.xgtv.myAdp.h9_adp_Tab_UCgridview;
import pvideo2018.xgtv.myClass.PrefsUtil;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;
import pvideo2018.xgtv.myOcx.ScrollTextView;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.BannerImageLoader;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils.X5WebView;

import xgtvlibs.magicindicator.CommonNavigator;
import xgtvlibs.magicindicator.MagicIndicator;
import xgtvlibs.magicindicator.ViewPagerHelper;
import xgtvlibs.youth.banner.Banner;
import xgtvlibs.youth.banner.Transformer;

/**
 * 首页视频切换标题类
 */
@SuppressLint({"InlinedApi", "SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class XGTV_Main_VPage extends FragmentActivity {
    Context context;
    h9_application app;
    ScrollTextView scrollText;
    GridView recommendGrid, othersGrid;
    Banner banner;
    ViewPager viewPager;
    /* 标题切换 */
    private TitlePagerAdapter navAdapter;
    /* 网页切换 */
    private X5WebView webView;
    // Parallel lists filled by initNavList: index n holds the title and the URL of tab n.
    List navTitles, navUrls;
    /* 滚动播放 */
    List bannerDoCmds = new ArrayList();
    List bannerTitles = new ArrayList();
    List bannerImages = new ArrayList();

    // Index 0 is the native page. Any other index n uses the web container and loads
    // navUrls.get(n), so n must be below navUrls.size() and initWebView must already have run. For
    // example, tag 2 hides the native container and loads the third stored gourl.
    void switchNavTab(int tag) {
        if (tag == 0) {
            ((RelativeLayout) findViewById(R.id.video_index_container)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.video_index_web_container)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) findViewById(R.id.video_index_container)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.video_index_web_container)).setVisibility(View.VISIBLE);
            loadUrl((String) navUrls.get(tag));
        }
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    // The grid gets a fresh adapter over the parsed maps, and the click listener is given that
    // same adapter instance along with this activity.
    private void setupRecommendGrid(List<Map<String, String>> listMap) {
        final h9_adp_Tab_UCgridview adapter = new h9_adp_Tab_UCgridview(context, listMap);
        recommendGrid.setAdapter(adapter);
        recommendGrid.setOnItemClickListener(new PageGridItemClickListener(this, adapter));
    }

    // Same steps as setupRecommendGrid, but for the second grid and with a different click
    // listener class.
    private void setupOthersGrid(List<Map<String, String>> listMap) {
        final h9_adp_Tab_UCgridview adapter = new h9_adp_Tab_UCgridview(context, listMap);
        othersGrid.setAdapter(adapter);
        othersGrid.setOnItemClickListener(new PageGridAltItemClickListener(this, adapter));
    }


    /* 初始化网页 */
    private void initWebView() {
        // The web view is created in code rather than from the layout and added to the web
        // container, where MATCH_PARENT in both directions makes it fill the container.
        webView = new X5WebView(context);
        ((RelativeLayout) findViewById(R.id.video_index_web_container)).addView(webView);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ));


        webView.setWebViewClient(new PageWebViewClient(this));
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        WebSettings setting = webView.getSettings();
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);                    /* 关闭弹出窗口 */
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        // App-cache size is left uncapped. Cache, database and geolocation files go to app
        // directories created by getDir with mode 0, which is private to the app.
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(context.getDir("appcache", 0).getPath());
        setting.setDatabasePath(context.getDir("databases", 0).getPath());
        setting.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The user agent is a fixed mobile browser string tagged with "xgtv_", the app id, "_" and
        // the stored APPSP_UserID, which defaults to empty.
        setting.setUserAgentString("Mozilla/5.0 (Linux; U; Android 7.1.2; zh-cn; Redmi Note 4 Build/NJH47F) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 Chrome/57.0.2987.132 MQQBrowser/8.2 Mobile Safari/537.36 xgtv_" + XgtvPlayHelper.appId + "_" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", ""));


        // createInstance has to come before getInstance, and sync then runs over the X5 cookie
        // store.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
    }


    /* 切换导航列表 */
    private void initNavIndicator() {
        /* 初始化标题ViewPager */
        viewPager = (ViewPager) findViewById(R.id.pager);
        // navAdapter comes from initNavList, so that method must run first. If the stored list
        // failed to parse, navAdapter was never assigned.
        viewPager.setAdapter(navAdapter);
        /* 导航 */
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Places the navigator's scroll pivot at 15% of its width.
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new PageIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab and the ViewPager's current page in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initNavList() {
        navTitles = new ArrayList();
        navUrls = new ArrayList();
        try {
            // Expects a JSON array of objects, each with the string fields titles and gourl. The
            // default "[]" yields no tabs but still creates an empty adapter.
            String json = PrefsUtil.getPrefString(context, "XGTVSP_url_list_FragmentNav", "[]");
            JSONArray array = new JSONArray(json);
            LogH9.L(context, "url_list_FragmentNav", PrefsUtil.getPrefString(context, "XGTVSP_url_list_FragmentNav", "[]"));
            // A missing titles or gourl field throws JSONException. That skips the rest of the
            // loop and the adapter creation, while the lists keep the entries read so far.
            for (int i = 0; i < array.length(); i++) {
                JSONObject ob = (JSONObject) array.get(i);
                navTitles.add(ob.getString("titles"));
                navUrls.add(ob.getString("gourl"));
            }
            navAdapter = new TitlePagerAdapter(navTitles);
        } catch (JSONException e) {
            LogH9.L(context, "url_list_FragmentNav", e.toString());
        }
    }

    public void initScrollText() {
        scrollText = (ScrollTextView) findViewById(R.id.video_index_scroll_text);
        /* 滚动字幕 */
        int show = PrefsUtil.getPrefInt(context, "XGTVSP_index_gdzm_isShow", 0);
        String text = PrefsUtil.getPrefString(context, "XGTVSP_index_gdzm_txt", "");
        // The single | evaluates both tests. The notice is hidden when the show flag is 0 or the
        // text has zero length, so flag 1 with zero-length text still hides it.
        if (show == 0 | text.length() < 1) {
            scrollText.setVisibility(View.GONE);
        } else {
            String link = PrefsUtil.getPrefString(context, "XGTVSP_index_gdzm_link", "");
            // Colors are stored as hex strings. Color.parseColor throws IllegalArgumentException
            // on a malformed background value, and the font size defaults to 14.
            String ncolor = PrefsUtil.getPrefString(context, "XGTVSP_index_gdzm_color", "#FF333333");
            String bgcolor = PrefsUtil.getPrefString(context, "XGTVSP_index_gdzm_bgcolor", "#00000000");
            int npx = PrefsUtil.getPrefInt(context, "XGTVSP_index_gdzm_fontsize", 14);
            scrollText.setText(text);
            scrollText.setTextColorHex(ncolor);
            scrollText.setBackgroundColor(Color.parseColor(bgcolor));
            scrollText.setTextSize(npx);
            // Tapping the notice hands the stored link to PageUrlClickListener; the link defaults
            // to empty.
            scrollText.setOnClickListener(new PageUrlClickListener(this, link));
            scrollText.startScroll();
        }
    }

    /**
     * 广告显示
     */
    public void initBanner() {
        // A parse error leaves count at 0, which takes the branch that hides the banner.
        String json = PrefsUtil.getPrefString(context, "XGTVSP_gg_index_sclist", "[]");
        JSONArray array = null;
        int count = 0;
        try {
            array = new JSONArray(json);
            count = array.length();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (count > 0) {
            banner = (Banner) findViewById(R.id.video_index_banner);
            //设置banner样式
            banner.setBannerStyle(3);
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            //设置图片网址或地址的集合


            bannerImages = new ArrayList();
            bannerDoCmds = new ArrayList();
            bannerTitles = new ArrayList();
            // Each entry is read field by field. A JSONException on one entry is printed and the
            // loop moves on, so one bad entry does not stop the others.
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    bannerImages.add(Uri.parse(object.getString("img_url")));
                    bannerTitles.add(object.getString("titles"));
                    bannerDoCmds.add(object.getString("do_cmd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            banner.setImages(bannerImages);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.q);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(bannerTitles);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);

            // Banner clicks go to PageBannerItemListener, which is given this activity.
            banner.setOnBannerListener(new PageBannerItemListener(this));
            banner.start();
        } else {
            banner = (Banner) findViewById(R.id.video_index_banner);
            // With no banner entries the view is collapsed: its width is set to 0 and it is made
            // GONE, so it takes no space in the layout.
            RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) banner.getLayoutParams(); //取banner当前的布局参数
            bannerParams.width = 0;// 宽度设为0
            banner.setLayoutParams(bannerParams);
            banner.setVisibility(View.GONE);
        }
    }

    public void loadRecommend() {
        recommendGrid = (GridView) findViewById(R.id.video_index_gdtj_gridview);
        List<Map<String, String>> gridList = new ArrayList();
        try {
            // Each entry needs ico_title, img_url, do_cmd and isFree. A missing field ends parsing
            // at that entry but keeps the maps built before it, and the empty catch discards the
            // error.
            String json = PrefsUtil.getPrefString(context, "XGTVSP_video_index_tuijie_list", "[]");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ob = (JSONObject) array.get(i);
                Map<String, String> map = new HashMap<String, String>();
                map.put("ico_title", ob.getString("ico_title"));
                map.put("img_url", ob.getString("img_url"));
                map.put("do_cmd", ob.getString("do_cmd"));
                map.put("isFree", ob.getString("isFree"));
                gridList.add(map);
            }
        } catch (JSONException e) {
        }
        // The grid gets an adapter only when at least one entry parsed. The heading container
        // shows only when a non-empty title is stored.
        if (gridList.size() > 0) {
            setupRecommendGrid(gridList);
            String stitle = PrefsUtil.getPrefString(context, "XGTVSP_video_index_tuijie_title", "");
            if (stitle.equals("")) {
                ((RelativeLayout) findViewById(R.id.video_index_gdtjtittle_container)).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.video_index_gdtj_tittle)).setText(stitle);
                ((RelativeLayout) findViewById(R.id.video_index_gdtjtittle_container)).setVisibility(View.VISIBLE);
            }
        } else {
            ((RelativeLayout) findViewById(R.id.video_index_gdtjtittle_container)).setVisibility(View.GONE);
        }
    }

    // Same flow as loadRecommend, but with its own preference keys and views. Its entries need no
    // isFree field.
    public void loadOthers() {
        othersGrid = (GridView) findViewById(R.id.video_index_gdothers_gridview);
        List<Map<String, String>> gridList = new ArrayList();
        try {
            String json = PrefsUtil.getPrefString(context, "XGTVSP_video_index_others_list", "[]");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ob = (JSONObject) array.get(i);
                Map<String, String> map = new HashMap<String, String>();
                map.put("ico_title", ob.getString("ico_title"));
                map.put("img_url", ob.getString("img_url"));
                map.put("do_cmd", ob.getString("do_cmd"));
                gridList.add(map);
            }
        } catch (JSONException e) {
        }

        if (gridList.size() > 0) {
            setupOthersGrid(gridList);
            String stitle = PrefsUtil.getPrefString(context, "XGTVSP_video_index_others_title", "");
            if (stitle.equals("")) {
                ((RelativeLayout) findViewById(R.id.video_index_gdothers_tittle_container)).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.video_index_gdothers_tittle)).setText(stitle);
                ((RelativeLayout) findViewById(R.id.video_index_gdothers_tittle_container)).setVisibility(View.VISIBLE);
            }

        } else {
            ((RelativeLayout) findViewById(R.id.video_index_gdothers_tittle_container)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgtv_main_video_new);
        context = this;
        app = (h9_application) getApplication();
        ((TextView) findViewById(R.id.commtitle_tv)).setText("影视");

        // Order matters here. The nav list must exist before the indicator, and switchNavTab(0)
        // runs before the web view exists, which works only because tab 0 never touches it.
        initNavList();
        initNavIndicator();
        switchNavTab(0);
        initBanner();
        initScrollText();
        loadRecommend();
        loadOthers();
        initWebView();
        ((RelativeLayout) findViewById(R.id.video_index_container)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.video_index_web_container)).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that never reached initWebView. removeAllViews runs
        // before destroy.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
