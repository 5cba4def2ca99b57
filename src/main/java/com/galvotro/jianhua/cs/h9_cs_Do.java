/*
 * Turns one action string into an Android action: Do picks a handler by prefix (open_active:,
 * call:, open_web:) and hands anything else to DoByClassName as a bare name. Fields inside call:
 * and open_web: strings are separated by ⊙, while open_active: uses colons. Several paths come
 * back into this dispatcher: Do_Update builds an open_web: string and calls Do, the update-check
 * dialog's buttons call DoByClassName, and the browser fallbacks call Do_open_web again. Update
 * data are read from h9_cs_SharedPre keys, and logout clears keys there before returning to the
 * login screen.
 */
package com.galvotro.jianhua.cs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galvotro.jianhua.ui.h9_Win_login;
import com.galvotro.jianhua.ui.h9_win_WebBro;

import kz.okshare.OkShareLauncher;

/**
 * 统一的Action调度器
 * 
 * 职责：
 * 1. 接收完整的Action字符串（如 "open_web:in⊙⊙url"）
 * 2. 根据前缀自动分发给对应的Do_*方法
 * 3. 支持简单的ClassName（如 "exit"）
 */
public class h9_cs_Do {
    
    // ============ 核心入口：统一的Do方法 ============
    
    /**
     * 执行Action - 统一入口
     * @param context Activity上下文
     * @param actionStr 动作字符串，格式：
     *                  - "open_web:in⊙描述⊙url"
     *                  - "call:cb⊙描述⊙号码"
     *                  - "exit"
     */
    public static void Do(Context context, String actionStr) {
        // Any exception from a handler ends here with no message, including the
        // NullPointerException a null actionStr raises at the first startsWith, so a malformed
        // action simply does nothing.
        try {
            if (actionStr.startsWith("open_active:")) {
                Do_open_active(context, actionStr);
            } else if (actionStr.startsWith("call:")) {
                Do_call(context, actionStr);
            } else if (actionStr.startsWith("open_web:")) {
                Do_open_web(context, actionStr);
            } else {
                // 其他情况当做ClassName处理
                DoByClassName(context, actionStr);
            }
        } catch (Exception ex) {
            // 静默处理异常
        }
    }
    
    // ============ ClassName路由分发 ============
    
    /**
     * 根据类名执行操作
     * @param context Activity上下文
     * @param className 预定义的类名标识
     */
    public static void DoByClassName(Context context, String className) {
        // Names are compared exactly and case-sensitively, and a name matching no branch does
        // nothing; when called straight from a dialog callback, exceptions here are not swallowed
        // the way Do swallows them.
        if (className.equals("finish")) {
            ((Activity) context).finish();
        } else if (className.equals("exit")) {
            // Kills this app's own process at once, unlike "finish", which closes only the current
            // Activity and needs context to be an Activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (className.equals("Do_OpenNet")) {
            // 打开无线网络设置
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } else if (className.equals("Do_Update")) {
            Do_Update(context);
        } else if (className.equals("Do_CheckNewVersion")) {
            // 检查新版本
            if (h9_cs_api.Down_ConfigSP(context)) {
                // Compares the installed versionCode with the one cached by Down_ConfigSP; a
                // missing APPSP_versionCode reads as 0, so no dialog appears for a positive
                // installed code. Example: installed 12 and cached 13 shows the dialog, while
                // cached 12 shows the up-to-date toast.
                int nCurVerCode = h9_cs_main.getCurrentPackageInfos(context).versionCode;
                int mVerCode = h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_versionCode", 0);
                String mVerName = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_versionName", "");
                String mVerDoc = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_versionDoc", "");
                
                if (mVerCode > nCurVerCode) {
                    // OK routes back into DoByClassName as "Do_Update"; the empty cancel name
                    // matches no branch, so cancelling triggers nothing.
                    h9_cs_alert.AlertDialog_2BTN(
                        context, 
                        "发现新版本（" + mVerName + "）", 
                        mVerDoc, 
                        "现在更新", 
                        "暂不更新", 
                        "Do_Update", 
                        "", 
                        true
                    );
                } else {
                    h9_cs_alert.Show_Toast(context, false, "已是最新版本，无需更新");
                }
            } else {
                h9_cs_alert.Show_Toast(context, false, "检查更新失败，请稍后再试");
            }
        } else if (className.equals("Do_OkShare")) {
            // 分享到OK分享
            Do_OnKeyShare(context);
        } else if (className.startsWith("Do_UMWSQ_")) {
            // Do_UMWSQ_ 前缀不做处理
        } else if (className.startsWith("Do_QQChat_")) {
            // QQ即时聊天（格式：Do_QQChat_号码_说明）
            String qqStr = "mqqwpa://im/chat?chat_type=wpa&uin=" + className.split("_")[2].trim();
            // The number is the third underscore-separated part: "Do_QQChat_12345_note" gives
            // "12345". A name without a third part throws ArrayIndexOutOfBoundsException while
            // building the URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqStr)));
        }
    }
    
    // ============ 具体功能实现 ============
    
    /**
     * OK分享功能
     * @param context Activity上下文
     */
    public static void Do_OnKeyShare(Context context) {
        OkShareLauncher.showShare(context, false, null, false);
    }
    
    /**
     * 检查并执行版本更新
     * @param context Activity上下文
     */
    public static void Do_Update(Context context) {
        // Mode 1 selects the APK link; any other stored value, or -1 when the key is absent,
        // selects the web page link. Either way the link goes through Do as an outuc action, so
        // the browser fallback chain applies and an empty link is dropped silently.
        if (h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_UpdateMode", -1) == 1) {
            // 直接下载APK
            Do(context, "open_web:outuc⊙ ⊙" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_versionDownAPK", ""));
        } else {
            // 引导到网站
            Do(context, "open_web:outuc⊙ ⊙" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_versionDownWeb", ""));
        }
    }
    
    /**
     * 退出登录
     * @param context Activity上下文
     */
    public static void Do_ZhuXiao(Context context) {
        // 清空用户信息
        h9_cs_SharedPre.Prs_Set_String(context, "APPSP_UsePWD", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_Money", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_Money_FM", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_EndDate", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_TimeLong", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_TaoCanName", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_FeiLvName", "");
        h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_agentid", "");
        // Runs after the writes above, which store empty strings rather than removing keys, so
        // later reads get "" instead of their defaults.
        h9_cs_SharedPre.commit(context);
        
        // 返回登录界面
        context.startActivity(new Intent(context, h9_Win_login.class));
        ((Activity) context).finish();
        
        // 发送关闭所有界面的广播
        Intent broadIt = new Intent();
        // Any receiver registered for this action is told to close; context must be an Activity
        // because of the finish cast above.
        broadIt.setAction("com.galvotro.jianhua.finish");
        context.sendBroadcast(broadIt);
    }
    
    /**
     * 处理拨号
     * @param context Activity上下文
     * @param DoStr 拨号字符串，格式：
     *              - "call:cb⊙描述⊙号码" - 回拨
     *              - "call:sip⊙描述⊙号码" - SIP电话
     *              - "call:其他⊙描述⊙号码" - 手机直接拨号
     */
    public static void Do_call(Context context, String DoStr) {
        // Both fields come from splitting on ⊙, so at least three parts are needed:
        // "call:cb⊙Home⊙12345" gives title "Home" and number "12345". Fewer parts throw here,
        // which Do swallows.
        String mDoStr_Title = DoStr.split("⊙")[1];
        String mDoStr_Doing = DoStr.split("⊙")[2];
        
        // The kind is matched together with its trailing ⊙, so any other kind, such as
        // "call:cbx⊙", falls through to direct dialing.
        if (DoStr.startsWith("call:cb⊙")) {
            // 回拨电话
            h9_cs_callout.CallOut_Single(context, mDoStr_Title, mDoStr_Doing, 0, false);
        } else if (DoStr.startsWith("call:sip⊙")) {
            // SIP电话
            Intent intent_sdh = new Intent();
            // The SIP call is only announced by broadcast, with just the number in the
            // "callnumber" extra; the title is not sent.
            intent_sdh.setAction("com.galvotro.jianhua.callsip");
            intent_sdh.putExtra("callnumber", mDoStr_Doing);
            context.sendBroadcast(intent_sdh);
        } else {
            // 直接手机拨号
            h9_cs_callout.CallOut_Mobile(context, mDoStr_Title, mDoStr_Doing);
        }
    }
    
    /**
     * 处理打开本地活动窗口
     * @param context Activity上下文
     * @param DoStr 动作字符串，格式：
     *              - "open_active:ActivityName"
     *              - "open_active:ActivityName:Title:ShowBKICO:RightIco"
     */
    public static void Do_open_active(Context context, String DoStr) {
        // Part 1 after splitting on colons is the class name, with "[pkname]" replaced by
        // h9_cs_config.AppPCKname, so "open_active:[pkname].ui.X" loads AppPCKname + ".ui.X". A
        // colon inside a name or title shifts every later part.
        String[] DoStrStr = DoStr.split(":");
        
        // This one reserved name launches nothing and shows no message.
        if (!DoStrStr[1].equals("UMengFeedback")) {
            try {
                Intent intent = new Intent(context, Class.forName(DoStrStr[1].replace("[pkname]", h9_cs_config.AppPCKname)));
                
                // 如果有额外参数
                if (DoStrStr.length >= 5) {
                    // Extras are added only when all three optional parts exist; three or four
                    // colon parts open the screen without any of them.
                    intent.putExtra("Title", DoStrStr[2]);
                    intent.putExtra("ShowBKICO", DoStrStr[3]);
                    intent.putExtra("RightIco", DoStrStr[4]);
                }
                
                // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP with
                // SINGLE_TOP reuses an existing instance instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                // Only an unknown class is reported; other failures from startActivity propagate
                // to the caller.
                h9_cs_alert.Show_Toast(context, false, "启动窗口失败！");
            }
        }
    }
    
    /**
     * 处理打开网页
     * @param context Activity上下文
     * @param DoStr 动作字符串，格式：
     *              - "open_web:in⊙描述⊙url" - 内部浏览器
     *              - "open_web:outdef⊙描述⊙url" - 默认浏览器
     *              - "open_web:outuc⊙描述⊙url" - UC浏览器
     *              - "open_web:outqq⊙描述⊙url" - QQ浏览器
     */
    public static void Do_open_web(Context context, String DoStr) {
        // 验证格式
        if (DoStr.split("⊙").length < 3) {
            // Rejects strings with fewer than three ⊙ parts before the index below could throw.
            h9_cs_alert.Show_Toast(context, false, "参数错误");
            return;
        }
        
        // The third part passes through h9_cs_main.ReplaceURL first, and every external browser
        // target below opens this result.
        String mUrl = h9_cs_main.ReplaceURL(context, DoStr.split("⊙")[2]);
        
        if (mUrl.length() <= 7) return;
        if (!(mUrl.startsWith("http://") | mUrl.startsWith("https://"))) {
            return;
        }
        
        if (DoStr.startsWith("open_web:in⊙")) {
            // 内部浏览器
            Intent intent = new Intent();
            // The internal browser gets the whole action string rather than mUrl; NEW_TASK allows
            // the start from a non-Activity context.
            intent.putExtra("OpenURLDoStr", DoStr);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, h9_win_WebBro.class);
            context.startActivity(intent);
        }
        else if (DoStr.startsWith("open_web:outdef⊙")) {
            // 默认浏览器
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        }
        else if (DoStr.startsWith("open_web:outuc⊙")) {
            // UC浏览器
            try {
                Intent intent = new Intent();
                // Targets one fixed browser component by explicit class; if it is not installed,
                // startActivity throws and the catch tries the next component.
                intent.setClassName("com.UCMobile", "com.UCMobile.main.UCMobile");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(mUrl));
                context.startActivity(intent);
            } catch (Exception ex) {
                try {
                    // QQ浏览器
                    Intent intent = new Intent();
                    intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(mUrl));
                    context.startActivity(intent);
                } catch (Exception ex2) {
                    // 返回默认浏览器
                    Do_open_web(context, "open_web:outdef⊙⊙" + mUrl);
                    // Re-enters with an outdef string whose empty middle field still gives three ⊙
                    // parts: "open_web:outdef⊙⊙" + url splits into the prefix, "" and the url. The
                    // toast follows that fallback attempt.
                    h9_cs_alert.Show_Toast(context, false, "未检测到指定浏览器");
                }
            }
        }
        else if (DoStr.startsWith("open_web:outqq⊙")) {
            // QQ浏览器
            try {
                Intent intent = new Intent();
                // Same chain as the outuc branch with the two fixed components tried in the
                // opposite order, then the system browser.
                intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(mUrl));
                context.startActivity(intent);
            } catch (Exception ex) {
                try {
                    // UC浏览器
                    Intent intent = new Intent();
                    intent.setClassName("com.UCMobile", "com.UCMobile.main.UCMobile");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(mUrl));
                    context.startActivity(intent);
                } catch (Exception ex2) {
                    // 返回默认浏览器
                    Do_open_web(context, "open_web:outdef⊙⊙" + mUrl);
                    h9_cs_alert.Show_Toast(context, false, "未检测到指定浏览器");
                }
            }
        }
        else {
            // 默认使用内部浏览器
            Intent intent = new Intent();
            // Any unrecognized kind after open_web: also opens the internal browser with the full
            // action string.
            intent.putExtra("OpenURLDoStr", DoStr);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, h9_win_WebBro.class);
            context.startActivity(intent);
        }
    }
}
