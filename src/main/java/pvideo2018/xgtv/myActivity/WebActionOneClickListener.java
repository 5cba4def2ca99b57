package pvideo2018.xgtv.myActivity;

import android.view.View;

class WebActionOneClickListener implements View.OnClickListener {

    final XGTV_Web_NewWin win;

    WebActionOneClickListener( XGTV_Web_NewWin win) {
        this.win = win;
    }

    @Override
    public void onClick(View view) {
        win.initWebViews(win.currentUrl);
    }
}
