/*
 * Horizontal scroller that slides a page aside to reveal a menu. initViews adds the given children
 * to its single child, waits for the first layout with a real width, and asks the SizeCallBack for
 * each child's size. It then scrolls past the first child so the menu starts hidden. clickMenuBtn
 * flips menuOut and scrolls between 0 (open) and the first child's width (closed). initViews must
 * run before clickMenuBtn, which uses the menu it stores.
 */
package com.galvotro.jianhua.pb;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 侧滑菜单：第一个子视图为透明占位，露出下面的分组菜单；第二个为主页面
 */
public class MenuHorizontalScrollView extends HorizontalScrollView {
	private ListView menu;
	private Button menuBtn;
	private int menuWidth = 0;
	public boolean menuOut = false; // 菜单是否打开

	public MenuHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalFadingEdgeEnabled(false);
	}

	public void initViews(final View[] children, final SizeCallBack sizeCallBack, ListView menu) {
		this.menu = menu;
		// The children get LinearLayout params, which matches a LinearLayout container here.
		final ViewGroup parent = (ViewGroup) getChildAt(0);
		for (int i = 0; i < children.length; i++) {
			// Kept invisible until they are sized, so they never appear at the wrong size.
			children[i].setVisibility(View.INVISIBLE);
			parent.addView(children[i]);
		}
		getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Early layout passes can report zero width, and returning keeps the listener for
				// a later pass.
				if (getMeasuredWidth() == 0) {
					return;
				}
				// Removed first so the sizing runs only once.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				sizeCallBack.onGlobalLayout();
				int[] dims = new int[2];
				for (int i = 0; i < children.length; i++) {
					sizeCallBack.getViewSize(i, getMeasuredWidth(), getMeasuredHeight(), dims);
					children[i].setLayoutParams(new LinearLayout.LayoutParams(dims[0], dims[1]));
					children[i].setVisibility(View.VISIBLE);
					if (i == 0) {
						menuWidth = dims[0];
					}
				}
				// Posted so the scroll happens after the new layout params take effect; scrolling
				// now would be clamped to the old content width.
				post(new Runnable() {
					public void run() {
						scrollTo(menuOut ? 0 : menuWidth, 0); // 菜单收起
					}
				});
			}
		});
	}

	/**
	 * 打开或关闭分组菜单
	 */
	public void clickMenuBtn(Activity context) {
		menuOut = !menuOut;
		menu.setVisibility(menuOut ? View.VISIBLE : View.INVISIBLE);
		// menuWidth is the first child's width, so scrolling to it hides exactly the menu
		// placeholder.
		smoothScrollTo(menuOut ? 0 : menuWidth, 0);
	}

	public void setMenuBtn(Button menuBtn) {
		this.menuBtn = menuBtn;
	}
}
