/*
 * Registers a new account by phone number and optional SMS code. Do_GetSMS rejects numbers that
 * are already registered, starts a per-second countdown and requests a code on a worker thread.
 * Do_Reg validates the number and password, or substitutes a default password, adds the login
 * prefix and calls Do_RegEnd. Do_RegEnd sends RegFree on a worker thread and handles the reply on
 * the UI thread, where success saves credentials, logs into SIP and opens the tab host.
 * Time_SMS_Count is shared by the countdown runnable and both request paths: nonzero means a
 * countdown is running.
 */
package com.galvotro.jianhua.ui;

import com.galvotro.jianhua.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class h9_win_reg_free extends Activity {
	Context context;
	EditText editText_userphone,editText_userpwd0,editText_smscode;
	TextView TextViewGetSMS;
	// Countdown ticks so far. 0 means idle, and any positive value makes Do_GetSMS refuse a new
	// request.
	int Time_SMS_Count = 0;
	// Countdown length in seconds. onCreate overwrites it from APPSP_RegSMSVCODEWaitTime with a
	// default of 60, so 20 only applies before that.
	int RegSMSVCODEWaitTime=20;
	// Holds the final, prefixed password. Do_Reg clears it at the start of each attempt.
	String userpwd0="";
	
	@Override  
	public void onCreate(Bundle savedInstanceState)  
	{  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.h9_win_reg_free); 
		context = this;
 		editText_userphone=(EditText)findViewById(R.id.h9_win_reg_free_userphone); 
 		editText_userpwd0=(EditText)findViewById(R.id.h9_win_reg_free_userpwd0); 
  		editText_smscode=(EditText)findViewById(R.id.h9_win_reg_free_smscode); 
  		TextViewGetSMS=(TextView)findViewById(R.id.h9_win_reg_textview_getsms);
   		
   		//密码框
   		editText_userpwd0.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

 		
		//字体
    	h9_application mainapp = (h9_application)this.getApplication(); 
     	((TextView)findViewById(R.id.textViewFont0)).setTypeface(mainapp.getFAFONT());
    	((TextView)findViewById(R.id.textViewFont1)).setTypeface(mainapp.getFAFONT());
    	((TextView)findViewById(R.id.textViewFont2)).setTypeface(mainapp.getFAFONT());
   	 	((TextView)findViewById(R.id.textViewFont5)).setTypeface(mainapp.getFAFONT());
       
   	 	
   	 	RegSMSVCODEWaitTime = h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_RegSMSVCODEWaitTime", 60);
 
    	 if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegAutoNumber", "true").toLowerCase().equals("true")){
    	 	 String MPhoneNumber = h9_cs_main.GetMyPhoneNumber(context);
     	 	 editText_userphone.setText(MPhoneNumber); // 自动填号码
    	 }
    	 
    	 // 当前是否需要密码
  	     if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegNeePWD", "true").toLowerCase().equals("false")){
  	    	RelativeLayout win_reg_free_sendSms = (RelativeLayout)findViewById(R.id.win_reg_free_sendSms); 
  	    	win_reg_free_sendSms.setVisibility(View.GONE);
  	    	RelativeLayout win_reg_free_xian0 = (RelativeLayout)findViewById(R.id.win_reg_free_xian0); 
  	    	win_reg_free_xian0.setVisibility(View.GONE);
  	    	RelativeLayout win_reg_free_xian1 = (RelativeLayout)findViewById(R.id.win_reg_free_xian1); 
  	    	win_reg_free_xian1.setVisibility(View.GONE);
 	    }
  	    
  	     // This row is hidden regardless of any preference.
  	     RelativeLayout win_reg_free_sendSms0 = (RelativeLayout)findViewById(R.id.win_reg_free_sendSms0); 
  	     win_reg_free_sendSms0.setVisibility(View.GONE);
  		
  
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes pending ticks so the runnable stops updating the label after the activity is
		// gone.
		handler.removeCallbacks(runnable); // 停止倒计时
	}
	
	// Created on the main thread with the activity. Do_RegEnd declares a local Handler with the
	// same name that hides this one.
	Handler handler=new Handler(); 
	// Each tick increments the count and shows the seconds left. With a 60-second wait, Do_GetSMS
	// sets the count to 1, so the first tick shows 58 s. When the count reaches 60 it resets to 0,
	// the label changes back and no further tick is posted.
	Runnable runnable=new Runnable(){ 
	    @Override 
	    public void run() { 
	    	Time_SMS_Count++;	    	
	    	TextViewGetSMS.setText("已发送.." + (RegSMSVCODEWaitTime-Time_SMS_Count) + " s");
	    	if (Time_SMS_Count>=RegSMSVCODEWaitTime){
	    		Time_SMS_Count=0;// 计数归零
	    		TextViewGetSMS.setText("重新获取");
	    	}else{
		    	handler.postDelayed(this, 1000); 
	    	}
	    } 
	}; 
 	 
 
	public void Do_GetSMS(View view){
		//USER_PHONE检   EditText_UserPhone
		if (Time_SMS_Count>0){
			h9_cs_alert.SweetAlertDialog(context,"请稍后…","请等待倒计时结束后再试！ ", "确定");
			return;
		}
		String msgSting = editText_userphone.getText().toString().trim();
		if (msgSting.length()!=11){
			h9_cs_alert.SweetAlertDialog(context,"错误","请输入11位手机号码 ", "确定");
			return;
		}
		if (!msgSting.startsWith("1")){
			h9_cs_alert.SweetAlertDialog(context,"错误","手机号码仅限1开头 ", "确定");
			return;
		}
		final String userphone = msgSting;
		
		// 检验是否已经注册
	 	String userstr=h9_cs_api.UserInfo(userphone,"",false,false);
		int reCode=h9_cs_json.JSON_getInt(userstr,"retCode",500);
		if(reCode==0){
 	 	 	final String msgstrman=userphone+"已注册，请登录使用";
			h9_cs_alert.AlertDialog_JustOKByClass(h9_win_reg_free.this, "无需重复注册", msgstrman, "确定", "finish",false);
			return;
	 	}
  
		// The countdown starts before the request, so repeated taps are refused while the request
		// is pending.
		Time_SMS_Count=1;
		handler.postDelayed(runnable, 1000);
		new Thread(new Runnable(){
			public void run(){
				final String bk=h9_cs_api.RegGetSMSVcode(userphone,false);
				runOnUiThread(new Runnable(){
					public void run(){
						// When retCode is not 0, the countdown is stopped and reset so the user
						// can retry at once. The server message is shown in both cases.
						if (h9_cs_json.JSON_getInt(bk,"retCode",500)!=0){
							Time_SMS_Count=0;
							handler.removeCallbacks(runnable);
							TextViewGetSMS.setText("重新获取");
						}
						h9_cs_alert.SweetAlertDialog(context,"获取验证码",h9_cs_json.JSON_getString(bk,"exception",""),"确定");
					}
				});
			}
		}).start();
    }
	
	//返回
	public void Do_GoBack(View view){
		finish();
    }
	
	
	//提交
	public void Do_Reg(View view){
   		//USER_PHONE检   EditText_UserPhone
   		String msgSting = editText_userphone.getText().toString().trim();
   		if (msgSting.length()!=11){
   			h9_cs_alert.SweetAlertDialog(context,"错误","请输入11位手机号码 ", "确定");
   			return;
   		}
   		if (!msgSting.startsWith("1")){
   			h9_cs_alert.SweetAlertDialog(context,"错误","手机号码仅限1开头 ", "确定");
   			return;
   		}
   		final String userphone = msgSting;
  		
   		// 检验是否已经注册
	 	String userstr=h9_cs_api.UserInfo(userphone,"",false,false);
		int reCode=h9_cs_json.JSON_getInt(userstr,"retCode",500);
		if(reCode==0){
 	 	 	final String msgstrman=userphone+"已注册，请登录使用";
			h9_cs_alert.AlertDialog_JustOKByClass(h9_win_reg_free.this, "无需重复注册", msgstrman, "确定", "finish",false);
			return;
	 	}
		
		userpwd0="";
		if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegNeePWD", "true").toLowerCase().equals("true")){
			userpwd0 = editText_userpwd0.getText().toString().trim();
	   		if (userpwd0.length() <1 ){
	   			h9_cs_alert.SweetAlertDialog(context,"错误","请输入密码", "确定");
	  			return;
	  	    }
	   		
	   		// Length limits come from preferences, with defaults of 6 and 20, inclusive at both
	   		// ends. For example, 5 characters is rejected, 20 is accepted and 21 is rejected.
	   		if (userpwd0.length() < h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_RegPwdLen_s", 6)){
	   			h9_cs_alert.SweetAlertDialog(context,"错误","密码至少需要"+ h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_RegPwdLen_s", 6) + "位长度", "确定");
	  			return;
	  	    }
	   		
	   		
	   		if (userpwd0.length() > h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_RegPwdLen_l", 20)){
	   			h9_cs_alert.SweetAlertDialog(context,"错误","密码不能超过"+ h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_RegPwdLen_l", 20) + "位长度", "确定");
	  			return;
	  	    }
	  		
	  		// isDigitsOnly is safe to call here because the empty case was rejected above.
	  		if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegPwdJustNum", "true").toLowerCase().equals("true")) {
	  			boolean isNumeric = TextUtils.isDigitsOnly(userpwd0);
	  			if (!isNumeric){
	  	   			h9_cs_alert.SweetAlertDialog(context,"错误","密码仅限纯数字，不可包含符号或字母！", "确定");
	  	  			return;	
	  			}
	  		}
		    
		}else{
  			   userpwd0=RegDefultPWD(context,userphone);
		}
		
		// Adds the same prefix the login uses. For example, a phone ending 5678 with password
		// 123456 becomes "logcat5678123456".
		userpwd0="logcat"+userphone.substring(userphone.length()-4, userphone.length())+userpwd0; // 与登录相同的密码格式
		// The last argument, tjr, is always empty from this screen.
		Do_RegEnd(userphone,userpwd0,""); // 提交注册
 
	}
	
	
	// 免密码注册时的默认密码（e4/e6/e8 取手机号后4/6/8位）
	static String RegDefultPWD(Context context,String userphone){
	 	String APPSP_RegDefultPWD=h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegDefultPWD", "123456");
		if(APPSP_RegDefultPWD.equals("e4")){APPSP_RegDefultPWD=userphone.substring(userphone.length()-4, userphone.length());}
		if(APPSP_RegDefultPWD.equals("e6")){APPSP_RegDefultPWD=userphone.substring(userphone.length()-6, userphone.length());}
		if(APPSP_RegDefultPWD.equals("e8")){APPSP_RegDefultPWD=userphone.substring(userphone.length()-8, userphone.length());}
		return APPSP_RegDefultPWD;
	}
	
	//结束提交
	public void Do_RegEnd(final String userphone,final String userpwd,final String tjr){
 	 	    
 	 	// The SMS code is sent as RegFree's third argument under the name email.
 	 	final String email=editText_smscode.getText().toString().trim(); // 短信验证码
 	 	final ProgressDialog dialog = ProgressDialog.show(this, "", "正在注册，请稍等 …", true,true);
 		// Runs on the UI thread because it is created there. It only handles the single reply
 		// message from the thread below.
 		final Handler handler = new Handler(){
 	 		public void handleMessage(Message msg)  
 	 		{
 	            super.handleMessage(msg);  
   	            Bundle data = msg.getData();  
 	            String val = data.getString("GetMsg").trim();  
		 		int code = h9_cs_json.JSON_getInt(val, "retCode", 500);
 		   		switch (code) {
 		  	 		case 0:
 		  	 		   final String json = val;
 		  	 			String moreinfo = h9_cs_json.JSON_getString(json, "moreinfo", "");
 		  	 
 		  	 		        // umoney is read from the nested moreinfo JSON, defaulting to 0.
 		  	 		        // Credentials are saved only after the user taps the button.
 		  	 		        PSAlertView.showAlertView(context,"注册成功","您已成功注册；\n初始话费"+ h9_cs_json.JSON_getDouble(moreinfo, "umoney", (double)0, 0).toString() + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueDW", "元"), "立即体验", new OnAlertViewClickListener() { 
 		  	  	    	    @Override  
 	 		  	 	    	    public void OnAlertViewClick() {  
  	 		  	 	    			h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UserID", userphone); // 写入用户名
  		  	  	    	    	// userpwd already carries the prefix added in Do_Reg.
  		  	  	    	    	h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UsePWD", userpwd); // 写入密码
  		  	  	    	        h9_cs_api.UserInfo_FM(context,moreinfo);
  		  	  					h9_cs_api.Down_ConfigSP(context); // 后台取APPSP参数
  		  	     	    			// Commits before the SIP login and the next screen read the
  		  	     	    			// saved values.
  		  	     	    			h9_cs_SharedPre.commit(context);
  		  	  	     	    			// The SIP account id falls back to the phone number when
  		  	  	     	    			// UINF_Yue_accountid is not set.
  		  	  	     	    			SipAccount.Sip_Do_Login(context,h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", userphone),userpwd,6);
  		  	  	     	    			h9_cs_Do.Do(context, "open_active:[pkname].ui.h9_win_Tab_Host");
  		  	  	     	    			finish();
 		  	  	     	    		 
 		  	  	   	    	 }  
 		 	    	    }, null, null, false);
 		  	 			
 		   	 			break;
 		   	 		
 		  	 
 		   	 			
 		   	 		default:
 		   	 			String jException = h9_cs_json.JSON_getString(val, "exception", "");
 		  	 			h9_cs_alert.SweetAlertDialog(context,"注册失败",jException,  "确定"); 			
 		   	 			break;
 		   		}
 	    	   	
 	 	}  
 	 };
 	 	 
  	 	//网络线程
  	 	new Thread (new Runnable(){
 			public void run()
 			{
 				try {  
   					// If the sleep is interrupted, registration is never sent and the handler
   					// receives nothing.
   					Thread.sleep(1000); 
 					Message msg = new Message();
 		            Bundle data = new Bundle();
 					String vString = h9_cs_api.RegFree(userphone,userpwd,email,tjr); 
 					data.putString("GetMsg", vString); 
 		            msg.setData(data);
 					handler.sendMessage(msg);
 					dialog.dismiss();
 				} catch (InterruptedException e) {
 					e.printStackTrace(); 
 				}  
 			}  
  			   
  		}).start();
  		
	}
	
	
}
