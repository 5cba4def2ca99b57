package com.galvotro.jianhua.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;

class h9_Win_CallBack_Net$6 extends PhoneStateListener
{
    final h9_Win_CallBack_Net this$0;

    h9_Win_CallBack_Net$6(h9_Win_CallBack_Net callBackNet)
    {
        this$0 = callBackNet;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        switch (state)
        {
        // ringing
        case TelephonyManager.CALL_STATE_RINGING:
        {
            h9_application application = (h9_application)this$0.getApplication();
            if (application.getAoplicationNeedAutoAnswer())
            {
                String[] autoAnswerParts = h9_cs_SharedPre.Prs_Get_String(this$0.context, "APPSP_Setting_AutoAnswer", "").split("⊕");
                int answerType = autoAnswerParts.length > 1 ? Integer.parseInt(autoAnswerParts[1]) : 0;
                h9_cs_SharedPre.Prs_Get_Int(this$0.context, "USET_AutoAnswerType", answerType);
                try
                {
                    this$0.iTelephony.getClass().getMethod("answerRingingCall").invoke(this$0.iTelephony); // 新系统已无此方法，失败时模拟耳机接听
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    this$0.autoAnswerPhoneLong();
                }
            }
            this$0.telephonyManager.listen(this, LISTEN_NONE);
            application.setAoplicationNeedAutoAnswer(false);
            this$0.finish();
            break;
        }
        default:
            super.onCallStateChanged(state, incomingNumber);
            break;
        }
    }
}
