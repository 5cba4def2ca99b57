/*
 * Shows an image dialog described by a JSON string. The "img" field is passed through
 * h9_cs_main.FMT_ResSev and loaded into the image view by ImageLoader, and "dostr" is handed to
 * h9_cs_Do.Do when the image or the action button is tapped. An empty "dostr" gives a single
 * confirm button; otherwise a close button and an action button labelled from "btntitle" are added
 * in that order. Once the dialog is shown, the JSON "id" is stored in shared preferences under a
 * key built from today's date. Any exception makes the method return null.
 */
package com.galvotro.jianhua.ocx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class PSAlertViewAD {

    public interface OnAlertViewClickListener {
        abstract void OnAlertViewClick();
    }

    /**
     * dp-to-pixel conversion rounded to nearest by the added 0.5 before truncation.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the shown dialog, or null if any step throws, including parse or load setup failures
     * and the 300 ms sleep being interrupted.
     */
    public static Dialog showAlertView(Context context, String json) {
        Dialog dialog;
        try {
            Thread.sleep(300);  // 延时
            dialog = new Dialog(context, R.style.ps_alertview_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.ps_alertview_ad, null);
            ImageView mIMG = (ImageView) view.findViewById(R.id.imageView1);
            // The cast requires the application object to be an h9_application; any other type
            // throws ClassCastException, and the method returns null.
            h9_application myApp = (h9_application) context.getApplicationContext();
            // ImageLoader loads and sets the image asynchronously, so the dialog can appear before
            // the picture does.
            ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(context, h9_cs_json.JSON_getString(json, "img", "")), mIMG, myApp.getDisplayImageOptions());
            LinearLayout container = (LinearLayout) view.findViewById(R.id.buttonLayoutcancel);
            // Tapping the image has the same effect as the action button: dismiss, then pass
            // "dostr" on.
            mIMG.setOnClickListener(new PSAlertViewADOpenListener(dialog, context, json));
            String btn_title = h9_cs_json.JSON_getString(json, "btntitle", "");
            // The action button is always created but only added to the container when "dostr" is
            // non-empty.
            Button btnADLoad = new Button(context);
            btnADLoad.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    dip2px(context, 50), 1.0f));
            btnADLoad.setTextSize(22);
            btnADLoad.setBackgroundResource(R.drawable.ps_alertview_btn_right);
            btnADLoad.setOnClickListener(new PSAlertViewADButtonListener(dialog, context, json));
            Button btnADClose = new Button(context);
            btnADClose.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    dip2px(context, 50), 1.0f));
            btnADClose.setTextSize(22);
            btnADClose.setBackgroundResource(R.drawable.ps_alertview_btn_left);
            btnADClose.setOnClickListener(new PSAlertViewADDismissListener(dialog));
            String dostr = h9_cs_json.JSON_getString(json, "dostr", "");
            // Empty "dostr": only the close button is added, labelled as a confirm button with the
            // bottom style. Otherwise the close button (left style) is added before the action
            // button (right style), so their order in the container follows these addView calls.
            if (dostr.equals("")) {
                btnADClose.setTextColor(Color.argb(0xFF, 0x00, 0x79, 0xFF));
                btnADClose.setBackgroundResource(R.drawable.ps_alertview_btn_bottom);
                btnADClose.setText("确    定");
                container.addView(btnADClose);
            } else {
                btnADClose.setBackgroundResource(R.drawable.ps_alertview_btn_left);
                btnADClose.setText("关闭");
                btnADClose.setTextColor(Color.argb(0xFF, 0x00, 0x79, 0xFF));
                container.addView(btnADClose);
                btnADLoad.setText(btn_title);
                btnADLoad.setTextColor(Color.argb(0xFF, 0x00, 0x79, 0xFF));
                btnADLoad.setBackgroundResource(R.drawable.ps_alertview_btn_right);
                container.addView(btnADLoad);
            }
            view.setMinimumWidth(dip2px(context, 250));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
            // Runs only after show() succeeds, so a failed show records nothing. The key is
            // "PSAlertViewAD" followed by the eight digits of the device's local date, so each day
            // has its own entry and a later show on the same day overwrites it.
            String current_date = new SimpleDateFormat("yyyyMMdd").format(new Date());
            h9_cs_SharedPre.Prs_Set_String(context, "PSAlertViewAD" + current_date, h9_cs_json.JSON_getString(json, "id", ""));
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }
}
