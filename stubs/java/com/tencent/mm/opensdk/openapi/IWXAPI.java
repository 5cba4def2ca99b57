// Stand-in for the WeChat Open SDK's API handle (com.tencent.mm.opensdk.openapi.IWXAPI).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Hands a pay request to WeChat; false when it was not taken (no payment happens). */
	boolean sendReq(PayReq req);
}
