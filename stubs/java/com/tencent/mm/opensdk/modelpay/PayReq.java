// Stand-in for the WeChat Open SDK's pay request (com.tencent.mm.opensdk.modelpay.PayReq):
// the fields of a WeChat Pay order that h9_win_Tab_Pay_Yes hands to the pay service.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
