// Stand-in for the WeChat Open SDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory).
// A billing service: there is no WeChat app here, so every pay request is recorded and
// answered "not taken" -- an order stays unpaid. Only a test's own call may look at the
// recorded requests.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	/** Every pay request handed over, in order. */
	public static final List<PayReq> SENT = new ArrayList<PayReq>();

	public static IWXAPI createWXAPI(Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return id != null && id.equals(appId);
			}

			@Override
			public boolean sendReq(PayReq req) {
				SENT.add(req);
				// Never taken here; the SDK hands it to WeChat.
				return false;
			}
		};
	}
}
