/*
 * Adds a tappable link line to a PSAlertView dialog. showAlertView adapts this class's listeners
 * to PSAlertView's interface, builds the dialog through PSAlertView.showAlertView, then inserts a
 * TextView just before the buttonLayout view. Tapping the link runs linkCmd through h9_cs_Do, and
 * show re-shows the kept dialog.
 */
package com.galvotro.jianhua.ocx;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_cs_Do;

//PSAlertView 加一行链接，点击链接执行它的命令
public class PSAlertView_links {

    public interface OnAlertViewClickListener {
        abstract void OnAlertViewClick();
    }

    Dialog dialog;

    public void show() {
        if (dialog != null) dialog.show();
    }

    /**
     * Adapts by delegation; a null listener stays null instead of becoming a wrapper around
     * nothing.
     */
    private static PSAlertView.OnAlertViewClickListener wrap(final OnAlertViewClickListener l) {
        return l == null ? null : new PSAlertView.OnAlertViewClickListener() {
            @Override
            public void OnAlertViewClick() {
                l.OnAlertViewClick();
            }
        };
    }

    public static PSAlertView_links showAlertView(final Context context, String title, String message, String linkTitle, final String linkCmd, String btnTitlePositive, OnAlertViewClickListener onPositiveListener, String[] btnTitleOther, OnAlertViewClickListener[] onOtherListener, Boolean system_alert) {
        PSAlertView.OnAlertViewClickListener[] others = null;
        // Other listeners are wrapped one to one in the same order, and a null entry stays null.
        if (onOtherListener != null) {
            others = new PSAlertView.OnAlertViewClickListener[onOtherListener.length];
            for (int i = 0; i < others.length; i++) others[i] = wrap(onOtherListener[i]);
        }
        PSAlertView_links alert = new PSAlertView_links();
        alert.dialog = PSAlertView.showAlertView(context, title, message, btnTitlePositive, wrap(onPositiveListener), btnTitleOther, others, system_alert);
        // The link is skipped for a null or empty title, or when PSAlertView gave back no dialog.
        if (alert.dialog != null && linkTitle != null && linkTitle.length() > 0) {
            //链接行放在按钮区之前
            View buttons = alert.dialog.findViewById(R.id.buttonLayout);
            // Inserting at the buttons' own index pushes the buttons down one place, so the link
            // sits directly above them. This relies on the dialog layout having a buttonLayout
            // view.
            ViewGroup box = (ViewGroup) buttons.getParent();
            TextView link = new TextView(context);
            link.setText(linkTitle);
            // Opaque colour with RGB 0, 121, 255, a blue.
            link.setTextColor(Color.argb(255, 0, 121, 255));
            link.setPadding(20, 10, 20, 10);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    h9_cs_Do.Do(context, linkCmd);
                }
            });
            box.addView(link, box.indexOfChild(buttons));
        }
        return alert;
    }
}
