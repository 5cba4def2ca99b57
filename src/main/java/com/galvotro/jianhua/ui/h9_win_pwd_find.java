/*
 * Checks that an entered phone number has 11 characters after trimming and starts with "1", and
 * shows an error alert for the first check that fails. When both pass it shows a confirmation
 * alert; the number is used for nothing else here.
 */
package com.galvotro.jianhua.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_alert;

public class h9_win_pwd_find extends Activity {
	Context context;
	EditText editText_userphone; 

	public void Do_GoBack(View v) { 
		this.finish(); 
	} 
	public void Do_FindPWD(View v) { 
		String userphone = editText_userphone.getText().toString().trim(); 
		// Length is counted after trimming, so surrounding spaces don't matter, but any character
		// counts: "1380013800a" passes this test.
		if (userphone.length()!=11) { 
			h9_cs_alert.SweetAlertDialog( context , "错误", "请输入11位手机号码 " , "确定" ); 
			return ; 
		} 

		// Only the first character is checked, so any 11-character string starting with "1" passes
		// both tests.
		if (!userphone.startsWith("1") ) { 
			h9_cs_alert.SweetAlertDialog( context , "错误", "手机号码仅限1开头 " , "确定" ); 
			return ; 
		} 
		// Reached only when both checks pass; the message is shown without any further use of the
		// number.
		h9_cs_alert.SweetAlertDialog( context , "操作成功", "您的密码稍后将以短信方式通知您，请注意接收！ " , "确定" ); 
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_pwd_find);
		context = this;
		
		editText_userphone = (EditText)this.findViewById(R.id.EditText_userphone);
		
		// Sets the application's icon font on the single icon TextView in this layout.
		h9_application myApp = (h9_application)this.getApplication();  
		TextView icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT002);
		icon1.setTypeface(myApp.getFAFONT());
	}
	
}
