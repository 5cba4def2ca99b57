/*
 * Click handler for the close or confirm button: it only dismisses the dialog it was built with,
 * and runs no callback.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.view.View;

class PSAlertViewADDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    PSAlertViewADDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
