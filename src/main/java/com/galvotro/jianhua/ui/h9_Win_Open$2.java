package com.galvotro.jianhua.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class h9_Win_Open$2
    implements ImageLoadingListener
{
    final h9_Win_Open this$0;

    h9_Win_Open$2(h9_Win_Open openActivity)
    {
        this$0 = openActivity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        this$0.findViewById(2131493024).clearAnimation();
        this$0.findViewById(2131493024).setVisibility(4);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        this$0.findViewById(2131493024).clearAnimation();
        this$0.findViewById(2131493024).setVisibility(4);
        this$0.Time_C = 0;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        this$0.findViewById(2131493024).clearAnimation();
        this$0.findViewById(2131493024).setVisibility(4);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        Animation animation = AnimationUtils.loadAnimation(this$0, 2130968576);
        this$0.findViewById(2131493024).startAnimation(animation);
    }
}
