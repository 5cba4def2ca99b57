/*
 * Payment confirmation screen. onCreate shows the target phone and the chosen package's name and
 * price, then starts a background thread that fetches an order. genPayReq, given the order JSON,
 * builds a WeChat PayReq from it, shows its prepay id as the order number, hands it to the WeChat
 * app and shows whether the request was sent.
 */
package com.galvotro.jianhua.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付确认页: 向服务器取支付订单, 再交给支付服务
 */
public class h9_win_Tab_Pay_Yes extends Activity {

	/**
	 * Set to this Activity in onCreate and used as the context for the WeChat API.
	 */
	Context context;

	String PayToPhone = "";
	String Pay_Money_zhifu = "";

	// 服务器返回订单后生成支付请求
	void genPayReq(String orderJson) throws JSONException {
		// Each field is read with getString, so a missing key throws JSONException to the caller
		// before anything is shown or sent.
		JSONObject jo = new JSONObject(orderJson);
		PayReq req = new PayReq();
		req.appId = jo.getString("appid");
		req.partnerId = jo.getString("partnerid");
		req.prepayId = jo.getString("prepayid");
		req.packageValue = jo.getString("package");
		req.nonceStr = jo.getString("noncestr");
		req.timeStamp = jo.getString("timestamp");
		req.sign = jo.getString("sign");

		((TextView) findViewById(R.id.TextView_PayInfo)).setText("订单号：" + req.prepayId);

		// The API is created and registered with the appid that came in the order, not a fixed
		// one.
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, req.appId);
		msgApi.registerApp(req.appId);
		// sendReq only reports whether the request reached WeChat, not whether the payment went
		// through.
		if (msgApi.sendReq(req)) {
			((TextView) findViewById(R.id.TextView_payyesinfo)).setText("请在支付页面完成付款");
		} else {
			((TextView) findViewById(R.id.TextView_payyesinfo)).setText("支付未完成");
		}
	}

	public void Do_GoBack(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_tab_pay_yes);
		context = this;

		// Null if the launching intent has no PayToPhone extra.
		PayToPhone = getIntent().getStringExtra("PayToPhone");
		// TaoCanID indexes the application's package list, 0 when absent; each entry is a map
		// holding at least TC_Name and TC_PayMoney.
		@SuppressWarnings("unchecked")
		Map<String, Object> li2 = (Map<String, Object>) ((h9_application) getApplication()).getTaoCanList().get(
				getIntent().getIntExtra("TaoCanID", 0));
		// The entry must have TC_PayMoney, or toString throws NullPointerException.
		Pay_Money_zhifu = li2.get("TC_PayMoney").toString();

		((TextView) findViewById(R.id.TextView_PayToPhone)).setText(PayToPhone);
		((TextView) findViewById(R.id.TextView_PayMoney)).setText(li2.get("TC_Name") + "  " + Pay_Money_zhifu + " 元");
		((TextView) findViewById(R.id.TextView_payyesinfo)).setText("正在获取订单 …");

		// 取订单
		new Thread(new h9_win_Tab_Pay_Yes_OrderFetcher(this, new h9_win_Tab_Pay_Yes_ReplyHandler(this))).start();
	}
}
