package com.galvotro.jianhua.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.galvotro.jianhua.sip0000api.ISipService;
import com.galvotro.jianhua.sip0000api.SipProfile;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * SIP直拨
 */
public class IncomingReceiver {
	/**
	 * 号码中的非数字字符
	 */
	public Pattern pattern = Pattern.compile("[^0-9]");

	/**
	 * 用启用的SIP账号，通过SIP引擎拨打号码
	 * @param context
	 * @param number
	 */
	public void sendPhoneCall(Context context, final String number) {
		final Context app = context.getApplicationContext();
		ArrayList<SipProfile> accounts = SipProfile.getAllProfiles(app, true, new String[] { "id" });
		if (accounts.isEmpty()) {
			return;
		}
		final int accountId = (int) accounts.get(0).id;
		Intent intent = new Intent("com.galvotro.jianhua.sip0000service.SipService");
		intent.setPackage(app.getPackageName());
		app.bindService(intent, new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				try {
					ISipService.Stub.asInterface(binder).makeCallWithOptions(number, accountId, new Bundle());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				app.unbindService(this);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
	}
}
