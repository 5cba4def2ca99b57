// Stand-in for the SIP engine (CSipSimple's SipService, package renamed). No SIP stack: an
// account counts as registered ("在线") once the engine has loaded it as active from the
// `accounts` table, on start and on ACTION_SIP_REQUEST_RESTART; ACTION_OUTGOING_UNREGISTER
// drops every registration. makeCallWithOptions records the call it is given.
package com.galvotro.jianhua.sip0000service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.galvotro.jianhua.sip0000api.ISipService;
import com.galvotro.jianhua.sip0000api.SipProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SipService extends Service {
	public static final String ACTION_SIP_REQUEST_RESTART = "com.galvotro.jianhua.sip0000service.ACTION_SIP_REQUEST_RESTART";
	public static final String ACTION_OUTGOING_UNREGISTER = "com.galvotro.jianhua.sip0000service.ACTION_OUTGOING_UNREGISTER";

	/** 已注册（在线）的账号 id */
	static final Set<Long> registered = Collections.synchronizedSet(new HashSet<Long>());
	/** 引擎收到的呼叫：callee、accountId 及呼叫选项 */
	public static final List<Bundle> calls = Collections.synchronizedList(new ArrayList<Bundle>());

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_OUTGOING_UNREGISTER.equals(intent.getAction())) {
				// Only clears the in-memory set; no server is told, unlike a real SIP unregister.
				registered.clear();
			} else {
				registerActiveAccounts();
			}
		}
	};

	private final ISipService.Stub binder = new ISipService.Stub() {
		@Override
		public void makeCallWithOptions(String callee, int accountId, Bundle options) {
			// Only copies the options and adds callee and accountId to the calls list; no call is
			// placed, unlike the real engine.
			Bundle call = options == null ? new Bundle() : new Bundle(options);
			call.putString("callee", callee);
			call.putInt("accountId", accountId);
			calls.add(call);
		}
	};

	public static boolean isRegistered(long accountId) {
		return registered.contains(accountId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(ACTION_SIP_REQUEST_RESTART);
		filter.addAction(ACTION_OUTGOING_UNREGISTER);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("SipService", "engine started for " + (intent == null ? null : intent.getStringExtra("sip_address")));
		registerActiveAccounts();
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void registerActiveAccounts() {
		registered.clear();
		for (SipProfile p : SipProfile.getAllProfiles(this, true, new String[] { "id" })) {
			registered.add(p.id);
		}
	}
}
