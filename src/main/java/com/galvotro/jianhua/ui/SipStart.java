/*
 * Starts the SIP engine service by its action name, passing the server address as the sip_address
 * extra.
 */
package com.galvotro.jianhua.ui;

import android.content.Context;
import android.content.Intent;

/**
 * 启动SIP引擎
 */
public class SipStart {

	/**
	 * 启动SIP引擎服务
	 * @param context
	 * @param sipPath SIP服务器地址
	 */
	public static void StartSipCS(Context context, String sipPath) {
		Intent intent = new Intent("com.galvotro.jianhua.sip0000service.SipService");
		// Pins the intent to this app; from Android 5 on, startService with an implicit intent
		// throws.
		intent.setPackage(context.getPackageName());
		intent.putExtra("sip_address", sipPath);
		context.startService(intent);
	}
}
