/*
 * Sizing hook: onGlobalLayout runs once, then getViewSize fills dims for each child.
 */
package com.galvotro.jianhua.pb;

/**
 * 侧滑菜单子视图尺寸回调
 */
public interface SizeCallBack {

	void onGlobalLayout();

	void getViewSize(int idx, int width, int height, int[] dims);
}
