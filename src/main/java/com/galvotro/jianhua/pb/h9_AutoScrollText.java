/*
 * TextView that draws its text scrolling right to left, moving speed pixels per frame and
 * redrawing itself while isStarting is set. init must run first; until it does, onDraw falls back
 * to normal TextView drawing.
 */
package com.galvotro.jianhua.pb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/** 跑马灯滚动文字 */
public class h9_AutoScrollText extends TextView {
	private float textLength = 0f; // 文字长度
	private float viewWidth = 0f;
	private float step = 0f; // 已滚动距离
	private float speed = 0.5f;
	private Paint paint;
	private String text = "";
	public boolean isStarting = false;

	public h9_AutoScrollText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 初始化：文字颜色与每帧滚动的像素 */
	public void init(WindowManager windowManager, int color, float speed) {
		paint = getPaint();
		paint.setColor(color);
		// The text is captured here, so a later setText is not scrolled until init runs again.
		text = getText().toString();
		textLength = paint.measureText(text);
		viewWidth = getWidth();
		// Uses the screen width when the view has not been laid out yet.
		if (viewWidth == 0) viewWidth = windowManager.getDefaultDisplay().getWidth();
		this.speed = speed;
		step = 0f;
	}

	public void startScroll() {
		isStarting = true;
		invalidate();
	}

	public void stopScroll() {
		isStarting = false;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (paint == null) {
			super.onDraw(canvas);
			return;
		}
		float y = getTextSize() + getPaddingTop();
		// x starts at viewWidth, just off the right edge, and moves left. With a 300 px view and
		// 200 px text, step resets once it passes 500.
		canvas.drawText(text, viewWidth - step, y, paint);
		if (!isStarting) return;
		step += speed;
		if (step > viewWidth + textLength) step = 0f; // 滚出后从右侧重新进入
		// Invalidating from onDraw requests the next frame, which keeps the animation running.
		invalidate();
	}
}
