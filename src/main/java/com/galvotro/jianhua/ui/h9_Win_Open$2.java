package com.galvotro.jianhua.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvotro.jianhua.R;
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
        this$0.findViewById(R.id.imageView_openload).clearAnimation();
        this$0.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        this$0.findViewById(R.id.imageView_openload).clearAnimation();
        this$0.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
        this$0.Time_C = 0;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        this$0.findViewById(R.id.imageView_openload).clearAnimation();
        this$0.findViewById(R.id.imageView_openload).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        Animation animation = AnimationUtils.loadAnimation(this$0, R.anim.h9_open_loading);
        this$0.findViewById(R.id.imageView_openload).startAnimation(animation);
    }
}
