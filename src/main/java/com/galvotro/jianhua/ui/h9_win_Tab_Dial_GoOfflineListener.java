/*
 * Runs when the go-offline alert is confirmed: logs out of SIP, shows the offline icon and label,
 * and sets sip_isStop so the status task shows the paused state instead of querying accounts.
 */
package com.galvotro.jianhua.ui;

import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.ocx.PSAlertView;

class h9_win_Tab_Dial_GoOfflineListener implements PSAlertView.OnAlertViewClickListener {
		final h9_win_Tab_Dial dial;

		h9_win_Tab_Dial_GoOfflineListener(h9_win_Tab_Dial dial) {
			this.dial = dial;
		}

		@Override
		public void OnAlertViewClick() {
			dial.Do_Sip_Logout();
			dial.Sip_status = "离线";
			dial.IMGBTN_sip_zhuangtai
					.setImageResource(R.drawable.ic_title_sip_deregistered);
			((TextView) dial.findViewById(R.id.tab_btn_sipzhuangtai)).setText(dial.Sip_status + ",点击上线");
			dial.sip_isStop = true;
		}
}
