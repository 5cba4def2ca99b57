/*
 * Controls links and page scripts in the web view of an XGTV_Main_VPage page using two JSON rule
 * lists from page.app. URLs matched by the "urls" entries of the no-load list are neither followed
 * nor fetched. When a page finishes loading, the "js" value found for its "purl" rule is run in
 * it.
 */
package pvideo2018.xgtv.myActivity;

import android.graphics.Bitmap;

import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

final class PageWebViewClient extends WebViewClient {
    final XGTV_Main_VPage page;
    PageWebViewClient(XGTV_Main_VPage page) {this.page=page;}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the URL out of the web view. A listed URL therefore stays true and
        // is silently dropped.
        boolean ret = true;
        LogH9.L(page.context,"PLAYWEB-SOV",url);

        if (!(XgtvPlayHelper.containsJsonMatch(page.context, page.app.XGTV_Get_JSONArray_url_list_notload(), "urls", url, false))) {
            // http links open through openUrl with the current page title instead of loading in
            // place. For "xgtvdo_" URLs, every occurrence of the prefix is removed and the rest
            // goes to h9_cs_Do.Do. Other schemes return false, so the web view loads them itself.
            if (url.startsWith("http"))  XgtvPlayHelper.openUrl(page.context, url, view.getTitle());
            else if(url.startsWith("xgtvdo_")) h9_cs_Do.Do(page.context, url.replace("xgtvdo_",""));
            else ret = false;
        }
        return ret;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogH9.L(page.context,"PLAYWEB-onPageFinished",url);
        //v1,检查网页地址规则
        if(XgtvPlayHelper.containsJsonMatch(page.context,page. app.XGTV_Get_JSONArray_page_js(), "purl", url, false)) {
            String nowjs = XgtvPlayHelper.findJsonValueMatch(page.context, page.app.XGTV_Get_JSONArray_page_js(), "purl", url, "js", "");
            //v2,检查成功则执行操作
            if (nowjs.length()>0) {
                // The "[-imgb64-]" placeholder is replaced by the string from app.XGTV_Get_PlayBg
                // before the script runs.
                if (nowjs.contains("[-imgb64-]")) nowjs = nowjs.replace("[-imgb64-]", page.app.XGTV_Get_PlayBg());
                LogH9.L(page.context,"NowWEBhome-javascript-","javascript:"+nowjs);
                view.loadUrl("javascript:"+nowjs);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogH9.L(page.context,"onPageStarted",url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // 屏蔽列表中的地址返回空响应
        if (XgtvPlayHelper.containsJsonMatch(page.context,page.app.XGTV_Get_JSONArray_url_list_notload(), "urls", url, false)) {
            // The listed resource is answered with an empty response, so the page gets no content
            // for it.
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }
}
