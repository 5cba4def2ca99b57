/*
 * Adapter for the carousel at the top of the user centre. Each entry is a Map: its IMG_URL is
 * resolved through FMT_ResSev and loaded by Universal Image Loader, and its IMG_Do command runs
 * through h9_cs_Do when the image is tapped. getView builds a fresh ImageView on every call and
 * never reuses convertView.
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
 * 个人中心顶部轮播图(ViewFlow)的适配器: IMG_URL, IMG_Do
 */
public class h9_adp_ScrollImage extends h9_adp_ListBase {
	public h9_adp_ScrollImage(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the click listener can read this entry's command later.
		final Map map = (Map) list.get(position);
		ImageView img = new ImageView(ctx);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(ctx, map.get("IMG_URL").toString()), img,
				((h9_application) ctx.getApplicationContext()).getDisplayImageOptions());

		// 点击图片执行其命令
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the IMG_Do key is missing, toString throws at tap time, not at bind time.
				h9_cs_Do.Do(ctx, map.get("IMG_Do").toString());
			}
		});
		return img;
	}
}
