package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.ocx.PSAlertView;

// 确认后重新呼叫
class h9_Win_CallBack_Net$4$1 implements PSAlertView.OnAlertViewClickListener {
      final h9_Win_CallBack_Net$4 callback;

      h9_Win_CallBack_Net$4$1(h9_Win_CallBack_Net$4 callback)
      {
          this.callback = callback;
      }

      @Override
      public void OnAlertViewClick()
      {
          callback.this$0.Call_To_Server();
      }
}
