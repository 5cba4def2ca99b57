// Stand-in for the app's copy of android-viewflow's CircleFlowIndicator: a row of dots under a ViewFlow, the current page's dot filled.
package com.galvotro.jianhua.ocx.scimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewFlow viewFlow;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In this stub the radius is fixed at 4 dp and attrs are ignored, unlike android-viewflow,
		// which reads radius and colours from layout attributes.
		radius = 4 * context.getResources().getDisplayMetrics().density;
	}

	void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, resolveSize((int) (radius * 4), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (viewFlow == null) return;
		int count = Math.max(1, viewFlow.getViewsCount());
		int current = viewFlow.getSelectedItemPosition() % count;
		float step = radius * 3;
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
