/*
 * Receives fixes from the Baidu location client; the first usable fix stops the client, saves its
 * city under "NowCity" and shows it in a toast.
 */
package com.galvotro.jianhua.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;

class h9_win_Tab_Dial_LocationListener implements BDLocationListener {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_LocationListener(h9_win_Tab_Dial dial) {
		this.dial = dial;
	}

	public void onConnectHotSpotMessage(String s, int i) {
	}

	@Override
	public void onReceiveLocation(BDLocation paramBDLocation) {
		// Null results and server-error fixes are ignored, and the client keeps running for
		// another fix.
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
