package com.galvotro.jianhua.adp;

import android.widget.ImageView;
import android.widget.TextView;

class h9_adp_Tab_ContactList$ViewHolder
{
  TextView alpha;
  TextView button_online;
  TextView name;
  TextView number;
  ImageView photo;
}
