/*
 * Gives every child the scroller's full size, except the first, which is narrowed by the button
 * width plus 80 px. A 1080 px scroller and a 120 px button give 880. onGlobalLayout must run
 * before getViewSize.
 */
package com.galvotro.jianhua.pb;

import android.widget.Button;

/**
 * 菜单宽度 = 屏幕宽度 - 菜单按钮宽度
 */
public class SizeCallBackForMenu implements SizeCallBack {
	private Button menuBtn;
	private int menuBtnWidth;

	public SizeCallBackForMenu(Button menuBtn) {
		this.menuBtn = menuBtn;
	}

	@Override
	public void onGlobalLayout() {
		menuBtnWidth = menuBtn.getMeasuredWidth() + 80;
	}

	@Override
	public void getViewSize(int idx, int width, int height, int[] dims) {
		dims[0] = width;
		dims[1] = height;
		if (idx == 0) { // 菜单占位
			dims[0] = width - menuBtnWidth;
		}
	}
}
