package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressLint({"DefaultLocale"})
public class h9_Win_Open extends Activity
{
    int Time_C = 0;
    int Time_U = 0;
    Context context;
    Handler handler = new Handler();
    Runnable runnable = new h9_Win_Open$1(this);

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
        if ((justShowNotLogin.equals("true")) && (!h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", "").equals("")))
        {
            startActivity(new Intent(this.context, h9_win_Tab_Host.class));
            finish();
        }
        else
        {
            String showOpenBg = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Media_OpenBG_Show", "true").toLowerCase();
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
                if (settingParts.length >= 3)
                {
                    this.Time_U = Integer.parseInt(settingParts[2]);
                    ImageView imageView = (ImageView)findViewById(R.id.imageView1);
                    String imageUrl = h9_cs_main.FMT_ResSev(this.context, settingParts[0]);
                    h9_application application = (h9_application)getApplication();
                    DisplayImageOptions displayImageOptions = application.getDisplayImageOptions();
                    h9_Win_Open$2 loadingListener = new h9_Win_Open$2(this);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, displayImageOptions, loadingListener);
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
        this.handler.removeCallbacks(this.runnable);
    }
}
