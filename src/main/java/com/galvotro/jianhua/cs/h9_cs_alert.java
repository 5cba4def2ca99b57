/*
 * Shows toasts and dialogs, building each dialog through PSAlertView.showAlertView. Button actions
 * are name strings that click listeners pass to h9_cs_Do.DoByClassName, so a button can trigger
 * only the names handled there, and an empty or unknown name triggers nothing. The one-button
 * helpers without an action use a listener that does nothing on click.
 */
package com.galvotro.jianhua.cs;

import android.content.Context;
import android.widget.Toast;

import com.galvotro.jianhua.ocx.PSAlertView;

/**
 * 对话框和Toast工具类
 * 统一使用PSAlertView实现所有对话框
 */
public class h9_cs_alert {

	/**
	 * 2按钮对话框（带h9_cs_Do执行）
     * onOK 和 onNo 参数必须是h9_cs_Do.DoByClassName可处理的ClassName
     */
    public static void AlertDialog_2BTN(Context context, String extTitle, String extMessage,
                                         String extOKTxt, String extNoTxt,
                                         final String onOK, final String onNo, Boolean cancelable) {
	 	// The OK listener runs onOK and the single extra button, labelled extNoTxt, runs onNo;
	 	// both run outside h9_cs_Do.Do, so an exception from the named action is not swallowed.
	 	PSAlertView.showAlertView(context, extTitle, extMessage, extOKTxt,
				new PSAlertView.OnAlertViewClickListener() {
					@Override
					public void OnAlertViewClick() {
						h9_cs_Do.DoByClassName(context, onOK);
					}
				},
				new String[] { extNoTxt },
				new PSAlertView.OnAlertViewClickListener[] {
					new PSAlertView.OnAlertViewClickListener() {
						@Override
						public void OnAlertViewClick() {
							h9_cs_Do.DoByClassName(context, onNo);
						}
					}
				}, cancelable).show();
	}
	

    /**
     * 仅确认按钮对话框（执行ClassName动作）
     */
    public static void AlertDialog_JustOKByClass(Context context, String extTitle, String extMessage,
                                                  String extOKTxt, final String onOK, Boolean cancelable) {
	    // Null extra labels and listeners leave the OK button as the only one supplied.
	    PSAlertView.showAlertView(context, extTitle, extMessage, extOKTxt, 
				new PSAlertView.OnAlertViewClickListener() {
					@Override
					public void OnAlertViewClick() {
						h9_cs_Do.DoByClassName(context, onOK);
					}
				}, null, null, cancelable);
	}

	/**
	 * 使用PSAlertView实现仅确认按钮的对话框
	 *
	 * @param context 上下文
	 * @param extTitle 标题
	 * @param extMessage 消息内容
	 * @param extOKTxt 确认按钮文字
	 */
	public static void Show_Dialog_JustOK(Context context, String extTitle, String extMessage, String extOKTxt) {
		// 使用PSAlertView实现仅OK按钮的对话框
		PSAlertView.showAlertView(context, extTitle, extMessage, extOKTxt,
				new PSAlertView.OnAlertViewClickListener() {
					@Override
					public void OnAlertViewClick() {
						// 点击确认后不执行任何操作
					}
				}, null, null, false);
	}

	/**
	 * 显示Toast提示
	 */
	public static void Show_Toast(Context context, Boolean isLong, String msgstr) {
		// isLong is a Boolean, so null throws on unboxing here; true picks LENGTH_LONG and false
		// LENGTH_SHORT.
		if (isLong) {
			Toast.makeText(context, msgstr, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, msgstr, Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 仅确认按钮的对话框（内部使用PSAlertView实现）
	 *
	 * @param context 上下文
	 * @param mTitile 标题
	 * @param mContent 内容
	 * @param mBtnTxt 按钮文字
	 */
	public static void SweetAlertDialog(Context context, String mTitile, String mContent, String mBtnTxt) {
		// 内部使用PSAlertView实现
		Show_Dialog_JustOK(context, mTitile, mContent, mBtnTxt);
    }
}
