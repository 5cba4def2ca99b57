/*
 * Lets a user open an account by redeeming a recharge card. Do_Reg checks the phone number, card
 * number and card password, then calls h9_cs_api.PayBySysCard on a worker thread. The JSON reply
 * goes through a Handler to the UI thread and on to HttpPay. HttpPay either shows the server's
 * error or, once the user confirms, saves credentials, loads user info and config, logs into SIP
 * and opens the tab host.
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
import android.view.View;
import android.widget.EditText;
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

@SuppressLint("HandlerLeak")
public class h9_win_reg_bysyscard extends Activity {
	/**
	 * Set to this activity in onCreate, then passed to every alert and preference call.
	 */
	Context context;
	EditText editText_userphone,editText_cardid,editText_cardpwd;
 	 
	 
	@Override  
	public void onCreate(Bundle savedInstanceState)  
	{  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.h9_win_reg_bysyscard); 
		context = this;
 		editText_userphone=(EditText)findViewById(R.id.h9_win_reg_bysyscard_userid); 
  		editText_cardid=(EditText)findViewById(R.id.h9_win_reg_bysyscard_cardid); 
  		editText_cardpwd=(EditText)findViewById(R.id.h9_win_reg_bysyscard_cardpwd); 
     
	   
		//字体
    	h9_application mainapp = (h9_application)this.getApplication(); 
     	((TextView)findViewById(R.id.textViewFont0)).setTypeface(mainapp.getFAFONT());
    	((TextView)findViewById(R.id.textViewFont1)).setTypeface(mainapp.getFAFONT());
    	((TextView)findViewById(R.id.textViewFont2)).setTypeface(mainapp.getFAFONT());
   	 	((TextView)findViewById(R.id.textViewFont5)).setTypeface(mainapp.getFAFONT());
       	
   	 	// The comparison ignores case and the default is "true", so a missing APPSP_RegAutoNumber
   	 	// key still auto-fills the phone number.
   	 	if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_RegAutoNumber", "true").toLowerCase().equals("true")){
   	 		String MPhoneNumber = h9_cs_main.GetMyPhoneNumber(context);
    	 	editText_userphone.setText(MPhoneNumber); // 自动填号码
   	 	}
 
  	
  
 	} 
 	
 	
	//返回
	public void Do_GoBack(View view){
		finish();
    }
	
	
	//提交
	public void Do_Reg(View view){
   		//USER_PHONE检   EditText_UserPhone
   		String msgSting = editText_userphone.getText().toString().trim();
   		// The phone number must be exactly 11 characters after trimming and start with "1". For
   		// example, "23800001111" passes the length check and fails the second one.
   		if (msgSting.length()!=11){
   			h9_cs_alert.SweetAlertDialog(context,"错误","请输入11位手机号码 ", "确定");
   			return;
   		}
   		if (!msgSting.startsWith("1")){
   			h9_cs_alert.SweetAlertDialog(context,"错误","手机号码仅限1开头 ", "确定");
   			return;
   		}
   		// These final copies exist because the anonymous Handler and Runnable below capture them.
   		final String userphone = msgSting;
  		//
   		String cardid = editText_cardid.getText().toString().trim();
  		// The card number and card password are only checked for being non-empty, not for format.
  		if (cardid.length() <1 ){
   			h9_cs_alert.SweetAlertDialog(context,"错误","请输入充值卡卡号", "确定");
  			return;
  	    }
  		final String cardid1 = cardid;
  		//
   		String cardpwd = editText_cardpwd.getText().toString().trim();
  		if (cardpwd.length() <1 ){
   			h9_cs_alert.SweetAlertDialog(context,"错误","请输入充值卡密码", "确定");
  			return;
  	    }
  		final String cardpwd1 = cardpwd;

  		
 		// The last two arguments make the dialog indeterminate and cancelable. Cancelling it only
 		// closes the dialog; the worker thread keeps running.
 		final ProgressDialog dialog = ProgressDialog.show(this, "", "正在充值，请稍等 …", true,true);
 		// The Handler is created on the UI thread, so handleMessage and HttpPay run there even
 		// though the message is sent from the worker thread.
 		final Handler handler = new Handler(){
 	 		public void handleMessage(Message msg)  
 	 		{
 	            super.handleMessage(msg);  
   	            Bundle data = msg.getData();  
 	            String val = data.getString("GetMsg").trim();  
 	            HttpPay(val,userphone);
 	  		}
 	 	};
 	 	
 	  	new Thread (new Runnable(){
   			public void run()
   			{
   				try {  
   						// Waits one second before the blocking API call.
   						Thread.sleep(1000);
 			            Message msg = new Message();
 			            Bundle data = new Bundle();
 			            String strResult ; 
 			            strResult  = h9_cs_api.PayBySysCard(userphone, cardid1, cardpwd1);
 						data.putString("GetMsg", strResult); 
 			            msg.setData(data);
 						handler.sendMessage(msg);
						 dialog.dismiss();
 				} catch (InterruptedException e) {
 					e.printStackTrace(); 
 				}  
 	        }  
	        
		}).start();
 	 	 	
   	 	
	}
	
	
	
//结束提交
	public void HttpPay(String json,String userphone_str){           
  		// retCode defaults to 500 when it is missing, so any reply without it takes the failure
  		// branch.
  		int code = h9_cs_json.JSON_getInt(json, "retCode", 500);
   		switch (code) {
  	 		case 0:
  	 			final String userphone = userphone_str;
  	 		    final String json1 = json;
  	 			// 获取付款后信息 infoPay
  	 			String infoPay = h9_cs_json.JSON_getString(json, "infoPay", "");
  	 				// payMoney is read from the nested infoPay JSON, defaulting to 0, and is
  	 				// followed by the unit from APPSP_ApSetYueDW. Nothing is saved until the user
  	 				// taps the confirm button.
  	 				PSAlertView.showAlertView(context,"充值开户成功","您已成功充值"+ h9_cs_json.JSON_getDouble(infoPay, "payMoney", (double)0, 0).toString() + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueDW", "元") + "，点击进入开始使用", "确定", new OnAlertViewClickListener() { 
 	  	  	    	    @Override  
 	  	 	    	    public void OnAlertViewClick() {  
  	  	 	    			h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UserID", userphone); // 写入用户名
 	  	  	    	    	// Builds the stored password as "logcat", then the last four phone
 	  	  	    	    	// digits, then the card password. For example, a phone ending 1234
 	  	  	    	    	// with card password 9876 gives "logcat12349876".
 	  	  	    	    	String upwd = "logcat" + userphone.substring(userphone.length() - 4) + editText_cardpwd.getText().toString().trim(); // 与登录相同的密码格式
 	  	  	    	    	h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UsePWD", upwd); // 写入密码
  	  	  	    	    	String moreinfo = h9_cs_json.JSON_getString(json1, "moreinfo", "");
        	  					h9_cs_api.UserInfo_FM(context,moreinfo);
        	  					h9_cs_api.Down_ConfigSP(context); // 后台取APPSP参数
   	  	     	    			// Commits the preferences before the SIP login and the screen
   	  	     	    			// change, which read them.
   	  	     	    			h9_cs_SharedPre.commit(context);
  	  	     	    			// The SIP account id comes from UINF_Yue_accountid, falling back
  	  	     	    			// to the phone number currently in the field.
  	  	     	    			SipAccount.Sip_Do_Login(context,h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", editText_userphone.getText().toString().trim()),upwd,6);
  	  	     	    			h9_cs_Do.Do(context, "open_active:[pkname].ui.h9_win_Tab_Host");
  	  	     	    			finish();
  	  	   	    	    }  
 	 	    	    }, null, null, false);
  	 			
   	 			break;
   	 		
  	 			
  	 			   	 			
   	 		default:
   	 			// The server's exception text is shown, or an empty message if the field is
   	 			// absent.
   	 			String jException = h9_cs_json.JSON_getString(json, "exception", "");
  	 			h9_cs_alert.SweetAlertDialog(context,"充值失败",jException,  "确定"); 			
   	 			break;
   		}
    	   	
	}
		
  
	
}
