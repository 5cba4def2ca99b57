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

public class PSAlertView {

    public interface OnAlertViewClickListener {
        abstract void OnAlertViewClick();
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static Dialog showAlertView(Context context, String title, String message, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert) {
        Dialog dialog;
        try {
            Thread.sleep(300);  // 延时
            dialog = new Dialog(context, 2131230809);
            if (system_alert) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(2130903147, null);
            TextView tvTitle = (TextView) view.findViewById(2131493316);
            TextView tvMessage = (TextView) view.findViewById(2131493317);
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
            LinearLayout container = (LinearLayout) view.findViewById(2131493318);
            if (btnTitleOther == null || btnTitleOther.length == 0) {
                container.setOrientation(LinearLayout.VERTICAL);
                btnOK.setBackgroundResource(2130837765);
            } else if (btnTitleOther != null && btnTitleOther.length == 1) {
                container.setOrientation(LinearLayout.HORIZONTAL);
                btnOK.setBackgroundResource(2130837768);
            } else {
                container.setOrientation(LinearLayout.VERTICAL);
                btnOK.setBackgroundResource(2130837771);
            }
            btnOK.setText(btnTitlePositive);
            btnOK.setOnClickListener(new PSAlertViewPositiveListener(onPositiveListener, dialog));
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
                        btnOther.setBackgroundResource(2130837774);
                    } else {
                        if (i < btnTitleOther.length - 1) {
                            btnOther.setBackgroundResource(2130837771);
                        } else {
                            btnOther.setBackgroundResource(2130837765);
                        }
                    }
                    btnOther.setOnClickListener(new PSAlertViewOtherListener(onOtherListener, i, dialog));
                    container.addView(btnOther);
                }
            }
            view.setMinimumWidth(dip2px(context, 250));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    public static Dialog showAlertView(Context context, String title, String message, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert, Boolean cancelable) {
        final Dialog dialog = new Dialog(context, 2131230809);
        if (system_alert) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(2130903147, null);
        TextView tvTitle = (TextView) view.findViewById(2131493316);
        TextView tvMessage = (TextView) view.findViewById(2131493317);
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
        LinearLayout container = (LinearLayout) view.findViewById(2131493318);
        if (btnTitleOther == null || btnTitleOther.length == 0) {
            container.setOrientation(LinearLayout.VERTICAL);
            btnOK.setBackgroundResource(2130837765);
        } else if (btnTitleOther != null && btnTitleOther.length == 1) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            btnOK.setBackgroundResource(2130837768);
        } else {
            container.setOrientation(LinearLayout.VERTICAL);
            btnOK.setBackgroundResource(2130837771);
        }
        btnOK.setText(btnTitlePositive);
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
                    btnOther.setBackgroundResource(2130837774);
                } else {
                    if (i < btnTitleOther.length - 1) {
                        btnOther.setBackgroundResource(2130837771);
                    } else {
                        btnOther.setBackgroundResource(2130837765);
                    }
                }
                btnOther.setOnClickListener(new PSAlertViewSecondOtherListener(onOtherListener, i, dialog));
                container.addView(btnOther);
            }
        }
        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
