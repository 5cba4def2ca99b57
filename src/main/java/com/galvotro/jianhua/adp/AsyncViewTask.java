/*
 * Looks up a phone number's home location off the main thread and writes it into a call-log row's
 * TextView. The number is read from the view's tag after the fixed "++tag+++" prefix.
 */
package com.galvotro.jianhua.adp;

import android.os.AsyncTask;
import android.widget.TextView;

import com.galvotro.jianhua.gsd.GSD;

/**
 * 异步查询号码归属地，填入通话记录行（标签 "++tag+++"+号码）
 */
public class AsyncViewTask extends AsyncTask<TextView, Void, String> {
	private TextView view;
	private String tag;

	@Override
	protected String doInBackground(TextView... views) {
		view = views[0];
		tag = view.getTag().toString();
		String[] gsd = GSD.GetGSD(view.getContext(), tag.substring("++tag+++".length()));
		// The two parts GSD returns are joined with a space, and trim removes that space when
		// either part is empty, so two empty parts give "" and nothing is written.
		return (gsd[0] + " " + gsd[1]).trim();
	}

	@Override
	protected void onPostExecute(String gsd) {
		// 行已被复用给别的号码时不再填写
		if (tag.equals(view.getTag()) && gsd.length() > 0) {
			view.setText(gsd);
		}
	}
}
