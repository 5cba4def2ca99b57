/*
 * Runnable that, when run, shows a PSAlertView with the title and message fixed at construction
 * and one "确定" button wired to a ShowAlertRunnableTwoListener built on this object.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;

import com.galvotro.jianhua.ocx.PSAlertView;

class ExpiryAlertRunnable implements Runnable {
    final PlayCheckRunnable outer;

    ExpiryAlertRunnable(PlayCheckRunnable outer, Context context, String title, String message) {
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

        PSAlertView.showAlertView(context, title, message, "确定", new ShowAlertRunnableTwoListener(this), null, null, touchDismiss);

    }
}
