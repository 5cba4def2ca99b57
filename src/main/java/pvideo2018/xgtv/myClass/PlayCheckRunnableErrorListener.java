/*
 * Alert click callback bound to a LoggedPlayRunnable; its click handler is empty, so clicking runs
 * nothing here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class PlayCheckRunnableErrorListener implements PSAlertView.OnAlertViewClickListener {

    final LoggedPlayRunnable outer;

    PlayCheckRunnableErrorListener(LoggedPlayRunnable outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
