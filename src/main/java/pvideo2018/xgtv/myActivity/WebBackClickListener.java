/*
 * Back button handler for the new-window browser; it steps the main WebView back one page only
 * when the view exists and has history.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

// 后退
class WebBackClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebBackClickListener( XGTV_Web_NewWin win) {
        this.win = win;
    }
    @Override
    public void onClick(View view) {
        if( win.mainWebView != null) {
            if( win.mainWebView.canGoBack()) {
                win.mainWebView.goBack();
            }
        }
    }
}
