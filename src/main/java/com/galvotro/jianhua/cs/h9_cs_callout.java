/*
 * Entry points for placing a call. CallOut_Single chooses between a SIP broadcast and callback,
 * CallOut_CB_NoAlert opens the callback waiting screen, and CallOut_Mobile dials through the phone
 * itself.
 */
package com.galvotro.jianhua.cs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvotro.jianhua.ui.h9_Win_CallBack_Net;

/** 呼出：直拨(SIP)、回拨、手机直接拨号 */
public class h9_cs_callout {

	/** 按用户设置呼出：直拨开启时交给主界面的SIP接收器，否则回拨 */
	public static void CallOut_Single(Context context, String name, String number, int calltype, boolean noAlert) {
		// SIP is used only when the server switch is not the string "false" (a missing value
		// counts as "true") and the user's USET_SipSet preference is on (default true). The
		// broadcast carries only the number, not the name or call type.
		if (!h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPisOn", "true").equals("false")
				&& h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_SipSet", true)) {
			Intent intent = new Intent("com.galvotro.jianhua.callsip");
			intent.putExtra("callnumber", number);
			context.sendBroadcast(intent);
		} else {
			CallOut_CB_NoAlert(context, name, number, calltype, noAlert);
		}
	}

	/** 回拨：打开回拨等待界面 */
	public static void CallOut_CB_NoAlert(Context context, String name, String number, int calltype, boolean noAlert) {
		Intent intent = new Intent(context, h9_Win_CallBack_Net.class);
		intent.putExtra("CallTopNumber", number);
		// The name extra is added only when the name is non-empty, so the screen gets no
		// CallTopName for unnamed numbers.
		if (name != null && !name.equals("")) intent.putExtra("CallTopName", name);
		intent.putExtra("calltouchuantype", calltype);
		// NEW_TASK lets a context that is not an Activity, such as the application, start the
		// screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 手机直接拨号 */
	public static void CallOut_Mobile(Context context, String name, String number) {
		// ACTION_CALL places the call without opening the dialer first, which needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
