/*
 * Subclass of GSD_DatabaseHelper that adds nothing; it only passes the context to the parent
 * constructor.
 */
package com.galvotro.jianhua.sip0000ui.incall;

import android.content.Context;

import com.galvotro.jianhua.gsd.GSD_DatabaseHelper;

/**
 * 归属地数据库（与 GSD_DatabaseHelper 同一个库）
 */
public class Sip_GSD_DatabaseHelper extends GSD_DatabaseHelper {

	public Sip_GSD_DatabaseHelper(Context context) {
		super(context);
	}
}
