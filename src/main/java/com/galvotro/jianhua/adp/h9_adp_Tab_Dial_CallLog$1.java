package com.galvotro.jianhua.adp;

import android.content.Intent;
import android.view.View;

import com.galvotro.jianhua.ninfo.h9_win_NumberInfo;
import com.galvotro.jianhua.pb.CallLogBean;

class h9_adp_Tab_Dial_CallLog$1 implements View.OnClickListener {
    private final CallLogBean bean;
    final h9_adp_Tab_Dial_CallLog this$0;

    h9_adp_Tab_Dial_CallLog$1(h9_adp_Tab_Dial_CallLog adapter, CallLogBean callLogBean)
    {
      this.this$0 = adapter;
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
        this.this$0.ctx.startActivity(intent);
      }
      else {

        intent = new Intent(this.this$0.ctx, h9_win_NumberInfo.class);

        intent.putExtra("HaveName", "1");
        intent.putExtra("BUNDLE_DISPLAY_NAME", this.bean.getName());
        this.this$0.ctx.startActivity(intent);
      }
     
    }
  }
