// Stand-in for CSipSimple's DBProvider (package renamed): answers queries on SipProfile.ACCOUNT_URI
// from the `accounts` table of the app's SIP database (R.string.db_name). Read-only.
package com.galvotro.jianhua.sip0000service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.sip0000publiccs.DatabaseHelper;

public class AccountsProvider extends ContentProvider {
	private DatabaseHelper helper;

	@Override
	public boolean onCreate() {
		helper = new DatabaseHelper(getContext(), getContext().getString(R.string.db_name), 34);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every URI reads the accounts table here, whereas CSipSimple's provider picks the table
		// from the URI.
		return helper.getReadableDatabase().query("accounts", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
