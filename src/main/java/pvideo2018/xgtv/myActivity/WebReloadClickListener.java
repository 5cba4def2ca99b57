/*
 * Reload button handler that reinitialises the window's web views with currentUrl rather than
 * homeUrl.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebReloadClickListener( XGTV_Web_NewWin win) {
        this.win = win;
    }

    @Override
    public void onClick(View view) {
        win.initWebViews(win.currentUrl);
    }
}
