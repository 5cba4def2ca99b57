/*
 * Click handler for the call-by-sip area: it runs the positive callback if it is non-null, then
 * always dismisses the dialog.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.view.View;

class PSAlertViewCallSipBackPositiveListener implements View.OnClickListener {
    private final PSAlertViewCallSipBack.OnAlertViewClickListener positiveListener;
    private final Dialog dialog;

    PSAlertViewCallSipBackPositiveListener(PSAlertViewCallSipBack.OnAlertViewClickListener positiveListener, Dialog dialog) {
        this.positiveListener = positiveListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs while the dialog is still showing; dismissal follows it.
        if (positiveListener != null)
            positiveListener.OnAlertViewClick();
        dialog.dismiss();
    }

}
