/*
 * Tencent X5 WebView created with JavaScript, script-opened windows, DOM storage and overview-mode
 * loading turned on, and its inner view made clickable.
 */
package pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

// 腾讯 X5 内核网页视图，带各页面共用的基本设置
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDomStorageEnabled(true);
        s.setLoadWithOverviewMode(true);
        getView().setClickable(true);
    }
}
