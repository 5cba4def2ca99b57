/*
 * Opens the SQLite file the caller names at the given version with the default cursor factory. On
 * first creation it makes the accounts table; a version change runs no statements.
 */
package com.galvotro.jianhua.sip0000publiccs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SIP账号数据库（accounts表）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * 首次运行即建立accounts表，登录时由 SipAccount.Sip_Do_Login 重建并写入账号
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS leaves an existing accounts table untouched.
		db.execSQL("CREATE TABLE IF NOT EXISTS accounts (id INTEGER PRIMARY KEY AUTOINCREMENT,active INTEGER,wizard TEXT,display_name TEXT,priority INTEGER,acc_id TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
