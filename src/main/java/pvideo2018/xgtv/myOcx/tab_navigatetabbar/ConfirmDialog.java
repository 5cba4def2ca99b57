/*
 * Builds, without showing, a non-cancelable AlertDialog with a positive button and up to two more;
 * the first extra label becomes the negative button, the second the neutral one. Each button runs
 * its DialogButton when one is given, and null arrays or entries are skipped.
 */
package pvideo2018.xgtv.myOcx.tab_navigatetabbar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

// 确认框：一个确认按钮加至多两个其它按钮，用法同 PSAlertView.showAlertView，由调用者 show()
public class ConfirmDialog {

    public static Dialog create(Context context, String title, String message, String btnPositive, final DialogButton onPositive, String[] btnOther, final DialogButton[] onOther, boolean system_alert) {
        // Not cancelable, so the back key does not close it; only a button does.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
        b.setPositiveButton(btnPositive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (onPositive != null) onPositive.onClick();
            }
        });
        // With btnOther {"A","B","C"}, only A (negative) and B (neutral) are added; C is ignored.
        for (int i = 0; btnOther != null && i < btnOther.length && i < 2; i++) {
            final int n = i;
            DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    // onOther must have an entry for each added button index, or the click throws
                    // ArrayIndexOutOfBoundsException.
                    if (onOther != null && onOther[n] != null) onOther[n].onClick();
                }
            };
            if (i == 0) b.setNegativeButton(btnOther[i], l); else b.setNeutralButton(btnOther[i], l);
        }
        Dialog dialog = b.create();
        // Lets the dialog show from a non-activity context such as a service; the app then needs
        // the system alert window permission.
        if (system_alert) dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return dialog;
    }
}
