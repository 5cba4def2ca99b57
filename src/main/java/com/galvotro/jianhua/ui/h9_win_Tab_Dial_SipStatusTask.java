/*
 * Polls the first SIP account's status and, while dial.run_sip_status is true, posts
 * dial.task_sip_status again after 500 ms. Each pass updates the title icon and label only when
 * the status text changed, and counts non-registered passes in sip_error_count. While sip_isStop
 * is set, it shows the paused state instead.
 */
package com.galvotro.jianhua.ui;

import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.sip0000api.SipProfile;
import com.galvotro.jianhua.sip0000utils.AccountListUtils;

import java.util.ArrayList;

class h9_win_Tab_Dial_SipStatusTask implements Runnable {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_SipStatusTask(h9_win_Tab_Dial dial) {
		this.dial = dial;
		}

		@Override
		public void run() {
			System.out.println("sip_isStop:" + dial.sip_isStop);
			if (dial.sip_isStop == false) {
				ArrayList<SipProfile> profiles = SipProfile
						.getAllProfiles(
								dial.context,
								false,
								new String[] { "id",
										"acc_id",
										"active",
										"display_name",
										"wizard" });
				// Only the first returned profile's id is used.
				AccountListUtils.AccountStatusDisplay statusDisplay = AccountListUtils.getAccountDisplay(
						dial.context, profiles.isEmpty() ? -1 : (int) profiles.get(0).id); // 无账号时 -1
				// Comparing against the cached Sip_status keeps the icon and label from being
				// reset on every pass.
				if ((!dial.Sip_status.equals(statusDisplay.statusLabel))) {
					if (dial.context.getString(R.string.acct_registered).equals(
							statusDisplay.statusLabel)) {
						dial.IMGBTN_sip_zhuangtai
								.setImageResource(R.drawable.ic_title_sip_registered);
					} else if (dial.context.getString(R.string.acct_inactive)
							.equals(statusDisplay.statusLabel)) {
						dial.IMGBTN_sip_zhuangtai
								.setImageResource(R.drawable.ic_title_sip_deactived);
					} else {
						// Any label other than registered or inactive gets the deregistered icon.
						dial.IMGBTN_sip_zhuangtai
								.setImageResource(R.drawable.ic_title_sip_deregistered);
					}
					dial.Sip_status = statusDisplay.statusLabel;
					((TextView) dial.findViewById(R.id.tab_btn_sipzhuangtai)).setText(dial.Sip_status);
				}
				if (statusDisplay.statusLabel.equals(dial.context
						.getString(R.string.acct_registered))) {
					dial.sip_error_count = 0;
				} else {
					// 网络错误次数
					dial.sip_error_count = dial.sip_error_count + 1;
					// The counter rises by one per non-registered pass and wraps to 0 on reaching
					// 61, so it stays within 0..60, roughly 30 seconds of passes.
					if (dial.sip_error_count > 60) {
						dial.sip_error_count = 0;
					}
				}
			} else {
				dial.IMGBTN_sip_zhuangtai
						.setImageResource(R.drawable.ic_title_sip_deregistered);
				((TextView) dial.findViewById(R.id.tab_btn_sipzhuangtai)).setText("已暂停，点击上线");
			}
			// Clearing run_sip_status ends polling after the current pass, because nothing is
			// posted again.
			if (dial.run_sip_status) {
				dial.handler_sip_status.postDelayed(dial.task_sip_status, 500L);
			}
		}
}
