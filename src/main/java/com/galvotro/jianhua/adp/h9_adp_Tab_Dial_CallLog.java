/*
 * Binds CallLogBean entries to call-log rows, recycling row views through a ViewHolder kept in the
 * view tag. Each bind sets the call-type icon, name, number and date, then classifies getNumber2
 * to fill the location text, starting an AsyncViewTask for mobile-style numbers. The call button
 * gets a NumberInfoListener that opens either the system contact editor or h9_win_NumberInfo.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.ninfo.h9_win_NumberInfo;
import com.galvotro.jianhua.pb.CallLogBean;

import java.util.List;

public class h9_adp_Tab_Dial_CallLog extends BaseAdapter {
	h9_application application;
	Context ctx;
	private List list;

	public h9_adp_Tab_Dial_CallLog(Context context, List list) {
		this.ctx = context;
		this.list = list;
		application = (h9_application) ctx.getApplicationContext();
	}

	/**
	 * 添加监听事件
	 * 
	 * @param v
	 * @param bean
	 * @param index
	 */
	private void addViewListener(View v, final CallLogBean bean,
			final int index) {
		/**
		 * 响应打电话按钮
		 */
		v.setOnClickListener(new NumberInfoListener(this, bean));
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(ctx);

		ViewHolder holder = null;

		// Views are inflated only when the list has none to recycle; otherwise the holder is read
		// back from the tag, so every field below must be rewritten on each bind.
		if (null == convertView) {

			convertView = inflater.inflate(
					R.layout.item_listview_dial_calllog, null);
			holder = new ViewHolder();
			holder.call_type = (ImageView) convertView
					.findViewById(R.id.im_calltype_item_listview_dial_call_log);

			holder.name = (TextView) convertView
					.findViewById(R.id.tv_name_item_listview_contact);
			holder.number = (TextView) convertView
					.findViewById(R.id.tv_number_item_listview_contact);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_time_item_listview_dial_call_log);

			holder.call_btn = (TextView) convertView
					.findViewById(R.id.btn_call_item_listview_dial_call_log);

			holder.guishudi = (TextView) convertView
					.findViewById(R.id.txt_guishudi_item_listview_dial_call_log);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.call_btn.setTypeface(application.getFAFONT());

		CallLogBean bean = (CallLogBean) list.get(position);

		int type = bean.getType();
		switch (type) {
		case android.provider.CallLog.Calls.MISSED_TYPE:// 未接
			holder.call_type.setBackgroundResource(R.drawable.ic_miss_call);
			break;
		case android.provider.CallLog.Calls.OUTGOING_TYPE:// 呼出
			holder.call_type.setBackgroundResource(R.drawable.ic_green_call);
			break;
		case android.provider.CallLog.Calls.INCOMING_TYPE:// 呼入
			holder.call_type.setBackgroundResource(R.drawable.ic_blue_call);
			break;
		default:// 其他类型不显示图标
			// Setting 0 clears the background, so a recycled row does not keep the previous call's
			// icon.
			holder.call_type.setBackgroundResource(0);
			break;
		}

		// getNumber2 drives the location text and the click action, while getNumber is only
		// displayed.
		final String phoneNumber = bean.getNumber2();

		holder.name.setText(bean.getName());
		holder.number.setText(bean.getNumber());
		holder.time.setText(bean.getDate());

		holder.number.setTextColor(Color.rgb(0x99, 0x99, 0x99));

		boolean yd = phoneNumber.startsWith("1");

		// An 11-digit number starting with 1 gets a "++tag+++" tag, a "..." placeholder and an
		// AsyncViewTask given its TextView.
		if ((yd & (phoneNumber.length() == 11)) == true) // 11位手机
		{
			holder.guishudi.setTag("++tag+++" + bean.getNumber2());
			holder.guishudi.setText("...");

			// 异步查询归属地
			new AsyncViewTask().execute(holder.guishudi);
		} else {
			boolean test = (phoneNumber.length() == 7)
					|| (phoneNumber.length() == 8);

			// Seven or eight digits not starting with 1 are labelled a local landline: "87654321"
			// is, but "12345678" starts with 1 and keeps "...". Both non-mobile cases rewrite the
			// tag with a "-" prefix, so a recycled TextView drops the previous row's tag.
			if ((test & (!yd)) == true) // 本地固话
			{
				holder.guishudi.setTag("-" + bean.getNumber2());
				holder.guishudi.setText("本地固话");
			} else // 普通固话和特服号码显示为...
			{
				holder.guishudi.setTag("-" + bean.getNumber2());
				holder.guishudi.setText("...");
			}
		}

		// Set on every bind, replacing a recycled row's listener with one holding this bean.
		addViewListener(holder.call_btn, bean, position);

		return convertView;
	}

	static class ViewHolder
	{
		TextView call_btn;
		ImageView call_type;
		TextView guishudi;
		TextView name;
		TextView number;
		TextView time;
	}

	static class NumberInfoListener implements View.OnClickListener {
		private final CallLogBean bean;
		final h9_adp_Tab_Dial_CallLog adapter;

		NumberInfoListener(h9_adp_Tab_Dial_CallLog adapter, CallLogBean callLogBean)
		{
			this.adapter = adapter;
			this.bean = callLogBean;
		}

		@Override
		public void onClick(View view)
		{
			Intent intent;
			// 姓名 = 电话号码 时新建或编辑联系人
			if (this.bean.getNumber2().equals(this.bean.getName()))
			{
				intent = new Intent("android.intent.action.INSERT_OR_EDIT");
				intent.setType("vnd.android.cursor.item/contact");
				intent.putExtra("phone", this.bean.getNumber2());
				this.adapter.ctx.startActivity(intent);
			}
			else {

				intent = new Intent(this.adapter.ctx, h9_win_NumberInfo.class);

				intent.putExtra("HaveName", "1");
				intent.putExtra("BUNDLE_DISPLAY_NAME", this.bean.getName());
				this.adapter.ctx.startActivity(intent);
			}

		}
	}
}
