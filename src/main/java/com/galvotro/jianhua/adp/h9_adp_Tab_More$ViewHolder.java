package com.galvotro.jianhua.adp;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvotro.jianhua.ocx.CircleView;

class h9_adp_Tab_More$ViewHolder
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
