/*
 * Handles two broadcasts for the dial screen. One dials the number typed in phone_view, clears it
 * and announces the send. The other opens the system contact editor prefilled with that number.
 * Any exception on either path, including a null action, ends in a failure toast.
 */
package com.galvotro.jianhua.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_callout;

class h9_win_Tab_Dial_FootReceiver extends BroadcastReceiver {
	final h9_win_Tab_Dial dial;

	h9_win_Tab_Dial_FootReceiver(h9_win_Tab_Dial dial) {
		super();
		this.dial = dial;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		try {
			if (paramIntent.getAction().equals(
					"com.galvotro.jianhua.callout_tabfootbtn")) {
				// play(9) runs before the length check, so it happens even when no call is placed.
				dial.play(9);
				// Only input of at most 19 characters is dialled; longer text stays in place and
				// nothing is broadcast.
				if (dial.phone_view.getText().length() < 20) {
					h9_cs_callout.CallOut_Single(paramContext, "",
							dial.phone_view.getText().toString(), 0, false);
					dial.phone_view.setText("");
					Intent localIntent = new Intent();
					localIntent
							.setAction("com.galvotro.jianhua.callsip_TabDo_Input");
					localIntent.putExtra("sentTXT", "1");
					dial.sendBroadcast(localIntent);
				}
			} else if (paramIntent.getAction().equals(
					"com.galvotro.jianhua.tab_foot_addcontect")) {
				Intent localIntent = new Intent("android.intent.action.INSERT_OR_EDIT");
                localIntent.setType("vnd.android.cursor.item/contact");
                localIntent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, dial.phone_view.getText().toString());
                dial.startActivity(localIntent);
			}
		} catch (Exception localException) {
			h9_cs_alert.Show_Toast(dial, false, "操作失败");
		}
	}
}
