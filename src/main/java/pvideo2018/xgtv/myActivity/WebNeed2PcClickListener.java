/*
 * Button handler that plays the window's homeUrl. Pages matching the url_list_need2pcweb array
 * load in the side WebView; all others go to XgtvPlayHelper.playWithPayCheck with the main
 * WebView's title.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

// 点击需要更换为电脑版网页的按钮
class WebNeed2PcClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebNeed2PcClickListener( XGTV_Web_NewWin win) {
        this.win = win;
    }

    @Override
    public void onClick(View view) {
        // 是否需要使用电脑版网页
        boolean ckpd = XgtvPlayHelper.containsJsonMatch(
                win.context,
                win.app.XGTV_Get_JSONArray_url_list_need2pcweb(),
                "urls", win.homeUrl, false);
        if (ckpd) {
            win.sideWebView.loadUrl(win.homeUrl);
        } else {
            XgtvPlayHelper.playWithPayCheck(win.context,
                    win.mainWebView.getTitle(), win.homeUrl);
        }
    }
}
