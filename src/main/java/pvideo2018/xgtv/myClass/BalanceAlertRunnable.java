/*
 * Runnable that, when run, shows a PSAlertView with the title and message fixed at construction
 * and one "确定" button wired to a ShowAlertRunnableListener built on this object.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;

import com.galvotro.jianhua.ocx.PSAlertView;

class BalanceAlertRunnable implements Runnable {
    final PlayCheckRunnable outer;

    BalanceAlertRunnable(PlayCheckRunnable outer, Context context, String title, String message) {
        this.outer = outer;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    private final Context context;
    private final String title;
    private final String message;

    @Override
    public void run() {
        final Boolean touchDismiss = false;

        PSAlertView.showAlertView(context, title, message, "确定", new ShowAlertRunnableListener(this), null, null, touchDismiss);

    }
}
