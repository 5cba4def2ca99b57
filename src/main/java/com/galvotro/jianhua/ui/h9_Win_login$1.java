package com.galvotro.jianhua.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class h9_Win_login$1 extends Handler
{
    final h9_Win_login this$0;
    private final ProgressDialog val$dialog;

    h9_Win_login$1(h9_Win_login loginActivity, ProgressDialog dialog)
    {
        this$0 = loginActivity;
        val$dialog = dialog;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        val$dialog.dismiss();
        String response = message.getData().getString("GetMsg").trim();
        this$0.HttpLogin(response);
    }
}
