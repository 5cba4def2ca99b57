// Stand-in for CSipSimple's SipProfile (package renamed); only the members the app calls.
// Accounts are read from the `accounts` table the app writes (SipAccount.Sip_Do_Login),
// through the accounts provider at ACCOUNT_URI (sip0000service.AccountsProvider).
package com.galvotro.jianhua.sip0000api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class SipProfile {
	public static final Uri ACCOUNT_URI = Uri.parse("content://com.galvotro.jianhua.sip0000db/accounts");

	public long id = -1;

	public static ArrayList<SipProfile> getAllProfiles(Context ctx, boolean onlyActive, String[] projection) {
		ArrayList<SipProfile> result = new ArrayList<SipProfile>();
		Cursor c = ctx.getContentResolver().query(ACCOUNT_URI, projection,
				onlyActive ? "active=?" : null, onlyActive ? new String[] { "1" } : null, "priority asc");
		if (c == null) {
			return result;
		}
		while (c.moveToNext()) {
			SipProfile p = new SipProfile();
			p.id = c.getLong(c.getColumnIndex("id"));
			result.add(p);
		}
		c.close();
		return result;
	}
}
