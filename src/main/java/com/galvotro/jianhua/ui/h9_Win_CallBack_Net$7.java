package com.galvotro.jianhua.ui;

import android.view.View;

import com.galvotro.jianhua.cs.h9_cs_Do;

class h9_Win_CallBack_Net$7
    implements View.OnClickListener
{
    final h9_Win_CallBack_Net this$0;

    h9_Win_CallBack_Net$7(h9_Win_CallBack_Net callBackNet)
    {
        this$0 = callBackNet;
    }

    @Override
    public void onClick(View view)
    {
        h9_cs_Do.Do(this$0.context, this$0.imageView_callbg.getTag().toString());
    }
}
