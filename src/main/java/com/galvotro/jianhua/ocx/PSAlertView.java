/*
 * Builds and shows a modal alert dialog from the shared ps_alertview layout. The title and message
 * views are hidden when their text is null or empty. A positive button and any extra buttons are
 * then created in code and added to the button container. The number of extra titles decides the
 * container orientation and each button's background drawable. Every button gets a listener that
 * holds the dialog, runs its callback if one is set and then dismisses. The first overload waits
 * 300 ms and returns null on any exception, while the second takes a cancelable flag and lets
 * exceptions reach the caller.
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
import android.widget.TextView;

import com.galvotro.jianhua.R;

public class PSAlertView {

    /**
     * Callback run by the button listeners just before the dialog is dismissed; it takes no
     * arguments, so a caller tells buttons apart by which instance it passed for which button.
     */
    public interface OnAlertViewClickListener {
        abstract void OnAlertViewClick();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before the int
     * cast truncates, which rounds to nearest: 44 dp at density 1.33 is 58.52, plus 0.5 is 59.02,
     * giving 59 where plain truncation would give 58.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the shown dialog, or null if any step throws, so callers must check. A null
     * system_alert throws when unboxed and so also yields null. Each extra button reads
     * onOtherListener at its own index when clicked, so a non-null array needs an entry for every
     * extra title.
     */
    public static Dialog showAlertView(Context context, String title, String message, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert) {
        Dialog dialog;
        try {
            // Blocks the calling thread for 300 ms before anything is built; an interrupt here
            // goes to the catch below and the method returns null.
            Thread.sleep(300);  // 延时
            dialog = new Dialog(context, R.style.ps_alertview_dialog);
            if (system_alert) {
                // Must happen before show(), because the window type is part of the layout params
                // used when the window is added.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.ps_alertview, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.titleTextView);
            TextView tvMessage = (TextView) view.findViewById(R.id.messageTextView);
            // equalsIgnoreCase against an empty literal matches only the empty string, so null or
            // empty text hides the view with GONE and frees its space instead of leaving a blank
            // row.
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
            // Width fills the parent, height is 44 dp, and weight 1 makes the buttons split the
            // width evenly when the container is horizontal.
            Button btnOK = new Button(context);
            btnOK.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    dip2px(context, 44), 1.0f));
            btnOK.setTextColor(Color.argb(255, 0, 121, 255));
            btnOK.setTextSize(18);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.buttonLayout);
            // Zero extras gives a vertical container with the positive button alone in the bottom
            // style. One extra gives a horizontal pair, positive on the left and the extra on the
            // right. Two or more give a vertical stack: with 3 extras, the positive button and
            // extras 0 and 1 use the middle style and extra 2 uses the bottom style.
            if (btnTitleOther == null || btnTitleOther.length == 0) {
                container.setOrientation(LinearLayout.VERTICAL);
                btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
            } else if (btnTitleOther != null && btnTitleOther.length == 1) {
                container.setOrientation(LinearLayout.HORIZONTAL);
                btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_left);
            } else {
                container.setOrientation(LinearLayout.VERTICAL);
                btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_middle);
            }
            btnOK.setText(btnTitlePositive);
            // The listener keeps the dialog so it can dismiss it after running onPositiveListener,
            // which may be null.
            btnOK.setOnClickListener(new PSAlertViewPositiveListener(onPositiveListener, dialog));
            container.addView(btnOK);
            // Extras are added after the positive button, so the positive button always comes
            // first, either leftmost or topmost.
            if (btnTitleOther != null && btnTitleOther.length > 0) {
                for (int i = 0; i < btnTitleOther.length; i++) {
                    Button btnOther = new Button(context);
                    btnOther.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            dip2px(context, 44), 1.0f));
                    btnOther.setText(btnTitleOther[i]);
                    btnOther.setTextColor(Color.argb(255, 0, 121, 255));
                    btnOther.setTextSize(18);
                    if (1 == btnTitleOther.length) {
                        btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_right);
                    } else {
                        if (i < btnTitleOther.length - 1) {
                            btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_middle);
                        } else {
                            btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
                        }
                    }
                    // Passing i binds this button to onOtherListener[i], which is read at click
                    // time rather than now.
                    btnOther.setOnClickListener(new PSAlertViewOtherListener(onOtherListener, i, dialog));
                    container.addView(btnOther);
                }
            }
            // Keeps the dialog at least 250 dp wide even when the text and buttons are narrow.
            view.setMinimumWidth(dip2px(context, 250));
            // Outside touches do not close the dialog; this overload never calls setCancelable, so
            // the Dialog default still lets the back key cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * Same layout, visibility and button-style rules as the first overload, but with no delay and
     * no try block, so the return value is never null and any exception, including unboxing a null
     * system_alert or cancelable, reaches the caller.
     */
    public static Dialog showAlertView(Context context, String title, String message, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert, Boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.ps_alertview_dialog);
        if (system_alert) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.ps_alertview, null);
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
        Button btnOK = new Button(context);
        btnOK.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                dip2px(context, 44), 1.0f));
        btnOK.setTextColor(Color.argb(255, 0, 121, 255));
        btnOK.setTextSize(18);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.buttonLayout);
        if (btnTitleOther == null || btnTitleOther.length == 0) {
            container.setOrientation(LinearLayout.VERTICAL);
            btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
        } else if (btnTitleOther != null && btnTitleOther.length == 1) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_left);
        } else {
            container.setOrientation(LinearLayout.VERTICAL);
            btnOK.setBackgroundResource(R.drawable.ps_alertview_btn_middle);
        }
        btnOK.setText(btnTitlePositive);
        // The Second listener classes behave like the first overload's listeners: they run the
        // callback if it is set, then dismiss.
        btnOK.setOnClickListener(new PSAlertViewSecondPositiveListener(onPositiveListener, dialog));
        container.addView(btnOK);
        if (btnTitleOther != null && btnTitleOther.length > 0) {
            for (int i = 0; i < btnTitleOther.length; i++) {
                Button btnOther = new Button(context);
                btnOther.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        dip2px(context, 44), 1.0f));
                btnOther.setText(btnTitleOther[i]);
                btnOther.setTextColor(Color.argb(255, 0, 121, 255));
                btnOther.setTextSize(18);
                if (1 == btnTitleOther.length) {
                    btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_right);
                } else {
                    if (i < btnTitleOther.length - 1) {
                        btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_middle);
                    } else {
                        btnOther.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
                    }
                }
                btnOther.setOnClickListener(new PSAlertViewSecondOtherListener(onOtherListener, i, dialog));
                container.addView(btnOther);
            }
        }
        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // With false, the back key no longer cancels. setCancelable does not re-enable outside
        // touches, so they stay ignored either way.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
