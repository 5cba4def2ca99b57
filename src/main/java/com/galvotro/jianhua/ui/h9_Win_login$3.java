package com.galvotro.jianhua.ui;

import android.content.Intent;

import com.galvotro.jianhua.ocx.PSAlertView;

class h9_Win_login$3
    implements PSAlertView.OnAlertViewClickListener
{
    final h9_Win_login this$0;

    h9_Win_login$3(h9_Win_login loginActivity)
    {
        this$0 = loginActivity;
    }

    @Override
    public void OnAlertViewClick()
    {
        this$0.startActivity(new Intent(this$0.context, h9_win_Tab_Host.class));
        this$0.finish();
    }
}
