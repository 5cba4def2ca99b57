/*
 * Serves as the process-wide application object: it sets up shared libraries at startup and then
 * acts as an in-memory store that other code reads and writes through getters and setters.
 * onCreate records a static context and starts the X5 web environment with callbacks that only
 * log. It then initialises the global image loader, loads two asset fonts, builds two image
 * display option sets, publishes the static instance and creates the PreUtils helper. The XGTV
 * playback lists and background are filled by instance initialisers at construction, before
 * onCreate runs. None of the stored values is written to storage here, so they all reset when the
 * process restarts.
 */
package com.galvotro.jianhua.cs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;

import com.baidu.frontia.FrontiaApplication;
import com.galvotro.jianhua.PreUtils;
import com.galvotro.jianhua.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.smtt.sdk.QbSdk;

import java.util.List;

import org.json.JSONArray;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

/**
 * APP核心
 */
public class h9_application extends FrontiaApplication {

    /**
     * Held statically so code without a context can reach the application context. getContext
     * returns null if called before onCreate has run.
     */
    private static Context sContext;
    /**
     * Assigned near the end of onCreate, after the fonts and image options are built. A caller
     * that gets a non-null instance therefore finds those already in place, and getInstance
     * returns null before then.
     */
    private static h9_application instance;
    Typeface font;
    Typeface number_font;
    Typeface icon_font;


    public static Context getContext() {
        return sContext;
    }

    /**
     * displayImageOptions shows the placeholder drawable while loading, for an empty URI and on
     * failure; displayImageOptionsFast has no placeholders. Both cache in memory and on disk and
     * decode to RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888. A 100x100
     * image therefore takes 20,000 bytes rather than 40,000.
     */
    DisplayImageOptions displayImageOptions;
    DisplayImageOptions displayImageOptionsFast;

    public DisplayImageOptions getdisplayImageOptionsFast() {
        return displayImageOptionsFast;
    }

    /**
     * UScrollImgList, TaoCanList and the contact list are raw Lists handed in by other code. Each
     * getter returns the same reference it was given, so changes made through it are seen by every
     * reader.
     */
    List UScrollImgList;

    public List getTaoCanList() {
        return TaoCanList;
    }

    public void setTaoCanList(List taoCanList) {
        this.TaoCanList = taoCanList;
    }

    List TaoCanList;

    public List getUScrollImgList() {
        return UScrollImgList;
    }

    public void setUScrollImgList(List uScrollImgList) {
        this.UScrollImgList = uScrollImgList;
    }

    public static h9_application getInstance() {
        return instance;
    }

    private Boolean DialKeyIsShow = true;

    public Boolean getDialKeyIsShow() {
        return DialKeyIsShow;
    }

    public void setDialKeyIsShow(Boolean dialKeyIsShow) {
        DialKeyIsShow = dialKeyIsShow;
    }

    private boolean isDownload; //是否下载了

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }


    // 是否需要自动接听电话
    private Boolean AoplicationNeedAutoAnswer = false;

    public Boolean getAoplicationNeedAutoAnswer() {
        return AoplicationNeedAutoAnswer;
    }

    public void setAoplicationNeedAutoAnswer(Boolean aoplicationNeedAutoAnswer) {
        AoplicationNeedAutoAnswer = aoplicationNeedAutoAnswer;
    }

    private String LDS_Number = "";

    public String getLDS_Number() {
        return LDS_Number;
    }

    public void setLDS_Number(String LDS_Number) {
        this.LDS_Number = LDS_Number;
    }

    private long LDS_JG_time = 1900000000;

    public long getLDS_JG_time() {
        return LDS_JG_time;
    }

    public void setLDS_JG_time(long LDS_JG_time) {
        this.LDS_JG_time = LDS_JG_time;
    }

    private String SipCallInfo = "";

    public String getSipCallInfo() {
        return SipCallInfo;
    }

    public void setSipCallInfo(String sipCallInfo) {
        SipCallInfo = sipCallInfo;
    }

    private String MyContactPhoneList = "";

    public String getMyContactPhoneList() {
        return MyContactPhoneList;
    }

    public void setMyContactPhoneList(String myContactPhoneList) {
        MyContactPhoneList = myContactPhoneList;
    }

    public String[] getSipOnLineHJ() {
        return SipOnLineHJ;
    }

    public void setSipOnLineHJ(String[] sipOnLineHJ) {
        SipOnLineHJ = sipOnLineHJ;
    }

    /**
     * Starts as an empty array rather than null, so callers can read its length before any setter
     * runs.
     */
    private String[] SipOnLineHJ = new String[0];

    private Boolean rRegJG = false;

    /**
     * 是否需要注册激光
     */
    public Boolean getRegJG() {
        return rRegJG;
    }

    /**
     * 设置需要注册激光
     */
    public void setRegJG(Boolean regjg) {
        rRegJG = regjg;
    }

    /**
     * The steps run in order: the static context first, then the libraries, then the fonts and
     * display options, and only then the static instance and PreUtils.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("app", " onCoreInitFinished  ");
            }
        };

        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);


        // Reset to false on every process start, whatever a previous run set.
        isDownload = false;

        // 配置UIL
        ImageLoaderConfiguration config = ImageLoaderConfiguration
                .createDefault(h9_application.this);
        // The image loader singleton has to be initialised before any display call uses it, and
        // its memory cache is emptied straight after init.
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().clearMemoryCache();

        // Each font is loaded once from the assets and shared by every caller. getFAFONT returns
        // the first one, which list adapters use for icon glyphs.
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        icon_font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        // UIL全局配置
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xppoopy_drawable)
                .showImageForEmptyUri(R.drawable.xppoopy_drawable)
                .showImageOnFail(R.drawable.xppoopy_drawable).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();

        displayImageOptionsFast = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();

        instance = this;

        // PreUtils receives this application as its context, after the rest of onCreate has set up
        // the application.
        preUtils = new PreUtils(this);
    }

    public DisplayImageOptions getDisplayImageOptions() {
        return displayImageOptions;
    }

    public Typeface getFAFONT() {
        return font;
    }

    public Typeface getNumberFAFONT() {
        return number_font;
    }

    public Typeface getICONFAFONT() {
        return icon_font;
    }

    private List contactBeanList;

    public List getContactBeanList() {
        return contactBeanList;
    }

    public void setContactBeanList(List contactBeanList) {
        this.contactBeanList = contactBeanList;
    }

    private PreUtils preUtils;



    /**
     * Static and public, so any code can read or overwrite it without going through the instance.
     * It starts empty.
     */
    public static String currentUserNick = "";

    public final String PREF_USERNAME = "username";

    private JSONArray XGTVSP_JSONArray_url_list_notload;

    /**
     * The XGTV getters return the stored JSONArray itself, so a caller that adds entries changes
     * the list every other reader sees.
     */
    public JSONArray XGTV_Get_JSONArray_page_js() {
        return XGTVSP_JSONArray_page_js;
    }

    public JSONArray XGTV_Get_JSONArray_url_list_autoplay() {
        return XGTVSP_JSONArray_url_list_autoplay;
    }

    public JSONArray XGTV_Get_JSONArray_url_list_isplaypage() {
        return XGTVSP_JSONArray_url_list_isplaypage;
    }

    public JSONArray XGTV_Get_JSONArray_url_list_need2pcweb() {
        return XGTVSP_JSONArray_url_list_need2pcweb;
    }

    public JSONArray XGTV_Get_JSONArray_url_list_needpay2play() {
        return XGTVSP_JSONArray_url_list_needpay2play;
    }

    public JSONArray XGTV_Get_JSONArray_url_list_notload() {
        return XGTVSP_JSONArray_url_list_notload;
    }

    public String XGTV_Get_PlayBg() {
        return XGTV__PlayBg;
    }

    /**
     * Each XGTV setter replaces the whole array or string. Passing null swaps the empty default
     * for null.
     */
    public void XGTV_Set_JSONArray_page_js(JSONArray XGTVSP_JSONArray_page_js) {
        this.XGTVSP_JSONArray_page_js = XGTVSP_JSONArray_page_js;
    }

    public void XGTV_Set_JSONArray_url_list_autoplay(JSONArray XGTVSP_JSONArray_url_list_autoplay) {
        this.XGTVSP_JSONArray_url_list_autoplay = XGTVSP_JSONArray_url_list_autoplay;
    }

    public void XGTV_Set_JSONArray_url_list_isplaypage(JSONArray XGTVSP_JSONArray_url_list_isplaypage) {
        this.XGTVSP_JSONArray_url_list_isplaypage = XGTVSP_JSONArray_url_list_isplaypage;
    }

    public void XGTV_Set_JSONArray_url_list_need2pcweb(JSONArray JSONArray_url_list_need2pcweb) {
        this.XGTVSP_JSONArray_url_list_need2pcweb = JSONArray_url_list_need2pcweb;
    }

    public void XGTV_Set_JSONArray_url_list_needpay2play(JSONArray JSONArray_url_list_needpay2play) {
        this.XGTVSP_JSONArray_url_list_needpay2play = JSONArray_url_list_needpay2play;
    }

    public void XGTV_Set_JSONArray_url_list_notload(JSONArray JSONArray_url_list_notload) {
        this.XGTVSP_JSONArray_url_list_notload = JSONArray_url_list_notload;
    }

    public void XGTV_Set_PlayBg(String XGTV_PlayBg) {
        this.XGTV__PlayBg = XGTV_PlayBg;
    }

    private JSONArray XGTVSP_JSONArray_page_js;
    private JSONArray XGTVSP_JSONArray_url_list_autoplay;
    private JSONArray XGTVSP_JSONArray_url_list_isplaypage;
    private JSONArray XGTVSP_JSONArray_url_list_need2pcweb;
    private JSONArray XGTVSP_JSONArray_url_list_needpay2play;
    private String XGTV__PlayBg;

    {
        XGTV__PlayBg = XgtvPlayHelper.placeholderImage;
    }

    {
        XGTVSP_JSONArray_url_list_notload = new JSONArray();

        XGTVSP_JSONArray_url_list_need2pcweb = new JSONArray();

        XGTVSP_JSONArray_url_list_autoplay = new JSONArray();

        XGTVSP_JSONArray_page_js = new JSONArray();

        XGTVSP_JSONArray_url_list_needpay2play = new JSONArray();

        XGTVSP_JSONArray_url_list_isplaypage = new JSONArray();
    }


    /**
     * Null until onCreate has created it, so callers running before application start-up get
     * nothing back.
     */
    public PreUtils getPreUtils() {
        return preUtils;
    }
}
