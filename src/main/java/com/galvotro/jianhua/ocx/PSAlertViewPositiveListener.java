/*
 * Click handler for the positive button in the first PSAlertView overload: it runs the callback if
 * it is non-null, then always dismisses the dialog.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.view.View;

class PSAlertViewPositiveListener implements View.OnClickListener {
    private final PSAlertView.OnAlertViewClickListener positiveListener;
    private final Dialog dialog;

    PSAlertViewPositiveListener(PSAlertView.OnAlertViewClickListener positiveListener, Dialog dialog) {
        this.positiveListener = positiveListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null callback still lets the button close the dialog.
        if (positiveListener != null)
            positiveListener.OnAlertViewClick();
        dialog.dismiss();
    }
}
