/*
 * Lets a signed-in user change their password. Do_YesPay checks the three input fields and shows a
 * progress dialog. It then starts a worker thread that sends the stored user id and the first two
 * fields to h9_cs_api.ChangePWD. The reply string comes back through a Handler under the Bundle
 * key "GetMsg", and HttpPay turns its retCode into a success or failure alert. The three userpwd
 * fields are the state shared between the click handler and the thread.
 */
package com.galvotro.jianhua.ui;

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

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.ocx.PSAlertView;

@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class h9_win_User_ChangePWD extends Activity {
	Context context;
	EditText editText_pwd1,editText_pwd2,editText_pwd3;
	// Filled in by Do_YesPay before the thread starts; the thread reads userpwd1 and userpwd2 from
	// these fields, not from the EditTexts.
	String userpwd1="",userpwd2="",userpwd3="";
	
	public void Do_GoBack(View v){ 
		this.finish(); 
	} 
	public void Do_YesPay(View v){ 

		userpwd1 = editText_pwd1.getText().toString().trim(); 
		userpwd2 = editText_pwd2.getText().toString().trim(); 
		userpwd3 = editText_pwd3.getText().toString().trim(); 

		
		// Input is trimmed first, so a field holding only spaces counts as empty; the
		// non-short-circuit | runs all three tests, but any single empty field stops here.
		if( (userpwd1.length()<1) | (userpwd2.length()<1) | (userpwd3.length()<1)  ){
			h9_cs_alert.SweetAlertDialog(context, "错误", "请输入后再操作 " , "确定");
			return;
		}
		// Only the second field is length-checked; the third must equal it below, so it also has
		// at least 6 characters. Example: "12345" is rejected here before the match test.
		if (userpwd2.length()<6) {
			h9_cs_alert.SweetAlertDialog(context, "错误", "新密码长度不能少于6位" , "确定");
			return;
		}
		if (!userpwd2.equals(userpwd3)){
			h9_cs_alert.SweetAlertDialog(context, "错误", "两次输入的新密码不一样哦" , "确定");
			return;
		}

		final ProgressDialog dialog = ProgressDialog.show(h9_win_User_ChangePWD.this, "", "正在修改，请稍等 …",true,true);
        // 在获得数据后关闭ProgressDialog
        Handler handler = new Handler(){   
               // The Handler is built on the thread that runs Do_YesPay, so this runs there; it
               // reads the reply under the same "GetMsg" key the worker writes and passes it to
               // HttpPay.
               public void handleMessage(Message msg){ 
                   super.handleMessage(msg);
                   Bundle bl = msg.getData();
                   HttpPay( bl.getString("GetMsg").trim() );
               }   
              };  
              Thread thread = new Thread(new Runnable(){   
                    public void run(){ 
                        try {   
                               // Waits one second before sending the request, so the progress
                               // dialog stays up at least that long.
                               Thread.sleep(1000); 
                               Message msg = new Message(); 
                               Bundle bl = new Bundle(); 

                               // If no user id is stored, the empty-string default is sent.
                               String mycode = h9_cs_api.ChangePWD( h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "") ,userpwd1,userpwd2 ) ;
                               bl.putString("GetMsg", mycode );

                               msg.setData(bl);   
                               handler.sendMessage(msg); 
                               dialog.dismiss();
                        }catch (InterruptedException e) {   
                               e.printStackTrace();   
                        }   
                    }   
                          });   
              thread.start(); 

	} 
	 
	
	public void HttpPay(String httpreturn ) { 
		// A reply without a readable retCode gets the default 500 and takes the failure branch.
		int httpcode=h9_cs_json.JSON_getInt(httpreturn, "retCode" ,500);
		switch (httpcode) { 
		case 0: 
			PSAlertView.showAlertView(context, "修改成功", "请点击确定后重新登录", "确定", new PSAlertView.OnAlertViewClickListener() { 
				@Override 
				public void OnAlertViewClick() { 
					// Runs only after the user confirms the success alert.
					h9_cs_Do.Do_ZhuXiao(context); 
				} 
			}, null, null,false); 
			break; 
		default: 
			// Shows the reply's "exception" text, or an empty message when that key is absent.
			h9_cs_alert.SweetAlertDialog( context , "修改失败", h9_cs_json.JSON_getString(httpreturn,"exception","") , "确定" ); 
			break; 
		} 
	} 


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_user_changepwd);
		context = this;
		editText_pwd1 = (EditText)findViewById(R.id.EditText_pwd1); 
		editText_pwd2 = (EditText)findViewById(R.id.EditText_pwd2); 
		editText_pwd3 = (EditText)findViewById(R.id.EditText_pwd3); 
		
		// Applies the application's icon font to the four icon TextViews in this layout.
		h9_application myApp = (h9_application)this.getApplication();  
		TextView icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT001);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT002);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT003);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT004);
		icon1.setTypeface(myApp.getFAFONT());
		
	}
	
	
}
