/*
 * Opens the home-location SQLite database at a fixed path under the app's data directory, at
 * version 1. The create and upgrade hooks do nothing, so the file must already contain its tables.
 */
package com.galvotro.jianhua.gsd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 归属地数据库 data/data/包名/databases/gsd.db（由 GSD_Down 下载解压）
 */
public class GSD_DatabaseHelper extends SQLiteOpenHelper {

	public GSD_DatabaseHelper(Context context) {
		// The path is relative, so getAbsolutePath resolves it against the process's working
		// directory, which on Android is the root.
		super(context, new File("data/data/" + context.getPackageName() + "/databases/gsd.db").getAbsolutePath(), null, 1);
	}

	/**
	 * gsd表随下载的数据库而来
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
