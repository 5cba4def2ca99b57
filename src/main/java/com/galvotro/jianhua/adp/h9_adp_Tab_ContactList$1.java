package com.galvotro.jianhua.adp;

import android.content.Intent;
import android.view.View;

class h9_adp_Tab_ContactList$1 implements View.OnClickListener {
    private final String callNumber;
    final h9_adp_Tab_ContactList this$0;

    h9_adp_Tab_ContactList$1(h9_adp_Tab_ContactList adapter, String number)
    {
      this.this$0 = adapter;
      this.callNumber = number;
    }

    @Override
    public void onClick(View view)
    {
      // 发送呼叫广播
      Intent intent = new Intent();
      intent.setAction("com.galvotro.jianhua.callsiphome");
      intent.putExtra("callnumber", this.callNumber);
      this.this$0.ctx.sendBroadcast(intent);
    }
  }
