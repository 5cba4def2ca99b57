/*
 * Builds the rows of a configurable menu list from maps of string settings. Each row's layout,
 * name colour, status badge, call button and left icon come from map keys, so every map must carry
 * non-null Name, Dec_R, NameC, RC and LC values, plus LCBColor and LCColor for font icons. The
 * stroke style of circle icons is read once from shared preferences in the constructor and applied
 * to every row.
 */
package com.galvotro.jianhua.adp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.CircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class h9_adp_Tab_More extends BaseAdapter
{

  boolean LicoIsSTROKE = false;
  int ico_isKong = 0;
    private Context ctx;
    private List list;

    public h9_adp_Tab_More(Context context, List list)
    {
      this.ctx = context;
      this.list = list;

      
      // Any value other than exactly "true", including the "false" default for a missing key,
      // keeps circle icons unstroked.
      if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_List_More_Ico_IsKong", "false").equals("true")) {
        ico_isKong = 1;
      }else{
        ico_isKong = 0;
      }
      
      
      application = (h9_application)ctx.getApplicationContext();
    }

    h9_application application;

    @Override
    public int getCount()
    {
      return this.list.size();
    }

    @Override
    public Object getItem(int position)
    {
      return this.list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      LayoutInflater inflater = LayoutInflater.from(this.ctx);
      Map map = (Map)this.list.get(position);

      String str1 = map.get("Dec_R").toString();
      // A raw Dec_R of "FGX" selects the alternate layout; this check uses the value before
      // Replace_KG_Show rewrites it.
      if (str1.equals("FGX"))
        convertView = inflater.inflate(R.layout.item_listview_tabmode2, null);
      else
        convertView = inflater.inflate(R.layout.item_listview_tabmode, null);
        // A new view and holder are made on every call, so nothing from a previous row carries
        // over.
        ViewHolder holder = new ViewHolder();

      holder.Name = ((TextView)convertView.findViewById(R.id.tv_name_item_listview_contact));
      holder.Dec_R = ((TextView)convertView.findViewById(R.id.tv_number_item_listview_contact));

      holder.circleView = ((CircleView)convertView.findViewById(R.id.mCircleView));
      
      holder.call_btn = ((TextView)convertView.findViewById(R.id.btn_call_item_listview_dial_call_log));
      
      holder.imageView_leftICO = ((ImageView)convertView.findViewById(R.id.imageView_call_type_item_listview_numberinfo_calllog));
      
      holder.call_btn.setTypeface(this.application.getFAFONT());
      holder.Name.setText(map.get("Name").toString());

      String valu_str = map.get("Dec_R").toString();
      valu_str = h9_cs_main.Replace_KG_Show(ctx,valu_str);
      
      // 格式: 状态|文字
      String[] ConfigArrs = valu_str.split("[|]");
		
      int status =-1;
      
      // Without a "|", status stays -1 and the whole string is shown in the layout style;
      // "1|Online" gives the online badge with text "Online", and "1|a|b" shows only "a". The part
      // before the bar must parse as an int.
      if (ConfigArrs.length >=2)
		{
    	  status = Integer.parseInt(ConfigArrs[0]);
		  valu_str =ConfigArrs[1];
		}
      
      
      // Status 0 and 1 pick the offline and online backgrounds with white 14sp text; any other
      // number keeps the layout style.
      if (status == 0)
	{
	  Drawable drawable=this.ctx.getResources().getDrawable(R.drawable.offline);
          	holder.Dec_R.setBackgroundDrawable(drawable);
		holder.Dec_R.setTextSize(14.0f);
		holder.Dec_R.setTextColor(Color.WHITE);
	}
      if (status == 1)
	{
	  Drawable drawable=this.ctx.getResources().getDrawable(R.drawable.online);
	  
	  holder.Dec_R.setBackgroundDrawable(drawable);
	  holder.Dec_R.setTextSize(14.0f);
	  holder.Dec_R.setTextColor(Color.WHITE);
	  
	}
      
      holder.Dec_R.setText(valu_str);

      if (map.get("NameC").toString().startsWith("#"))
      {
    	  holder.Name.setTextColor(Color.parseColor(map.get("NameC").toString()));
      }

      // Only an RC of exactly "1" shows the call button.
      if (map.get("RC").toString().equals("1"))
      {
    	  holder.call_btn.setVisibility(View.VISIBLE);
      } else {
          
    	  holder.call_btn.setVisibility(View.GONE);
	  
      }

       
      
      String getlc = map.get("LC").toString();
      // fa_ 和 icons_ 开头显示字体图标, http:// 开头加载网络图片
      holder.imageView_leftICO.setBackgroundColor(Color.TRANSPARENT);
      
      if (getlc.startsWith("fa_") || getlc.startsWith("icons_")){
	  // The name is split on "_": "fa_phone_20" gives three parts, so the glyph key is "fa_phone"
	  // and the text size 20, while "fa_phone" has two parts and is used whole. Any third part
	  // must parse as a float.
	  String[] cc = map.get("LC").toString().split("_");
	  
	  if (cc.length>2){
		holder.circleView.setText(FA.F( ctx, cc[0]+"_"+cc[1]));
	  }else{
		holder.circleView.setText(FA.F( ctx, map.get("LC").toString())); 
	  }
	
		    
	  // Both colours must be strings that Color.parseColor accepts.
	  holder.circleView.setBackgroundColor(Color.parseColor(map.get("LCBColor").toString()));
	  holder.circleView.setTextColor(Color.parseColor(map.get("LCColor").toString()));
	  
	  // The prefix picks the typeface: getFAFONT for fa_, getICONFAFONT for icons_.
	  if (map.get("LC").toString().startsWith("fa_")){
	      holder.circleView.setTypeface(application.getFAFONT());  
	  }
	  if (map.get("LC").toString().startsWith("icons_")){
	      holder.circleView.setTypeface(application.getICONFAFONT());  
	  }
	  
	  
	  if (cc.length>2){
		float xx = Float.parseFloat(cc[2]);
		holder.circleView.setTextSize(xx);
	  }
	    
	    
	  // The ico_isKong flag from the constructor sets the stroke; the border width is always 3.
	  if(ico_isKong == 0){
	    holder.circleView.setIsSTROKE(false);
	  }else{
	    holder.circleView.setIsSTROKE(true);
	  }
	  
	  holder.circleView.setBorderWidth(3);  
	    
      }else if (getlc.toLowerCase().startsWith("http://")){
        	ImageLoader.getInstance().displayImage(h9_cs_main.FMT_ResSev(ctx, map.get("LC").toString()), holder.imageView_leftICO, application.getDisplayImageOptions());
      }
      
      
      return convertView;
    }

	static class ViewHolder
	{
		TextView Dec_R;
		CircleView circleView;
		/**
		 * 名字
		 */
		TextView Name;
		TextView call_btn;
		ImageView imageView_leftICO;

	}
}
