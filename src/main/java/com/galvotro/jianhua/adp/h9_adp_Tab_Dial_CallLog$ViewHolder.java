package com.galvotro.jianhua.adp;

import android.widget.ImageView;
import android.widget.TextView;

class h9_adp_Tab_Dial_CallLog$ViewHolder
{
  TextView call_btn;
  ImageView call_type;
  TextView guishudi;
  TextView name;
  TextView number;
  TextView time;
}
