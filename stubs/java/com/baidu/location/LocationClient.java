// Stand-in for the Baidu location SDK's LocationClient (not on any registry). There is no
// Baidu positioning server here: start() hands each listener the SDK's "server error" result
// (type 167, no city), as the real client does when it cannot locate.
package com.baidu.location;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		Log.i("LocationClient", "start, coorType " + (option == null ? null : option.coorType));
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (started) listener.onReceiveLocation(new BDLocation(BDLocation.TypeServerError, null));
		}
	}

	public void stop() {
		started = false;
	}
}
