// Stand-in for the app's copy of android-viewflow (org.taptwo.android.widget.ViewFlow, auto-play
// fork): shows the adapter's view at the current position
// and, once the timer is started, moves on one page every time span. The fork's adapters may
// report a very large count and wrap positions themselves; mSideBuffer is the real page count
// that the indicator draws.
package com.galvotro.jianhua.ocx.scimg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {
	private Adapter adapter;
	private int position;
	private int sideBuffer = 2;
	private long timeSpan = 3000;
	private CircleFlowIndicator indicator;
	private final Runnable autoFlow = new Runnable() {
		@Override
		public void run() {
			setSelection(position + 1);
			postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		setSelection(0);
	}

	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public int getViewsCount() {
		return sideBuffer;
	}

	public int getSelectedItemPosition() {
		return position;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) return;
		this.position = position < adapter.getCount() ? position : 0;
		removeAllViews();
		addView(adapter.getView(this.position, null, this));
		if (indicator != null) indicator.invalidate();
	}

	public void startAutoFlowTimer() {
		removeCallbacks(autoFlow);
		postDelayed(autoFlow, timeSpan);
	}

	public void stopAutoFlowTimer() {
		removeCallbacks(autoFlow);
	}
}
