/*
 * Runs the splash screen: depending on saved preferences it either goes straight to the tab host
 * or login screen, or shows a remote opening image for a set number of seconds before choosing
 * between them. The image setting is one preference string of at least three parts split on "⊕":
 * image path, click action, and display seconds. CountdownTask re-posts itself on the shared
 * handler once a second and increments Time_C until it reaches Time_U. OpenImageListener drives
 * the loading spinner and resets Time_C when the image arrives, so the countdown restarts from the
 * moment the image is visible.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

@SuppressLint({"DefaultLocale"})
public class h9_Win_Open extends Activity
{
    // Ticks counted so far; read and written by both nested classes, all on the main thread
    // through the handler and the image loader callbacks.
    int Time_C = 0;
    // Ticks to wait before leaving; stays 0 unless the opening image setting is valid, but the
    // countdown is only posted in that case.
    int Time_U = 0;
    Context context;
    Handler handler = new Handler();
    // One shared instance, so onDestroy can cancel exactly what onCreate and the task itself
    // posted.
    Runnable runnable = new CountdownTask(this);

    // Part 1 is the action for a tap on the opening image; fewer than three parts is the same test
    // onCreate uses to skip the image, so a tap does nothing then.
    public void Do_ADimgClick(View view)
    {
        String openImgSetting = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_OpenImgSingle", "");
        String[] settingParts = openImgSetting.split("⊕");
        if (settingParts.length >= 3)
            h9_cs_Do.Do(this.context, settingParts[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h9_win_open);
        this.context = this;
        String justShowNotLogin = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_OpenADJustShowNotLogin", "false").toLowerCase();
        // The comparison is case-insensitive after lowercasing; a saved user id alone is enough
        // here, without checking the password or SIP state the countdown checks.
        if ((justShowNotLogin.equals("true")) && (!h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", "").equals("")))
        {
            startActivity(new Intent(this.context, h9_win_Tab_Host.class));
            finish();
        }
        else
        {
            String showOpenBg = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Media_OpenBG_Show", "true").toLowerCase();
            // Any value other than "false", including the default, leads to the opening image
            // branch.
            if (showOpenBg.equals("false"))
            {
                if (!h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", "").equals(""))
                {
                    startActivity(new Intent(this.context, h9_win_Tab_Host.class));
                    finish();
                }
                else
                {
                    startActivity(new Intent(this.context, h9_Win_login.class));
                    finish();
                }
            }
            else
            {
                String openImgSetting = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_OpenImgSingle", "");
                String[] settingParts = openImgSetting.split("⊕");
                // An empty setting splits to one empty part and goes to login; trailing empty
                // parts are dropped by split, so "a⊕b⊕" also counts as two parts.
                if (settingParts.length >= 3)
                {
                    // With "img⊕act⊕3", Time_U is 3; a non-numeric third part throws
                    // NumberFormatException here.
                    this.Time_U = Integer.parseInt(settingParts[2]);
                    ImageView imageView = (ImageView)findViewById(R.id.imageView1);
                    String imageUrl = h9_cs_main.FMT_ResSev(this.context, settingParts[0]);
                    h9_application application = (h9_application)getApplication();
                    DisplayImageOptions displayImageOptions = application.getDisplayImageOptions();
                    OpenImageListener loadingListener = new OpenImageListener(this);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, displayImageOptions, loadingListener);
                    // The first tick comes one second after the load starts, before any image
                    // callback has necessarily fired.
                    this.handler.postDelayed(this.runnable, 1000L);
                }
                else
                {
                    startActivity(new Intent(this.context, h9_Win_login.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops a pending tick from opening another screen after this activity is gone.
        this.handler.removeCallbacks(this.runnable);
    }

    static class CountdownTask implements Runnable
    {
        final h9_Win_Open openActivity;

        CountdownTask(h9_Win_Open openActivity)
        {
            this.openActivity = openActivity;
        }

        @Override
        public void run()
        {
            openActivity.Time_C = 1 + openActivity.Time_C;
            // With Time_U 3, ticks at 1, 2 and 3 seconds give Time_C 1, 2, 3, and the third one
            // leaves; a Time_U of 0 or less leaves on the first tick.
            if (openActivity.Time_C >= openActivity.Time_U)
            {
                boolean noUserId = h9_cs_SharedPre.Prs_Get_String(openActivity.context, "APPSP_UserID", "").equals("");
                boolean missingCredentials = h9_cs_SharedPre.Prs_Get_String(openActivity.context, "APPSP_UsePWD", "").equals("") | noUserId;
                // Both flags are evaluated in full; login is chosen if the SIP session is not
                // logged in or either saved credential is empty, otherwise the tab host.
                if (!SipAccount.Sip_Get_IsLogin(openActivity.context) | missingCredentials)
                {
                    openActivity.startActivity(new Intent(openActivity.context, h9_Win_login.class));
                    openActivity.finish();
                }
                else
                {
                    openActivity.startActivity(new Intent(openActivity.context, h9_win_Tab_Host.class));
                    openActivity.finish();
                }
            }
            else
            {
                // Re-posting only while counting means the chain ends once navigation happens.
                openActivity.handler.postDelayed(this, 1000L);
            }
        }
    }

    static class OpenImageListener
        implements ImageLoadingListener
    {
        final h9_Win_Open openActivity;

        OpenImageListener(h9_Win_Open openActivity)
        {
            this.openActivity = openActivity;
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view)
        {
            openActivity.findViewById(R.id.imageView_openload).clearAnimation();
            openActivity.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            openActivity.findViewById(R.id.imageView_openload).clearAnimation();
            openActivity.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
            // Restarting the count means a slow download does not eat into the image's display
            // time.
            openActivity.Time_C = 0;
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
        {
            // On failure the count is not reset, so the countdown keeps running from where it was.
            openActivity.findViewById(R.id.imageView_openload).clearAnimation();
            openActivity.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadingStarted(String imageUri, View view)
        {
            // Spinner starts on imageView_openload; every other callback clears and hides it.
            Animation animation = AnimationUtils.loadAnimation(openActivity, R.anim.h9_open_loading);
            openActivity.findViewById(R.id.imageView_openload).startAnimation(animation);
        }
    }
}
