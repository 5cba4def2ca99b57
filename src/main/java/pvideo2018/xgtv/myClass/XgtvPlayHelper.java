/*
 * Helpers for the video pages: matching a URL against JSON rule lists, routing links to the in-app
 * web page or the command handler, and calling the video API for play checks, play logging and
 * play URLs. The API base is built once from appId with os=android, and each job appends its own
 * dotype. playWithPayCheck is asynchronous and hands its answer to ConfigCallback, while
 * payAndLogPlay blocks on HttpGet and returns the server text, so it must run off the main thread.
 * hasEnoughMoney and isVipValid only read UINF_ values already stored in preferences.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;
import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import pvideo2018.xgtv.myActivity.XGTV_Play_Activity;
import pvideo2018.xgtv.myActivity.XGTV_Web_NewWin;

/**
 * 影视公用方法：网址规则匹配、打开网页、播放前扣费校验
 */
public class XgtvPlayHelper {

    /**
     * API below is built from this value at class initialisation, so changing appId later leaves
     * API as it was.
     */
    public static String appId = "1";

    // 播放页背景图占位（1x1 透明 PNG）
    public static String placeholderImage = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAABNElEQVR42u2a2xGDIBBFKYEStgRLogRLoAM70FIsgRIsgRKSTQZmGAaNEzDh7vhxv3zdw0PYXdQ8z6qBiGVYE2tlbaxHpi1cm8K91OLbNQ9r1shyBbNn5cI79C8BXi23sHyF8Vw+vJOuBrCNjZdA7BUAQ+VQ+WZoDa0AzMWtftQbphbA/MF4LvMtQA/mP0IgmD+E2JuwvkMAX5rYJQDXofn073QIYDs2H2X3AKjToVMaSlQCWADMRy05gAZp/bQXdAowApmPGlMABwjgIgABmo+iXlfd06uzCiEeKsCkQpyKCrCqnQAcRZsCNv/WDXADNACAn8Twv1H4hQx+KwG/mYPfTosIaOBDSvigXkRaBT6xJSK1KCK5C59eF1HgEFFiElHkE1FmFVHoFnPUQMRhj66O2zwBNvC2znEYRi8AAAAASUVORK5CYII=";

    private static final String API = "http://video-config.example:8081/api/api_main.aspx?appid=" + appId + "&os=android";

    //列表中是否有一项的 key 字段（urls/purl）包含在网址中；最后一个参数各调用处均为 false
    public static boolean containsJsonMatch(Context context, JSONArray list, String key, String url, boolean flag) {
        // Using key as both match and value field means a hit returns the matched non-empty text,
        // never null, so any hit gives true.
        return findJsonValueMatch(context, list, key, url, key, null) != null;
    }

    //返回命中网址那一项的 valueKey 字段，没有命中返回 def
    public static String findJsonValueMatch(Context context, JSONArray list, String key, String url, String valueKey, String def) {
        // Entries are tried in list order and the first hit wins; non-object entries and those
        // with an empty or missing key field are skipped.
        if (list == null || url == null) return def;
        for (int i = 0; i < list.length(); i++) {
            JSONObject ob = list.optJSONObject(i);
            String v = ob == null ? "" : ob.optString(key, "");
            if (v.length() > 0 && url.contains(v)) return ob.optString(valueKey, def);
        }
        return def;
    }

    //http 网址在影视浏览窗口打开，其它交给命令处理
    public static void openUrl(Context context, String url, String title) {
        // The prefix test also covers https; a null url throws here.
        if (url.startsWith("http")) {
            Intent i = new Intent(context, XGTV_Web_NewWin.class);
            i.putExtra("gourl", url);
            i.putExtra("titles", title);
            context.startActivity(i);
        } else {
            h9_cs_Do.Do(context, url);
        }
    }

    //向服务器查询当前账户能否播放，结果交给 ConfigCallback
    public static void playWithPayCheck(Context context, String title, String url) {
        String userId = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "");
        // The one-argument URLEncoder.encode uses the platform default charset; userId is sent as
        // stored.
        Request request = new Request.Builder().url(API + "&dotype=playcheck&userid=" + userId + "&vurl=" + URLEncoder.encode(url)).get().build();
        // enqueue returns at once; OkHttp calls ConfigCallback on its own thread. Each call builds
        // a new OkHttpClient.
        new OkHttpClient().newCall(request).enqueue(new ConfigCallback(context, userId, url, title));
    }

    //余额是否不小于 minYuan 元
    public static boolean hasEnoughMoney(Context context, double minYuan) {
        try {
            // An empty or non-numeric balance throws and counts as not enough; "12.5" with minYuan
            // 10 gives true.
            return Double.parseDouble(h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_Money", "")) >= minYuan;
        } catch (Exception e) {
            return false;
        }
    }

    //有效期是否还有 minDays 天以上
    public static boolean isVipValid(Context context, int minDays) {
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd").parse(h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_EndDate", "")).getTime();
            // The date is read as local midnight and the day count truncates toward zero: 10.5
            // days ahead counts as 10, and up to a day in the past counts as 0, which passes
            // minDays 0. Unparseable text gives false.
            return (end - System.currentTimeMillis()) / 86400000L >= minDays;
        } catch (Exception e) {
            return false;
        }
    }

    //扣费并记录播放：ok_提示 / notneedlog / error_原因
    public static String payAndLogPlay(Context context, String userId, String title) {
        // A network failure gives an "error_" text just like a server refusal, so callers handle
        // both by the same prefix.
        return h9_cs_main.HttpGet(API + "&dotype=playlog&userid=" + userId + "&title=" + URLEncoder.encode(title == null ? "" : title), "error_网络不可用，请稍后再试");
    }

    //打开播放页：gourl 为带线路号的播放地址，vurl 为视频网页地址
    public static void openPlayActivity(Context context, String url, String title) {
        Intent i = new Intent(context, XGTV_Play_Activity.class);
        i.putExtra("gourl", API + "&dotype=play&line=1&vurl=" + URLEncoder.encode(url));
        i.putExtra("vurl", url);
        i.putExtra("titles", title);
        context.startActivity(i);
    }
}
