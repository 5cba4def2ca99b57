/*
 * Shows the login form, sends the credentials on a worker thread, and handles the JSON reply back
 * on the main thread. Do_Login builds the prefixed password into _userpwd and uses the button text
 * "登录中…" as a busy flag, LoginRequest calls the login API and posts the raw reply to
 * LoginReplyHandler, and HttpLogin restores the button and either stores the credentials, starts
 * the SIP login and shows a success alert, or shows the server's exception text. onCreate also
 * refills saved credentials, offers an update when a stored version code is newer, and switches
 * the push tags to the not-logged-in set.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import kz.baidu.push.PushTags;

@SuppressLint({"DefaultLocale", "HandlerLeak"})
public class h9_Win_login extends Activity
{
    String Str_LoginTitle = "";
    String Str_RT_Title = "";
    // Trimmed id and prefixed password of the latest attempt; set before the worker starts and
    // read by it, and saved to preferences on success.
    String _userid = "";
    String _userpwd = "";
    Context context;
    EditText editText_userid;
    EditText editText_userpwd;

    // Part 1 of the login image setting is the tap action; needs two parts, matching onCreate.
    public void Do_ADimgClick(View view)
    {
        String loginImgSetting = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_LoginImg", "");
        String[] settingParts = loginImgSetting.split("⊕");
        if (settingParts.length >= 2)
            h9_cs_Do.Do(this.context, settingParts[1]);
    }

    public void Do_GetPwd(View view)
    {
        String link = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Link_GetPassWord", "");
        h9_cs_Do.Do(this.context, link);
    }

    public void Do_Help(View view)
    {
        String link = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Link_HelpCenter", "");
        h9_cs_Do.Do(this.context, link);
    }

    public void Do_Login(View view)
    {
        // A tap while the button shows the busy text is ignored, so only one request runs at a
        // time until HttpLogin resets the label.
        if (!((Button)findViewById(R.id.button1)).getText().equals("登录中…"))
        {
            String userId = this.editText_userid.getText().toString().trim();
            this._userid = userId;
            // the password sent is "logcat" + the last four characters of the user id + the typed password
            String password = new StringBuilder("logcat").append(this._userid.substring(Math.max(0, -4 + this._userid.length()), this._userid.length())).append(this.editText_userpwd.getText().toString().trim()).toString();
            // Example: id "13800001234" and typed "abc" give "logcat1234abc"; an id "ab" shorter
            // than four characters is used whole, giving "logcatab" plus the typed password.
            this._userpwd = password;
            if (this._userid.length() < 1)
            {
                h9_cs_alert.SweetAlertDialog(this.context, "提示", "请输入账号或手机号码！ ", "确定");
            }
            else if (this.editText_userpwd.getText().toString().trim().length() < 1) // 前缀总在，须看输入的密码
            {
                h9_cs_alert.SweetAlertDialog(this.context, "提示", "请输入密码！ ", "确定");
            }
            else
            {
                // The dialog is cancelable, but cancelling it only hides it; the request still
                // runs and the button stays busy until the reply arrives.
                ProgressDialog progressDialog = ProgressDialog.show(this, "", "登录中，请稍等 …", true, true);
                ((Button)findViewById(R.id.button1)).setText("登录中…");
                // The handler is created here on the main thread, so the worker's reply is
                // delivered on the main thread where views may be touched.
                LoginReplyHandler resultHandler = new LoginReplyHandler(this, progressDialog);
                new Thread(new LoginRequest(this, resultHandler)).start();
            }
        }
    }

    public void Do_PayLogin(View view)
    {
        h9_cs_Do.Do(this.context, h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Link_Reg", ""));
    }

    public void Do_SeePwd(View view)
    {
        // The exact VISIBLE_PASSWORD value is only set by this method's else branch; onCreate sets
        // CLASS_TEXT with PASSWORD, so the first tap reveals and the next one hides again.
        if (this.editText_userpwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        {
            this.editText_userpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((TextView)findViewById(R.id.textView_ico_3)).setText(getString(R.string.fa_eye));
        }
        else
        {
            this.editText_userpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((TextView)findViewById(R.id.textView_ico_3)).setText(getString(R.string.fa_eye_slash));
        }
    }

    public void HttpLogin(String response)
    {
        ((Button)findViewById(R.id.button1)).setText("登  录");
        // A missing or unreadable retCode falls back to 500 and is handled as a failure like any
        // other nonzero code.
        switch (h9_cs_json.JSON_getInt(response, "retCode", 500))
        {
        case 0:
        {
            h9_cs_SharedPre.Prs_Set_String(this.context, "APPSP_UserID", this._userid);
            // The prefixed form is stored, which is why onCreate strips the prefix when refilling
            // the field.
            h9_cs_SharedPre.Prs_Set_String(this.context, "APPSP_UsePWD", this._userpwd);
            h9_cs_SharedPre.commit(this.context);
            // The SIP account name defaults to the login id when no UINF_Yue_accountid value is
            // stored; the SIP login uses the same prefixed password.
            String sipAccount = h9_cs_SharedPre.Prs_Get_String(this.context, "UINF_Yue_accountid", this._userid);
            SipAccount.Sip_Do_Login(this.context, h9_cs_api.API_Sip_IP, h9_cs_api.API_Sip_Port_Int, sipAccount, this._userpwd, 6);
            StartListener startListener = new StartListener(this);
            // The alert's single button goes through StartListener, so the tab host opens only
            // after the user taps it.
            PSAlertView.showAlertView(this.context, "登录成功", "", "开始使用", startListener, null, null, Boolean.valueOf(false));
            break;
        }
        default:
            // The server's exception text is shown as is; an empty message body results when the
            // reply has none.
            String exception = h9_cs_json.JSON_getString(response, "exception", "");
            h9_cs_alert.SweetAlertDialog(this.context, "登录失败", exception, "确定");
            break;
        }
    }

    public void NavDo_Right(View view)
    {
        h9_cs_Do.Do(this.context, h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_Link_Reg", ""));
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h9_win_login);
        this.context = this;
        this.editText_userid = (EditText)findViewById(R.id.editText_userid);
        this.editText_userpwd = (EditText)findViewById(R.id.editText_userpwd);
        Window window = getWindow();
        String navTitle = getResources().getString(R.string.h9_login_title);
        h9_cs_main.Load_NavBar_Plus(window, navTitle, 0, false, "Go|注册", (h9_application)getApplication());
        String loginImgSetting = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_LoginImg", "");
        String[] settingParts = loginImgSetting.split("⊕");
        // The top image is only loaded for an absolute http or https address in part 0; otherwise
        // the layout's own image stays.
        if ((settingParts.length >= 2) && (settingParts[0].startsWith("http://") || settingParts[0].startsWith("https://")))
        {
            String imageUrl = h9_cs_main.FMT_ResSev(this.context, settingParts[0]);
            ImageView imageView = (ImageView)findViewById(R.id.imageButton_topad);
            h9_application imageApplication = (h9_application)getApplication();
            ImageLoader.getInstance().displayImage(imageUrl, imageView, imageApplication.getDisplayImageOptions());
        }
        this.editText_userid.setText(h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", ""));
        // 保存的是加了前缀的密码，回填时去掉前缀，否则下次登录会再加一次
        String savedUserId = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", "");
        // Example: saved id "13800001234" and saved password "logcat1234abc" give the prefix
        // "logcat1234", so the field shows "abc"; a saved password without the prefix is shown
        // unchanged.
        String savedPrefix = "logcat" + savedUserId.substring(Math.max(0, savedUserId.length() - 4));
        String savedPwd = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UsePWD", "");
        this.editText_userpwd.setText(savedPwd.startsWith(savedPrefix) ? savedPwd.substring(savedPrefix.length()) : savedPwd);
        this.editText_userpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        h9_application application = (h9_application)getApplication();
        ((TextView)findViewById(R.id.textView_ico_1)).setTypeface(application.getFAFONT());
        ((TextView)findViewById(R.id.textView_ico_2)).setTypeface(application.getFAFONT());
        ((TextView)findViewById(R.id.textView_ico_3)).setTypeface(application.getFAFONT());
        PackageInfo packageInfo = h9_cs_main.getCurrentPackageInfos(this.context);
        ((TextView)findViewById(R.id.TextView_Version)).setText("版本：" + packageInfo.versionName);
        int currentVersionCode = packageInfo.versionCode;
        int latestVersionCode = h9_cs_SharedPre.Prs_Get_Int(this.context, "APPSP_versionCode", 0);
        String latestVersionName = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_versionName", "");
        String latestVersionDoc = h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_versionDoc", "");
        // The stored latest version code defaults to 0, so no update dialog appears until a newer
        // code has been saved.
        if (latestVersionCode > currentVersionCode)
        {
            String updateTitle = "发现新版本（" + latestVersionName + "）";
            h9_cs_alert.AlertDialog_2BTN(this.context, updateTitle, latestVersionDoc, "现在更新", "暂不更新", "Do_Update", "", false);
        }
        // Registration is allowed by default; only an explicit false hides the right-hand nav
        // button.
        if (!h9_cs_SharedPre.Prs_Get_Bollean(this.context, "APPSP_RegCan", true))
            ((RelativeLayout)findViewById(R.id.Right_Rly_Go)).setVisibility(View.INVISIBLE);
        // Removes the logged-in status tag and the per-user tag for the saved id, then sets the
        // not-logged-in tag, so pushes target this device as logged out while this screen is up.
        PushManager.delTags(this.context, PushTags.asList("UZT_IsLogin"));
        PushManager.delTags(this.context, PushTags.asList("UID_" + h9_cs_SharedPre.Prs_Get_String(this.context, "APPSP_UserID", "")));
        PushManager.setTags(this.context, PushTags.asList("UZT_NotLogin"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled;
        // Back only finishes this screen and consumes the key; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    static class LoginReplyHandler extends Handler
    {
        final h9_Win_login loginActivity;
        private final ProgressDialog dialog;

        LoginReplyHandler(h9_Win_login loginActivity, ProgressDialog dialog)
        {
            this.loginActivity = loginActivity;
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message message)
        {
            // Dismisses the progress dialog first, then hands the trimmed reply stored under
            // "GetMsg" to HttpLogin.
            super.handleMessage(message);
            dialog.dismiss();
            String response = message.getData().getString("GetMsg").trim();
            loginActivity.HttpLogin(response);
        }
    }

    static class LoginRequest implements Runnable
    {
        final h9_Win_login loginActivity;
        private final Handler handler;

        LoginRequest(h9_Win_login loginActivity, Handler handler)
        {
            this.loginActivity = loginActivity;
            this.handler = handler;
        }

        @Override
        public void run()
        {
            try
            {
                // The one-second pause runs before the request; an interrupt during it skips the
                // request and posts no reply.
                Thread.sleep(1000L);
                Message message = new Message();
                Bundle bundle = new Bundle();
                String response = h9_cs_api.Login(loginActivity._userid, loginActivity._userpwd, true, false);
                bundle.putString("GetMsg", response);
                // User details from "moreinfo" are processed before the reply is posted, so
                // whatever they store is in place when HttpLogin runs.
                if (h9_cs_json.JSON_getInt(response, "retCode", 500) == 0)
                {
                    String moreInfo = h9_cs_json.JSON_getString(response, "moreinfo", "");
                    h9_cs_api.UserInfo_FM(loginActivity.context, moreInfo);
                }
                message.setData(bundle);
                // The config download runs on every attempt, successful or not, before the reply
                // is sent.
                h9_cs_api.Down_ConfigSP(loginActivity.context);
                handler.sendMessage(message);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    static class StartListener
        implements PSAlertView.OnAlertViewClickListener
    {
        final h9_Win_login loginActivity;

        StartListener(h9_Win_login loginActivity)
        {
            this.loginActivity = loginActivity;
        }

        @Override
        public void OnAlertViewClick()
        {
            // Finishing after starting the tab host keeps the login screen off the back stack.
            loginActivity.startActivity(new Intent(loginActivity.context, h9_win_Tab_Host.class));
            loginActivity.finish();
        }
    }
}
