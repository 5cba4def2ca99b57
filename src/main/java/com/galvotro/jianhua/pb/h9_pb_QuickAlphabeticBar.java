package com.galvotro.jianhua.pb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;

import java.util.HashMap;

/**
 * 联系人右侧 A-Z 快速索引条：按下字母时把列表滚动到该字母的第一个联系人
 */
public class h9_pb_QuickAlphabeticBar extends View {
	private static final String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private TextView mDialogText; // 中间显示的大字母
	private ListView mList;
	private HashMap alphaIndexer;
	private float mHight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public h9_pb_QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	public void init(Activity ctx) {
		mDialogText = (TextView) ctx.findViewById(R.id.fast_position);
		if (mDialogText != null) {
			mDialogText.setVisibility(View.INVISIBLE);
		}
	}

	public void setListView(ListView mList) {
		this.mList = mList;
	}

	public void setAlphaIndexer(HashMap alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}

	public void setHight(float mHight) {
		this.mHight = mHight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float h = (float) getHeight() / letters.length;
		paint.setTextSize(h * 0.8f);
		for (int i = 0; i < letters.length; i++) {
			canvas.drawText(letters[i], (getWidth() - paint.measureText(letters[i])) / 2, h * (i + 1) - h * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float h = mHight > 0 ? mHight : getHeight();
		int idx = (int) (event.getY() / (h / letters.length));
		idx = Math.max(0, Math.min(letters.length - 1, idx));
		String key = idx == 0 ? "@" : letters[idx]; // 非字母开头的归在 "@"
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (mDialogText != null) {
				mDialogText.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		if (mDialogText != null) {
			mDialogText.setVisibility(View.VISIBLE);
			mDialogText.setText(letters[idx]);
		}
		if (alphaIndexer != null && alphaIndexer.containsKey(key) && mList != null) {
			mList.setSelection((Integer) alphaIndexer.get(key));
		}
		return true;
	}
}
