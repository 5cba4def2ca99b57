/*
 * Adapter for the scrolling images above the dial pad. It uses the same IMG_URL and IMG_Do entries
 * as the user-centre carousel, but it reuses a recycled ImageView when it is given one.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 拨号盘顶部滚动图片（IMG_URL 图片，IMG_Do 点击动作）
 */
public class h9_adp_ScrollImage2 extends h9_adp_ListBase {

	public h9_adp_ScrollImage2(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ctx);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		Map map = (Map) list.get(position);
		// The command is stored in the view's tag instead of being captured, so a recycled view
		// always runs the command of the entry it now shows.
		img.setTag(map.get("IMG_Do"));
		ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(ctx, map.get("IMG_URL").toString()), img,
				((h9_application) ctx.getApplicationContext()).getDisplayImageOptions());
		// Each bind replaces the previous listener, so reusing a view never stacks listeners.
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				h9_cs_Do.Do(ctx, v.getTag().toString());
			}
		});
		return img;
	}
}
