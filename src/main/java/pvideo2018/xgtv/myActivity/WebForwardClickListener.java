/*
 * Forward button handler that moves the window's main WebView forward one page, only when it
 * exists and has forward history.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

class WebForwardClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebForwardClickListener(XGTV_Web_NewWin win){
        this.win = win;
    }
    @Override
    public void onClick(View view) {
        if( win.mainWebView != null)
            if( win.mainWebView.canGoForward())
                win.mainWebView.goForward();
    }
}
