/*
 * Builds a variant dialog from the ps_alertview_callsipback layout. The title and message follow
 * the same hide-when-empty rule as the other alerts. Two tappable layout areas are wired to
 * callbacks, and optional extra buttons go into the cancel container. The CallBySip area runs the
 * positive callback, the CallBack area runs onOtherListener[0], and extra button i runs
 * onOtherListener[i]; with one extra title, that button and the CallBack area therefore reach the
 * same callback. The method waits 300 ms and returns null on any exception.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;

public class PSAlertViewCallSipBack {

    public interface OnAlertViewClickListener {
        abstract void OnAlertViewClick();
    }

    /**
     * dp-to-pixel conversion, rounding to nearest through the added 0.5.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the shown dialog, or null if any step throws, so callers must check. When
     * onOtherListener is non-null, it needs an entry for every extra title because each button
     * indexes it by position.
     */
    public static Dialog showAlertView(Context context, String title, String message, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert) {
        Dialog dialog;
        try {
            Thread.sleep(300);  // 延时
            dialog = new Dialog(context, R.style.ps_alertview_dialog);
            if (system_alert) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.ps_alertview_callsipback, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.titleTextView);
            TextView tvMessage = (TextView) view.findViewById(R.id.messageTextView);
            if (title == null || title.equalsIgnoreCase("")) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            if (message == null || message.equalsIgnoreCase("")) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
            RelativeLayout rlCallBySip = (RelativeLayout) view.findViewById(R.id.RelativeLayoutCallBySip);
            RelativeLayout rlCallBack = (RelativeLayout) view.findViewById(R.id.RelativeLayoutCallBack);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.buttonLayoutcancel);
            // The positive listener may be null; the area still dismisses the dialog when tapped.
            rlCallBySip.setOnClickListener(new PSAlertViewCallSipBackPositiveListener(onPositiveListener, dialog));
            // Receives the whole array and uses only element 0, so it works even with no extra
            // titles, as long as element 0 exists.
            rlCallBack.setOnClickListener(new PSAlertViewCallSipBackCallListener(onOtherListener, dialog));
            // Every extra button uses the bottom style and a 50 dp height; their arrangement
            // follows the container's orientation as declared in the layout.
            if (btnTitleOther != null && btnTitleOther.length > 0) {
                for (int i = 0; i < btnTitleOther.length; i++) {
                    Button btnOther = new Button(context);
                    btnOther.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            dip2px(context, 50), 1.0f));
                    btnOther.setText(btnTitleOther[i]);
                    btnOther.setTextColor(Color.argb(255, 0, 121, 255));
                    btnOther.setTextSize(18);
                    btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
                    // Binds the button to onOtherListener[i], which is read when the button is
                    // clicked.
                    btnOther.setOnClickListener(new PSAlertViewCallSipBackOtherListener(onOtherListener, i, dialog));
                    container.addView(btnOther);
                }
            }
            view.setMinimumWidth(dip2px(context, 250));
            // Outside touches are ignored; the back key still cancels, as setCancelable is not
            // called here.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }
}
