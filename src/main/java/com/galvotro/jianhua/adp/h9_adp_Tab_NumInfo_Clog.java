/*
 * Shows one number's call history rows from maps of strings. Each getView inflates a fresh row,
 * fills time, number, location and duration from the map, and picks the call-type icon from an
 * integer code.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.R;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class h9_adp_Tab_NumInfo_Clog extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	private Context ctx;
	private List list;

	public h9_adp_Tab_NumInfo_Clog(Context context, List list) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 转成LayoutInflater
		this.ctx = context; // 设置上下文用的
		this.list = list;
	}

	@Override
	public int getCount() 
	{
		return list.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{

		// Because a new row is inflated on every call, the holder stored as the tag is never read
		// back here and the convertView passed in is always replaced.
		ViewHolder holder = new ViewHolder();
		//用mInflater来转成View对象
		convertView = mInflater.inflate(R.layout.item_listview_numberinfo_calllog, null);
		
		holder.call_type = (ImageView) convertView.findViewById(R.id.imageView_call_type_item_listview_numberinfo_calllog);
		holder.call_time = (TextView) convertView.findViewById(R.id.tv_call_time_item_listview_numberinfo_calllog);
		holder.call_number = (TextView) convertView.findViewById(R.id.tv_number_item_listview_contact);
		holder.call_gsd = (TextView) convertView.findViewById(R.id.txt_guishudi_item_listview_dial_call_log);
		holder.call_longtime = (TextView) convertView.findViewById(R.id.tv_time_item_listview_dial_call_log);
		
		convertView.setTag(holder);
		
		// Each map must hold non-null call_time, call_number, call_gsd, call_longtime and
		// call_type values, since toString is called on each.
		Map map = (Map) this.list.get(position); 
		
		holder.call_time.setText(map.get("call_time").toString()); 
		holder.call_number.setText(map.get("call_number").toString()); 
		holder.call_gsd.setText(map.get("call_gsd").toString());
		holder.call_longtime.setText(map.get("call_longtime").toString());
		
		
		// call_type must be an integer string matching the CallLog.Calls constants: "3" gives
		// missed, "2" outgoing and "1" incoming. Other values leave the icon unset, which is
		// enough because the row is always freshly inflated.
		switch (Integer.parseInt(map.get("call_type").toString())) 
		{
			case android.provider.CallLog.Calls.MISSED_TYPE:// 未接
				holder.call_type.setBackgroundResource(R.drawable.ic_miss_call);
				break;
			case android.provider.CallLog.Calls.OUTGOING_TYPE:// 呼出
				holder.call_type.setBackgroundResource(R.drawable.ic_green_call);
				break;
			case android.provider.CallLog.Calls.INCOMING_TYPE:// 呼入
				holder.call_type.setBackgroundResource(R.drawable.ic_blue_call);
				break;
			default:
				break;
		}
		
		return convertView;
	}

	private class ViewHolder 
	{
	    //不包括名称
		/**
	       * 时间
	       */
		TextView call_time;	    

		/**
	       * 号码
	       */
		TextView call_number;
		
		/**
	       * 归属地
	       */
		TextView call_gsd;
		
		/**
	       * 通话时长
	       */
		TextView call_longtime;
		
	    /**
	       * 电话type,是呼出还是呼入
	       */
	    ImageView call_type;
	    
		
	}

}
