package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;

class h9_Win_login$2 implements Runnable
{
    final h9_Win_login this$0;
    private final Handler val$handler999;

    h9_Win_login$2(h9_Win_login loginActivity, Handler handler)
    {
        this$0 = loginActivity;
        val$handler999 = handler;
    }

    @Override
    public void run()
    {
        try
        {
            Thread.sleep(1000L);
            Message message = new Message();
            Bundle bundle = new Bundle();
            String response = h9_cs_api.Login(this$0._userid, this$0._userpwd, true, false);
            bundle.putString("GetMsg", response);
            if (h9_cs_json.JSON_getInt(response, "retCode", 500) == 0)
            {
                String moreInfo = h9_cs_json.JSON_getString(response, "moreinfo", "");
                h9_cs_api.UserInfo_FM(this$0.context, moreInfo);
            }
            message.setData(bundle);
            h9_cs_api.Down_ConfigSP(this$0.context);
            val$handler999.sendMessage(message);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
