package com.galvotro.jianhua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvotro.jianhua.cs.h9_cs_api;

class h9_Win_CallBack_Net$5
    implements Runnable
{
    final h9_Win_CallBack_Net this$0;
    private final Handler val$handler999;

    h9_Win_CallBack_Net$5(h9_Win_CallBack_Net callBackNet, Handler handler)
    {
        this$0 = callBackNet;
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
            bundle.putString("GetMsg", h9_cs_api.CallBack(this$0.context, "", h9_Win_CallBack_Net.CallTopNumber, null));
            message.setData(bundle);
            val$handler999.sendMessage(message);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
