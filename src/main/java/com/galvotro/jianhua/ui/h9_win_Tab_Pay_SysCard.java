/*
 * Lets the user redeem a recharge card by entering a phone number, card number and card password.
 * Do_YesPay checks the three inputs, then starts a worker thread that sleeps one second and calls
 * h9_cs_api.PayBySysCard with them. The worker posts the JSON reply to a Handler, which runs
 * HttpPay on the main thread to show a success or failure dialog. The userphone, usercardid and
 * usercardpwd fields are shared: Do_YesPay writes them before the thread starts, and the thread
 * reads them. onCreate uses shared preferences to show or hide the buy-card row, the phone row and
 * the back button, and to prefill the phone number.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.ocx.PSAlertView;

@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class h9_win_Tab_Pay_SysCard extends Activity {
	// Assigned to this activity in onCreate; every click handler and HttpPay passes it to the
	// helper classes.
	Context context; 
	
	EditText editText_userphone;
	EditText editText_cardid;
	EditText editText_cardpwd; 
	
	// Written by Do_YesPay right before the worker starts; the worker reads these rather than the
	// EditTexts, so it sends the values from the latest submit.
	String userphone = "";
	String usercardid = "";
	String usercardpwd = "";
	
	public void Do_GoBack(View v) {
		this.finish();
	}

	//购买充值卡
	public void Do_PaySysCard_BuyCard(View v) {
		// The stored action string defaults to empty; onCreate shows this row only when the string
		// contains a web scheme.
		String APPSP_Link_Web_BuyCard = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Link_Web_BuyCard", "");
		// 处理点击
		h9_cs_Do.Do(context, APPSP_Link_Web_BuyCard);
	}
	//帮助
	public void Do_PaySysCard_Help(View v) {
		String APPSP_Link_Chongzhi = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Link_Chongzhi", "");
		// 处理点击
		h9_cs_Do.Do(context, APPSP_Link_Chongzhi);
	}
 
	// Checks run in order, and each failure shows an alert and returns before any dialog or thread
	// is created: phone, then card number, then password.
	public void Do_YesPay(View v) {
		userphone = editText_userphone.getText().toString().trim();
		// The trimmed phone must be exactly 11 characters and start with "1", so "13800001111"
		// passes while "2380000111" fails the length check and "23800001111" fails the prefix
		// check.
		if (userphone.length() != 11) {
			h9_cs_alert.SweetAlertDialog(context, "错误", "请输入11位手机号码 ",
					"确定");
			return;
		}
		if (!userphone.startsWith("1")) {
			h9_cs_alert.SweetAlertDialog(context, "错误", "手机号码仅限1开头 ",
					"确定");
			return;
		}

		usercardid = editText_cardid.getText().toString().trim();
		if (usercardid.length() < 1) {
			h9_cs_alert.SweetAlertDialog(context, "错误", "请输入充值卡卡号",
					"确定");
			return;
		}
		// This is an optional card-number prefix: with an empty preference the check is skipped,
		// and with "88" the number "8812345" passes while "7712345" is rejected.
		String APPSP_PaySysCardStart = h9_cs_SharedPre.Prs_Get_String(this,
				"APPSP_PaySysCardStart", "");
		if (APPSP_PaySysCardStart.length() > 0) {
			if (!usercardid.startsWith(APPSP_PaySysCardStart)) {
				h9_cs_alert.SweetAlertDialog(context, "错误", "无法识别的充值卡卡号",
						"确定");
				return;
			}
		}

		usercardpwd = editText_cardpwd.getText().toString().trim();
		if (usercardpwd.length() < 1) {
			h9_cs_alert.SweetAlertDialog(context, "错误", "请输入充值卡密码", "确定");
			return;
		}
		// The dialog is indeterminate and cancelable; the worker dismisses it after posting the
		// reply.
		final ProgressDialog pd = ProgressDialog.show(this, "", "正在充值，请稍等 …",
				true, true);

		// The Handler is created on the UI thread without a Looper argument, so handleMessage runs
		// on the main thread, where HttpPay can show dialogs.
		@SuppressLint("HandlerLeak")
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// If the user has left this page, the reply is dropped, so no dialog is shown over
				// a closing activity.
				if (isFinishing()) return; // 已离开本页
				Bundle data = msg.getData();

				String rspStr = data.getString("GetMsg").trim();
				HttpPay(rspStr);
			}
		};

		Thread zheTeams = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The one-second pause comes before the request; an interrupt skips both the
					// request and the dismiss.
					Thread.sleep(1000);
					Message msg = new Message();
					Bundle data = new Bundle();
					// This blocking call runs off the main thread, using the field values captured
					// by Do_YesPay.
					String JSONStr = h9_cs_api.PayBySysCard(userphone, usercardid, usercardpwd);
					data.putString("GetMsg", JSONStr);
					msg.setData(data);
					handler.sendMessage(msg);

					pd.dismiss();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		zheTeams.start(); 
	}

	// Only a retCode of 0 counts as success; a missing code defaults to 500 and goes to the
	// failure branch.
	public void HttpPay(String lastStr) {
		int retCode = h9_cs_json.JSON_getInt(lastStr, "retCode", 500);
		switch (retCode) {
		case 0:
			String infoPay = h9_cs_json.JSON_getString(lastStr, "infoPay", "");
			// payMoney is read from the nested infoPay JSON string, with 0 as the default.
			String payMoneyStr = h9_cs_json.JSON_getDouble(infoPay, "payMoney", 0D, 0)
					.toString();

			// The unit from APPSP_ApSetYueDW, defaulting to 元, is appended after the amount in the
			// success text.
			String DW = h9_cs_SharedPre.Prs_Get_String(context,
					"APPSP_ApSetYueDW", "元");
			String alertStr = "您已成功充值" + payMoneyStr + DW;

			PSAlertView.showAlertView(context, "充值成功", alertStr, "确定",
					new PSAlertView.OnAlertViewClickListener() {
						@Override
						public void OnAlertViewClick() {

						}
					}, null, null, false);
			break;

		default:
			// Shows the server's exception text, which is empty when the reply has none.
			String exceptionStr = h9_cs_json.JSON_getString(lastStr, "exception", "");
			h9_cs_alert.SweetAlertDialog(context, "充值失败", exceptionStr, "确定");
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.h9_win_tab_pay_syscard);
		context = this;
 

		editText_userphone = (EditText) findViewById(R.id.PaySysCard_UserPhone);
		editText_cardid = (EditText) findViewById(R.id.PaySysCard_Cardid);
		editText_cardpwd = (EditText) findViewById(R.id.PaySysCard_Cardpwd);
  
		h9_application app = (h9_application) getApplication();

		// The application's icon font is applied to the five icon TextViews.
		Typeface font = app.getFAFONT();
		TextView t0 = (TextView) findViewById(R.id.PaySysCard_iconadd);
		t0.setTypeface(font);
		TextView t1 = (TextView) findViewById(R.id.PaySysCard_iconuser);
		t1.setTypeface(font);
		TextView t2 = (TextView) findViewById(R.id.PaySysCard_iconcred);
		t2.setTypeface(font);
		TextView t3 = (TextView) findViewById(R.id.PaySysCard_iconlock);
		t3.setTypeface(font);
		TextView t8 = (TextView) findViewById(R.id.PaySysCard_iconbuy);
		t8.setTypeface(font);
 

		String APPSP_Link_Web_BuyCard = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Link_Web_BuyCard", "");
		if (APPSP_Link_Web_BuyCard.contains("http://") || APPSP_Link_Web_BuyCard.contains("https://")) {
			RelativeLayout buyCardRL = (RelativeLayout) findViewById(R.id.PaySysCard_BuyCardRl);
			buyCardRL.setVisibility(View.VISIBLE);
		} else {
			RelativeLayout buyCardRL = (RelativeLayout) findViewById(R.id.PaySysCard_BuyCardRl);
			buyCardRL.setVisibility(View.GONE);
		}

		String APPSP_PayJustSelf = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_PayJustSelf","false");
		// The comparison is case-insensitive. When the preference is true, the phone row is hidden
		// and the stored user ID fills the field, so Do_YesPay's 11-digit check still applies to
		// that ID.
		if (APPSP_PayJustSelf.toLowerCase().equals("true")) {
			RelativeLayout phoneRL = (RelativeLayout) findViewById(R.id.PaySysCard_phoneRL);
			phoneRL.setVisibility(View.GONE);
			editText_userphone.setText(h9_cs_SharedPre.Prs_Get_String(context,"APPSP_UserID", ""));

		} else {

			RelativeLayout phoneRL = (RelativeLayout) findViewById(R.id.PaySysCard_phoneRL);
			phoneRL.setVisibility(View.VISIBLE);

			// This preference defaults to "true", so the phone is prefilled unless it is
			// explicitly set otherwise.
			String APPSP_PayAutoUID = h9_cs_SharedPre.Prs_Get_String(context,"APPSP_PayAutoUID", "true");
			if (APPSP_PayAutoUID.toLowerCase().equals("true")) {
				editText_userphone.setText(h9_cs_SharedPre.Prs_Get_String(context,"APPSP_UserID", ""));
			} else {
				editText_userphone.setText("");
			}

		}
		RelativeLayout backRL = (RelativeLayout) findViewById(R.id.MainRL_Left_btnBackLink_in_PaySysCard);
		// The back row is hidden first and shown again only when APPSP_PaySysCardShowBackIco is
		// "true", which is also its default.
		backRL.setVisibility(View.GONE);
		
		String PaySysCardShowBackIco = h9_cs_SharedPre.Prs_Get_String(this, "APPSP_PaySysCardShowBackIco","true");
		if (PaySysCardShowBackIco.toLowerCase().equals("true")) {
			backRL.setVisibility(View.VISIBLE);
		}
		 
	}
 
}
