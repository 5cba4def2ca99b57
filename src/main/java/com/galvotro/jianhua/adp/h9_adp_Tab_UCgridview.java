/*
 * Adapter for the user-centre shortcut grid. Each cell is inflated fresh and shows Item_Name plus
 * either an icon-font glyph or a network image. An Item_Style that starts with "#" colours the
 * glyph. An Item_Image that starts with "fa_" selects the glyph; any other value is resolved
 * through FMT_ResSev and loaded into the ImageView.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 个人中心的快捷菜单(Grid): Item_Name, Item_Style, Item_Image, Item_DoURL
 */
@SuppressLint("ViewHolder")
public class h9_adp_Tab_UCgridview extends h9_adp_ListBase {
	public h9_adp_Tab_UCgridview(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map map = (Map) list.get(position);
		h9_application app = (h9_application) ctx.getApplicationContext();
		convertView = LayoutInflater.from(ctx).inflate(R.layout.h9_item_ucgridview, null);

		TextView name = (TextView) convertView.findViewById(R.id.item_ucgrid_name);
		TextView ico = (TextView) convertView.findViewById(R.id.item_ucgrid_ico);
		ImageView img = (ImageView) convertView.findViewById(R.id.item_ucgrid_img);
		name.setText(map.get("Item_Name").toString());

		// 样式为颜色时作为图标颜色
		String style = map.get("Item_Style").toString();
		// The colour is applied even when the cell ends up showing an image, where it has no
		// visible effect.
		if (style.startsWith("#")) {
			ico.setTextColor(Color.parseColor(style));
		}

		// fa_ 开头显示字体图标, 其它按网络图片加载
		String image = map.get("Item_Image").toString();
		// Exactly one of the two views stays visible: showing the glyph hides the image, and
		// loading the image hides the glyph.
		if (image.startsWith("fa_")) {
			ico.setTypeface(app.getFAFONT());
			ico.setText(FA.F(ctx, image));
			img.setVisibility(View.GONE);
		} else {
			ico.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(ctx, image), img,
					app.getDisplayImageOptions());
		}
		return convertView;
	}
}
