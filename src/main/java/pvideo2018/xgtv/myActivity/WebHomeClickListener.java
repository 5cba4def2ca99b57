/*
 * Home button handler that reinitialises the window's web views with the window's current homeUrl.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

class WebHomeClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebHomeClickListener( XGTV_Web_NewWin win) {
        this.win = win;
    }
    @Override
    public void onClick(View view) {
        win.initWebViews(win.homeUrl);
    }
}
