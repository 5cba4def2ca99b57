/*
 * Binds a list of ContactBean rows to contact list items with letter-group headers, call-state
 * styling and photos. The constructor runs every bean's sort key through getAlpha, records the
 * first position of each letter and hands that map to the quick alphabetic bar, so the bar and the
 * row headers in getView use the same letter scheme. getView picks a layout per row: photo IDs
 * 999980 to 999999 read a JSON config from getKZtag, while other rows use the plain contact layout
 * and load the system contact photo. Each row's online button carries an OnlineCallListener that
 * broadcasts the number to call.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.pb.ContactBean;
import com.galvotro.jianhua.pb.h9_pb_QuickAlphabeticBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人适配器。
 */
@SuppressLint("DefaultLocale")
public class h9_adp_Tab_ContactList extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;
	/**
	 * Holds the lowest list position for each letter, filled once in the constructor.
	 */
	private HashMap alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
	/**
	 * Sorted distinct letters; "@" sorts ahead of "A" because its character code is lower.
	 */
	private String[] sections;// 存放存在的汉语拼音首字母
	Context ctx;
	h9_application application;

	/**
	 * 构造函数
	 */
	public h9_adp_Tab_ContactList(Context context, List list,
			h9_pb_QuickAlphabeticBar alpha) {
		this.ctx = context;
		application = (h9_application) context.getApplicationContext();
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		alphaIndexer = new HashMap();
		sections = new String[list.size()];

		for (int i = 0; i < list.size(); i++) {
			// 当前汉语拼音首字母
			String currentStr = getAlpha(((ContactBean) list.get(i))
					.getSortKey());
			// 只记录每个首字母第一次出现的位置
			if (!alphaIndexer.containsKey(currentStr)) {
				// Only the first hit is kept, so sort keys "an", "bo", "bi" give A→0 and B→1.
				alphaIndexer.put(currentStr, i);
			}
		}
		// 取出key值放入list里
		Set<String> set = alphaIndexer.keySet();
		List<String> newList = new ArrayList<String>(set);
		Collections.sort(newList);
		// list转换成字符串数组
		sections = new String[newList.size()];
		newList.toArray(sections);

		// The bar gets the letter-to-position map; its positions reflect the list as it was when
		// the adapter was built.
		alpha.setAlphaIndexer(alphaIndexer);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {

		return list.size();
	}

	/**
	 * 添加监听事件
	 * 
	 * @param v
	 * @param number
	 * @param position
	 */
	private void addViewListener(View v, final String number, final int position) {
		// 响应单击在线呼叫按钮
		v.setOnClickListener(new OnlineCallListener(this, number));
	}
	
	/**
	 * 通过联系人的SortKey取得获取汉语拼音的首字母
	 * 
	 * @param str
	 * @return
	 */
	private String getAlpha(String str) {
		// Null or blank keys fall into the "@" group, and so does any key whose first non-space
		// character is not an ASCII letter: " bo" gives "B", while "张" gives "@".
		if (str == null) {
			return "@";
		}
		if (str.trim().length() == 0) {
			return "@";
		}
		char c = str.trim().substring(0, 1).charAt(0);
		// 正则表达式，判断首字母是否是英文字母
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(c + "").matches()) {
			// Lower-case letters are upper-cased, so keys starting "a" and "A" share one group.
			return (c + "").toUpperCase();
		} else {
			return "@";
		}
	}

	/**
	 * 预定义要显示的样式
	 * 
	 * @param layid
	 * @param vg
	 * @return
	 */
	public View getTOPView(int layid, ViewGroup vg) {
		View cmc = null;
		// layid 1 and 2 choose the two subscription layouts; 3 and any other value fall back to
		// the plain contact layout, so an unknown value still yields a row.
		if (layid == 1) {
			cmc = inflater.inflate(R.layout.item_listview_subscriptionnumbers,
					vg, false);
		} else if (layid == 2) {
			cmc = inflater.inflate(R.layout.item_listview_subscriptionnumbers2,
					vg, false);
		} else if (layid == 3) {
			cmc = inflater.inflate(R.layout.item_listview_contact_copy, vg,
					false);
		} else {
			cmc = inflater.inflate(R.layout.item_listview_contact_copy, vg,
					false);
		}
		return cmc;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every branch inflates a new row view and a new ViewHolder on each call, so the
		// convertView passed in is replaced rather than reused.
		ViewHolder holder;
		ContactBean this_pb_bean = (ContactBean) list.get(position);

		String contactname = this_pb_bean.getDisplayName();
		String contactnumber = this_pb_bean.getPhoneNum();

		// Photo IDs from 999980 to 999999 inclusive mark configured entries whose layout and style
		// come from the JSON in getKZtag; for example 999990 takes this branch and 999979 does
		// not.
		if (999999 >= this_pb_bean.getPhotoId()
				&& this_pb_bean.getPhotoId() >= 999980) {

			String kzcolr = "";
			String kzicon = "";
			String kz = this_pb_bean.getKZtag();
			try {
				JSONObject kzJson = new JSONObject(kz);

				// getString throws JSONException when the key is missing, and so does the
				// JSONObject constructor on text that is not JSON; both land in the fallback
				// layout below.
				String tag = kzJson.getString("layid");

				// 生成使用的布局.............................
				convertView = getTOPView(Integer.parseInt(tag), parent);

				// 读取配置
				if (kz.length() > 1) {
					kzcolr = kzJson.getString("Title_Color");
					kzicon = kzJson.getString("Ico");
				}

				holder = new ViewHolder();
				holder.photo = (ImageView) convertView
						.findViewById(R.id.iv_imageview_item_listview_contact);
				holder.photo.setImageResource(R.drawable.share_head);
				holder.alpha = (TextView) convertView
						.findViewById(R.id.dialogtext);
				holder.name = (TextView) convertView
						.findViewById(R.id.tv_name_item_listview_contact);
				holder.number = (TextView) convertView
						.findViewById(R.id.tv_number_item_listview_contact);

				// 按配置设置标题颜色
				if (kzcolr.startsWith("#")) {
					holder.name.setTextColor(Color.parseColor(kzcolr));
				}

				// The number line takes the title colour only in layout 1.
				if (kzJson.getString("layid").equals("1") && kzcolr.startsWith("#")) {
					holder.number.setTextColor(Color.parseColor(kzcolr));
				}

				String showico = "";
				if (kzicon.toLowerCase().startsWith("http://")
						&& kzicon.length() > 7) {
					showico = kzicon;
				} else {
					showico = "R.drawable.imageView_contacthead";
				}
				ImageLoader.getInstance().displayImage(
						h9_cs_main.FMT_ResSev(ctx, showico), holder.photo,
						application.getDisplayImageOptions());

				convertView.setTag(holder);

			} catch (org.json.JSONException es) {

				// Rows whose config fails to parse get the default layout with the generic head
				// image, and no holder is stored as the view's tag.
				convertView = getTOPView(99, parent);

				holder = new ViewHolder();
				holder.photo = (ImageView) convertView
						.findViewById(R.id.iv_imageview_item_listview_contact);
				holder.photo.setImageResource(R.drawable.share_head);
				holder.alpha = (TextView) convertView
						.findViewById(R.id.dialogtext);
				holder.name = (TextView) convertView
						.findViewById(R.id.tv_name_item_listview_contact);
				holder.number = (TextView) convertView
						.findViewById(R.id.tv_number_item_listview_contact);
			}

		} else {
			// Ordinary contacts always use the plain contact layout; their photo is filled in
			// further below.
			convertView = inflater.inflate(R.layout.item_listview_contact_copy, null);

			holder = new ViewHolder();
			holder.photo = (ImageView) convertView
					.findViewById(R.id.iv_imageview_item_listview_contact);
			holder.alpha = (TextView) convertView.findViewById(R.id.dialogtext);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_name_item_listview_contact);
			holder.number = (TextView) convertView
					.findViewById(R.id.tv_number_item_listview_contact);
			convertView.setTag(holder);
		}

		holder.name.setText(contactname);
		holder.number.setText(contactnumber);

		holder.button_online = (TextView) convertView
				.findViewById(R.id.btn_online_item_listview_contact);
		// Online contacts show the call button and the online colour on both name and number,
		// while others hide it and use black and grey; these colours are set after any JSON title
		// colour.
		if (this_pb_bean.getSIPHJ_OL()) {
			holder.button_online.setVisibility(View.VISIBLE);
			holder.button_online.setText("在线 "+FA.F(ctx, "icons_dianhua3"));
			holder.button_online.setTypeface(application.getICONFAFONT());
			
			holder.name.setTextColor(ctx.getResources().getColor(
					R.color.contactlist_number_color));
			holder.number.setTextColor(ctx.getResources().getColor(
					R.color.contactlist_number_color));
		} else {
			holder.button_online.setVisibility(View.GONE);

			holder.name.setTextColor(Color.BLACK);
			holder.number.setTextColor(ctx.getResources().getColor(
					R.color.color_txt_gray1));
		}
		// The listener is attached even when the button is hidden, and it captures this row's
		// number rather than its position.
		addViewListener(holder.button_online, contactnumber, position);

		// Photo ID 0 gets the default head, configured entries keep the image chosen above, and
		// any other ID loads the contact's photo by contact ID.
		if (0 == this_pb_bean.getPhotoId()) {
			holder.photo.setImageResource(R.drawable.share_head);
		} else if (999999 >= this_pb_bean.getPhotoId()
				&& this_pb_bean.getPhotoId() >= 999980) {
		} else {
			Uri uri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI,
					this_pb_bean.getContactId());
			InputStream input = ContactsContract.Contacts
					.openContactPhotoInputStream(ctx.getContentResolver(), uri);

			BitmapFactory.Options opt = new BitmapFactory.Options();
			// The first decode only reads the bitmap size into opt; it consumes the stream, so the
			// stream is closed and reopened before the real decode.
			opt.inJustDecodeBounds = true;
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeStream(input, null, opt); // 先只读尺寸
			try {
				if (input != null) input.close();
			} catch (IOException e) {
			}
			input = ContactsContract.Contacts
					.openContactPhotoInputStream(ctx.getContentResolver(), uri);
			// The sample size is computed from those bounds by h9_cs_main.computeSampleSize, then
			// the second pass decodes for real with the RGB_565 config set above.
			opt.inSampleSize = h9_cs_main.computeSampleSize(opt, -1, 1024);

			opt.inJustDecodeBounds = false;

			// Any failure in decoding or rounding, including OutOfMemoryError, is swallowed and
			// the view keeps the image its layout provides.
			try {
				Bitmap roundbitmap = BitmapFactory
						.decodeStream(input, null, opt);
				roundbitmap = h9_cs_main.toRoundBitmap(ctx, roundbitmap);
				holder.photo.setImageBitmap(roundbitmap);
			} catch (OutOfMemoryError err) {
				// 可能是图片文件过大
			} catch (Exception ex) {
			}
		}
		String thisalpha = getAlpha(this_pb_bean.getSortKey());

		// 上一个汉语拼音首字母
		String previewStr = (position - 1) >= 0 ? getAlpha(((ContactBean) list
				.get(position - 1)).getSortKey()) : " ";
		if (!previewStr.equals(thisalpha)) {
			holder.alpha.setVisibility(View.VISIBLE);
			holder.alpha.setText(thisalpha);
		} else {
			holder.alpha.setVisibility(View.GONE);
		}		

		holder.name.setText(contactname);

		return convertView;
	}

	/**
	 * Only the backing list changes; nothing here notifies observers or rebuilds the letter map.
	 */
	public void remove(int index) {
		list.remove(index);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are positions, so they shift when rows are removed.
		return position;
	}

	static class ViewHolder
	{
		TextView alpha;
		TextView button_online;
		TextView name;
		TextView number;
		ImageView photo;
	}

	/**
	 * Holds the number captured at bind time and, on click, broadcasts the action
	 * com.galvotro.jianhua.callsiphome with that number as the "callnumber" extra.
	 */
	static class OnlineCallListener implements View.OnClickListener {
		private final String callNumber;
		final h9_adp_Tab_ContactList adapter;

		OnlineCallListener(h9_adp_Tab_ContactList adapter, String number)
		{
			this.adapter = adapter;
			this.callNumber = number;
		}

		@Override
		public void onClick(View view)
		{
			// 发送呼叫广播
			Intent intent = new Intent();
			intent.setAction("com.galvotro.jianhua.callsiphome");
			intent.putExtra("callnumber", this.callNumber);
			this.adapter.ctx.sendBroadcast(intent);
		}
	}
}
