/*
 * Click handler for the call-back area: it runs the first extra callback only when the array is
 * non-null, non-empty and its first element is set, then dismisses the dialog in every case.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.view.View;

class PSAlertViewCallSipBackCallListener implements View.OnClickListener {
    private final PSAlertViewCallSipBack.OnAlertViewClickListener[] otherListeners;
    private final Dialog dialog;

    PSAlertViewCallSipBackCallListener(PSAlertViewCallSipBack.OnAlertViewClickListener[] otherListeners, Dialog dialog) {
        this.otherListeners = otherListeners;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The length check lets an empty array fall through to the dismiss instead of failing on
        // element 0.
        if (otherListeners != null && otherListeners.length > 0 && otherListeners[0] != null)
            otherListeners[0].OnAlertViewClick();
        dialog.dismiss();
    }

}
