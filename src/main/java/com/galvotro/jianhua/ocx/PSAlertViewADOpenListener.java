/*
 * Click handler for the image: like the action button, it dismisses the dialog, then passes the
 * JSON's "dostr" value and the stored context to h9_cs_Do.Do.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_json;

class PSAlertViewADOpenListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;
    private final String altJson;

    PSAlertViewADOpenListener(Dialog dialog, Context context, String json) {
        this.dialog = dialog;
        this.context = context;
        this.altJson = json;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the action, so the action runs after this dialog has been asked
        // to close.
        dialog.dismiss();
        h9_cs_Do.Do(context, h9_cs_json.JSON_getString(altJson, "dostr", ""));
    }
}
