package com.galvotro.jianhua.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.ocx.PSAlertView;

class h9_Win_CallBack_Net$4 extends Handler
{
    final h9_Win_CallBack_Net this$0;

    h9_Win_CallBack_Net$4(h9_Win_CallBack_Net callBackNet)
    {
        this$0 = callBackNet;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        this$0.findViewById(R.id.imageView_dialingRing).clearAnimation();
        String response = message.getData().getString("GetMsg").trim();
        switch (h9_cs_json.JSON_getInt(response, "retCode", 500))
        {
            case 0:
            {
                ((ImageView)this$0.findViewById(R.id.imageView_zt)).setImageResource(R.drawable.h9_callback_zt_ok);
                Animation animation = AnimationUtils.loadAnimation(this$0.context, R.anim.h9_callback_zt);
                this$0.findViewById(R.id.imageView_zt).startAnimation(animation);
                String autoAnswerSetting = h9_cs_SharedPre.Prs_Get_String(this$0.context, "APPSP_Setting_AutoAnswer", "");
                String[] settingParts = autoAnswerSetting.split("⊕");
                Boolean autoAnswerDefault = settingParts[0].equals("false") ? Boolean.valueOf(false) : Boolean.valueOf(true);
                if (Boolean.valueOf(h9_cs_SharedPre.Prs_Get_Bollean(this$0.context, "APPSP_ShowLDX", Boolean.valueOf(true))))
                {
                    h9_application application = (h9_application)this$0.getApplication();
                    application.setLDS_Number(h9_Win_CallBack_Net.CallTopNumber);
                    application.setLDS_JG_time(System.currentTimeMillis() / 1000L);
                }
                if (Boolean.valueOf(h9_cs_SharedPre.Prs_Get_Bollean(this$0.context, "USET_AutoAnswer", autoAnswerDefault)))
                {
                    this$0.telephonyManager = ((TelephonyManager)this$0.context.getSystemService(Context.TELEPHONY_SERVICE));
                    this$0.initService();
                }
                break;
            }
            default:
                PSAlertView.showAlertView(this$0.context, "呼叫失败", h9_cs_json.JSON_getString(response, "exception", ""), "重呼", new h9_Win_CallBack_Net$4$1(this), new String[] { "返回" }, new PSAlertView.OnAlertViewClickListener[] { new h9_Win_CallBack_Net$4$2(this) }, Boolean.valueOf(false)).show();
                break;
        }
    }
}
