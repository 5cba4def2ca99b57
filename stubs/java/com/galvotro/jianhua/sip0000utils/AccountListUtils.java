// Stand-in for CSipSimple's utils.AccountListUtils (package renamed); only getAccountDisplay and
// the status label, taken from the engine stand-in's registrations.
package com.galvotro.jianhua.sip0000utils;

import android.content.Context;

import com.galvotro.jianhua.sip0000service.SipService;

public class AccountListUtils {

	public static class AccountStatusDisplay {
		public String statusLabel;
	}

	public static AccountStatusDisplay getAccountDisplay(Context context, long accountId) {
		AccountStatusDisplay display = new AccountStatusDisplay();
		display.statusLabel = SipService.isRegistered(accountId) ? "在线" : "离线";
		return display;
	}
}
