package com.galvotro.jianhua.ui;

import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

class h9_Win_Open$1 implements Runnable
{
    final h9_Win_Open this$0;

    h9_Win_Open$1(h9_Win_Open openActivity)
    {
        this$0 = openActivity;
    }

    @Override
    public void run()
    {
        this$0.Time_C = 1 + this$0.Time_C;
        if (this$0.Time_C >= this$0.Time_U)
        {
            boolean noUserId = h9_cs_SharedPre.Prs_Get_String(this$0.context, "APPSP_UserID", "").equals("");
            boolean missingCredentials = h9_cs_SharedPre.Prs_Get_String(this$0.context, "APPSP_UsePWD", "").equals("") | noUserId;
            if (!SipAccount.Sip_Get_IsLogin(this$0.context) | missingCredentials)
            {
                this$0.startActivity(new Intent(this$0.context, h9_Win_login.class));
                this$0.finish();
            }
            else
            {
                this$0.startActivity(new Intent(this$0.context, h9_win_Tab_Host.class));
                this$0.finish();
            }
        }
        else
        {
            this$0.handler.postDelayed(this, 1000L);
        }
    }
}
