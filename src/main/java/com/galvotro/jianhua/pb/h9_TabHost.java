/*
 * TabHost that, once setOpenAnimation(true) has been called, slides the newly shown tab's view in
 * horizontally whenever setCurrentTab moves to a different tab.
 */
package com.galvotro.jianhua.pb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TabHost;

/** 切换标签时带滑动动画的 TabHost */
public class h9_TabHost extends TabHost {
	private boolean openAnimation = false;

	public h9_TabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOpenAnimation(boolean open) {
		openAnimation = open;
	}

	@Override
	public void setCurrentTab(int index) {
		// Read before super.setCurrentTab, which changes it to index; before any tab is set it is
		// -1, so the first switch is not animated.
		int old = getCurrentTab();
		super.setCurrentTab(index);
		View view = getCurrentView();
		// Moving from tab 0 to tab 2 starts the view one full width to its right (1f) and slides
		// it to 0 over 250 ms.
		if (openAnimation && old >= 0 && old != index && view != null) {
			// 向右的标签从右侧滑入，向左的从左侧滑入
			TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, index > old ? 1f : -1f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);
			anim.setDuration(250);
			view.startAnimation(anim);
		}
	}
}
