/*
 * TextView that draws a circle in its own colour behind its text. setBackgroundColor stores the
 * circle colour instead of painting a background. setIsSTROKE and setBorderWidth switch between a
 * filled disc and a ring.
 */
package com.galvotro.jianhua.ocx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形字体图标：背景色画成圆（实心或空心圆环），中间显示字体图标文字
 */
public class CircleView extends TextView {
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mColor = Color.TRANSPARENT;
	private boolean mIsSTROKE = false;
	private int mBorderWidth = 0;

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	// 背景色即圆的颜色
	@Override
	public void setBackgroundColor(int color) {
		mColor = color;
		invalidate();
	}

	// 是否只画圆环（空心）
	public void setIsSTROKE(boolean isSTROKE) {
		mIsSTROKE = isSTROKE;
		invalidate();
	}

	public void setBorderWidth(int width) {
		mBorderWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(mColor);
		mPaint.setStyle(mIsSTROKE ? Paint.Style.STROKE : Paint.Style.FILL);
		mPaint.setStrokeWidth(mBorderWidth);
		// For a ring, the radius shrinks by half the stroke so the stroke stays inside the view. A
		// 100×80 view with border 6 gives 40 − 3 = 37.
		float r = Math.min(getWidth(), getHeight()) / 2f - (mIsSTROKE ? mBorderWidth / 2f : 0);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
		// The circle is drawn before the text, so the text lands on top of it.
		super.onDraw(canvas);
	}
}
