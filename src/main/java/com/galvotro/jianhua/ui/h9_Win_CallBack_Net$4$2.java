package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.ocx.PSAlertView;

// 取消后关闭界面
class h9_Win_CallBack_Net$4$2 implements PSAlertView.OnAlertViewClickListener {
		final h9_Win_CallBack_Net$4 callback;

		h9_Win_CallBack_Net$4$2(h9_Win_CallBack_Net$4 callback) {
			this.callback = callback;
	      }

	      @Override
		public void OnAlertViewClick()
	      {
	          callback.this$0.finish();
	      }
	}
