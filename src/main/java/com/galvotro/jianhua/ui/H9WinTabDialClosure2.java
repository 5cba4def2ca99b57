package com.galvotro.jianhua.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;

class H9WinTabDialClosure2 implements BDLocationListener {
	final h9_win_Tab_Dial dial;

	H9WinTabDialClosure2(h9_win_Tab_Dial paramh9_win_Tab_Dial) {
		dial = paramh9_win_Tab_Dial;
	}

	public void onConnectHotSpotMessage(String s, int i) {
	}

	@Override
	public void onReceiveLocation(BDLocation paramBDLocation) {
		if ((paramBDLocation == null)
				|| (paramBDLocation.getLocType() == BDLocation.TypeServerError))
			return;
		dial.mLocationClient.stop();
		h9_cs_SharedPre.Prs_Set_String(dial.context, "NowCity",
				paramBDLocation.getCity());
		h9_cs_alert.Show_Toast(dial.context, true,
				"当前城市：" + paramBDLocation.getCity());
	}
}
