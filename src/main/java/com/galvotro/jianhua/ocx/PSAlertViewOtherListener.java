/*
 * Click handler for extra button number index in the first PSAlertView overload: it runs the
 * callback at that index if one is set, then dismisses the dialog.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.view.View;

class PSAlertViewOtherListener implements View.OnClickListener {
    private final PSAlertView.OnAlertViewClickListener[] otherListeners;
    private final int index;
    private final Dialog dialog;

    PSAlertViewOtherListener(PSAlertView.OnAlertViewClickListener[] otherListeners, int index, Dialog dialog) {
        this.otherListeners = otherListeners;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Checks the array and the element for null, not the length, so a non-null array needs an
        // entry at index.
        if (otherListeners != null && otherListeners[index] != null)
            otherListeners[index].OnAlertViewClick();
        dialog.dismiss();
    }
}
