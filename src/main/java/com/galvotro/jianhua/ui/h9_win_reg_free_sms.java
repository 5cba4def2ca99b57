package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

/**
 * 免费注册操作界面
 *
 */
@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class h9_win_reg_free_sms extends Activity {

	Context context;
	EditText editText_userphone;
	EditText editText_userpwd0;

	EditText editText_smscode;

	TextView TextViewGetSMS;
	int Time_SMS_Count = 0;
	// onCreate replaces this with the stored setting, which defaults to 60.
	int RegSMSVCODEWaitTime = 20; //获取SMS认证码后再次获取需要等待的时间 秒

	String userpwd0="";

	Boolean isVOICEsms=false;

	Handler handler = new Handler();

	// The countdown counts up once per second. With a 60 s wait, the first tick shows 58 because
	// GetSMS already set the count to 1. At the limit the count drops back to 0, which is what
	// lets GetSMS send again.
	Runnable runnable = new Runnable(){
		public void run() {
			Time_SMS_Count = Time_SMS_Count + 1;
			TextViewGetSMS.setText("已发送.." + (RegSMSVCODEWaitTime - Time_SMS_Count) + " s");

			if (Time_SMS_Count >= RegSMSVCODEWaitTime){
				Time_SMS_Count = 0;
				TextViewGetSMS.setText("重新获取");
			}else
			{
				handler.postDelayed(this, 1000);
			}
		}
	};

	public void Do_GoBack(View view){
		finish();
	}

	// This button always requests a text code, not a voice call.
	public void  Do_GetSMS(View view){
		isVOICEsms=false;
		GetSMS();
	}


	public void Do_Reg(View view){

		final String userid = editText_userphone.getText().toString().trim();
		if (userid.length() != 11) {
			h9_cs_alert.SweetAlertDialog(context, "错误",  "请输入11位手机号码 ", "确定");
		} else if (!userid.startsWith("1")) {
			h9_cs_alert.SweetAlertDialog(context, "错误","手机号码仅限1开头 ", "确定");
		}else if(h9_cs_json.JSON_getInt(h9_cs_api.UserInfo(userid,"",false,false),"retCode",500)==0){
			h9_cs_alert.AlertDialog_JustOKByClass(this,"无需重复注册",userid + "已注册，请登录使用","确定","finish",false);
		}
		else {
			 userpwd0 = editText_userpwd0.getText().toString().trim();
			// 不需要密码时用默认密码（同 h9_win_reg_free）
			boolean needPwd = !h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegNeePWD", "true").toLowerCase().equals("false");
			if(!needPwd) userpwd0 = h9_win_reg_free.RegDefultPWD(context, userid);
			if(needPwd && userpwd0.length()<1)
			{
				h9_cs_alert.SweetAlertDialog(context, "错误", "请输入密码", "确定");
			}
			else if(needPwd && userpwd0.length()<h9_cs_SharedPre.Prs_Get_Int(context,"APPSP_RegPwdLen_s",6))
			{
				h9_cs_alert.SweetAlertDialog(context, "错误", "密码至少需要"+h9_cs_SharedPre.Prs_Get_Int(context,"APPSP_RegPwdLen_s",6)+"位长度", "确定");
			}
			else if(needPwd && userpwd0.length()>h9_cs_SharedPre.Prs_Get_Int(context,"APPSP_RegPwdLen_l",20))
			{
				h9_cs_alert.SweetAlertDialog(context, "错误", "密码不能超过"+h9_cs_SharedPre.Prs_Get_Int(context,"APPSP_RegPwdLen_l",20)+"位长度", "确定");
			}
			else {

				userpwd0 = "logcat"+userid.substring(userid.length()-4,userid.length())+ userpwd0;

			final String smscode = editText_smscode.getText().toString().trim();

			final ProgressDialog dialog = ProgressDialog.show(this, "", "正在注册，请稍等 …", true, true);
			// The Handler is created on the UI thread, so the reply and HttReg run there.
			final Handler smsHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dialog.dismiss();
					dialog.cancel();
					Bundle data = msg.getData();
					String bk = data.getString("GetMsg").trim();
					HttReg(bk);
				}
			};
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// If interrupted, no message is posted and HttReg is not called.
						Thread.sleep(1000);
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("GetMsg", h9_cs_api.RegFree(userid,userpwd0,smscode,""));
						msg.setData(data);
						smsHandler.sendMessage(msg);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}}
	}


	public void GetSMS(){
		if(Time_SMS_Count>0)
		{
			h9_cs_alert.SweetAlertDialog(context, "请稍后…", "请等待倒计时结束后再试！ ", "确定");
		}else {
			final String userid = editText_userphone.getText().toString().trim();
			if (userid.length() != 11) {
				h9_cs_alert.SweetAlertDialog(context, "错误","请输入11位手机号码 ", "确定");
			} else if (!userid.startsWith("1")) {
				h9_cs_alert.SweetAlertDialog(context, "错误","手机号码仅限1开头 ", "确定");
			}else if(h9_cs_json.JSON_getInt(h9_cs_api.UserInfo(userid,"",false,false),"retCode",500)==0){
				h9_cs_alert.AlertDialog_JustOKByClass(this,"无需重复注册",userid + "已注册，请登录使用","确定","finish", false);
			}
			else {
				final ProgressDialog dialog = ProgressDialog.show(this, "", "获取中，请稍等 …", true, true);
				final Handler smsHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						Bundle data = msg.getData();
						String bk = data.getString("GetMsg").trim();
						// Only retCode 0 counts as sent. Any other code or a missing code restarts
						// the request state.
						switch (h9_cs_json.JSON_getInt(bk, "retCode", 500)) {
							case 0: //成功
								h9_cs_alert.SweetAlertDialog(context, "获取成功", h9_cs_json.JSON_getString(bk, "exception", ""), "确定");
								break;

							default:
								Time_SMS_Count = 0;
								TextViewGetSMS.setText("重新获取验证码");
								handler.removeCallbacks(runnable);
								h9_cs_alert.SweetAlertDialog(context, "获取失败", h9_cs_json.JSON_getString(bk, "exception", ""), "确定");
								break;
						}
					}
				};
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(1000);
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putString("GetMsg", h9_cs_api.RegGetSMSVcode(userid,isVOICEsms));
							msg.setData(data);
							smsHandler.sendMessage(msg);
						} catch (InterruptedException e) {
						}
						dialog.dismiss();
					}
				}).start();
				// Setting the count before the first tick rejects a second tap at once. The
				// countdown runs whatever the server replies; the failure branch resets it and
				// removes the pending tick.
				Time_SMS_Count = 1;
				handler.postDelayed(runnable, 1000);
			}
		}
	}

	public void HttReg(final String bk){
		switch(h9_cs_json.JSON_getInt(bk, "retCode",500)) {
			case 0: //成功
				PSAlertView.showAlertView(context, "注册成功", "", "确定", new PSAlertView.OnAlertViewClickListener() {
					@Override
					public void OnAlertViewClick() {
						h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UserID",editText_userphone.getText().toString().trim());

						h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UsePWD", userpwd0);


						String moreinfo = h9_cs_json.JSON_getString(bk, "moreinfo", "");
						h9_cs_api.UserInfo_FM(context, moreinfo);
						h9_cs_api.Down_ConfigSP(context);
						h9_cs_SharedPre.commit(context);

						// The SIP account id is read after the server info and config are stored.
						// It falls back to the phone number.
						SipAccount.Sip_Do_Login(context, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", editText_userphone.getText().toString().trim()), userpwd0, 6);


						h9_cs_Do.Do(context,"open_active:[pkname].ui.h9_win_Tab_Host");
						// Finishing removes registration from the back stack once the main tabs
						// open.
						finish();
					}
				}, null, null, false);
				break;

			default: //失败
				h9_cs_alert.SweetAlertDialog(context, "注册失败", h9_cs_json.JSON_getString(bk, "exception", ""), "确定");
				break;
		}
    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_reg_free_sms);
		context=this;
		editText_userphone =(EditText)findViewById(R.id.reg_userID);
		editText_userpwd0 =(EditText)findViewById(R.id.reg_userpwd0);
		editText_smscode =(EditText)findViewById(R.id.reg_smscode);
		TextViewGetSMS=(TextView)findViewById(R.id.button_getsms);


		editText_userpwd0.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		h9_application myApp = (h9_application)getApplication();
		Typeface typeface = myApp.getFAFONT();
		((TextView)findViewById(R.id.ic_backss)).setTypeface(typeface);
		((TextView)findViewById(R.id.facodesx2)).setTypeface(typeface);
		((TextView)findViewById(R.id.facodesx3)).setTypeface(typeface);
		((TextView)findViewById(R.id.facodes1)).setTypeface(typeface);

		RegSMSVCODEWaitTime=h9_cs_SharedPre.Prs_Get_Int(context,"APPSP_RegSMSVCODEWaitTime",60);

		//是否自动获取号码
		String needread = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegAutoNumber", "true");
		if (needread.toLowerCase().equals("true")) {
			editText_userphone.setText(h9_cs_main.GetMyPhoneNumber(context));
		}

		needread = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegNeePWD", "true");
		if (needread.toLowerCase().equals("false")) {
			 ((RelativeLayout) findViewById(R.id.relativeLayout33)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.relativeLayout34)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.relativeLayout4)).setVisibility(View.GONE);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
