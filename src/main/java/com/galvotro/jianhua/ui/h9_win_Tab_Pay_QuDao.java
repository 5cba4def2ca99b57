/*
 * Lets the user pick a payment channel for a package chosen earlier, then passes the choice on to
 * h9_win_Tab_Pay_Yes. onCreate reads the allowed-channel and recommended-channel strings from
 * preferences and resets all six channel icons. It then hides rows that are not allowed,
 * pre-selects a recommended channel, and shows the package's name and price taken from the
 * application's list at the index given in the Intent. ChoisePayWay is the shared selection state:
 * pre-selection and Do_Choise write it, and Do_GoPay reads it. The screen closes itself when the
 * index is absent or the stored phone number is not eleven characters long.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.util.Map;

@SuppressLint("DefaultLocale")
public class h9_win_Tab_Pay_QuDao extends Activity {

	Context context;

	/**
	 * Channel key of the current selection, normally alipay, weixin, unionpay, cmcc, unicom or
	 * telcom. Empty means nothing is chosen, and Do_GoPay then refuses to continue.
	 */
	String ChoisePayWay = "";
	String PayToPhone = "";
	/**
	 * Both strings are tested only with contains, so a channel counts as present whenever its key
	 * appears anywhere in the text.
	 */
	String PayQuDaoList = "";
	String PayQuDaoTJ = "";

	/**
	 * Index into the application's package list; -1 means the Intent carried no TaoCanID.
	 */
	int ChiseTC_ID = -1;

	/**
	 * Needs both preference strings already read and the icon font already set by
	 * UnSelectAll_CheckBox, since it only changes colour and glyph.
	 */
	private void Hide_List_And_SelectTuiJieList() {
		// 列表隐藏
		if (!PayQuDaoList.contains("alipay")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_aliapy);
			L.setVisibility(View.GONE);
		}
		if (!PayQuDaoList.contains("weixin")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_weixin);
			L.setVisibility(View.GONE);
		}
		if (!PayQuDaoList.contains("unionpay")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_unionpay);
			L.setVisibility(View.GONE);
		}
		if (!PayQuDaoList.contains("cmcc")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_cmcc);
			L.setVisibility(View.GONE);
		}
		if (!PayQuDaoList.contains("unicom")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_unicom);
			L.setVisibility(View.GONE);
		}
		if (!PayQuDaoList.contains("telcom")) {
			RelativeLayout L = (RelativeLayout) findViewById(R.id.win_Tab_Pay_QuDao_B_telcom);
			L.setVisibility(View.GONE);
		}

		// 推荐显示
		UnSelectAll_TJQuDao();

		// The checks run in a fixed order, so the earliest channel in that order found in
		// PayQuDaoTJ becomes the selection, while every recommended channel gets its badge. For
		// example, PayQuDaoTJ "cmcc,weixin" selects weixin and shows badges on both weixin and
		// cmcc.
		if (PayQuDaoTJ.length() > 0) {
			// Being the first check, alipay sets the selection without testing whether
			// ChoisePayWay is empty.
			if (PayQuDaoTJ.contains("alipay")) {
				// 设置默认选定,默认推荐，且有徽章
				ChoisePayWay = "alipay";
				TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_aliapy_TJTip);
				L.setVisibility(View.VISIBLE);

				L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_aliapy);
				L.setTextColor(Color.parseColor("#50c027")); // 选中色
				L.setText(getResources().getString(R.string.FA_山顶旗帜));
			}
			// From here on a channel is selected only if no earlier channel already set
			// ChoisePayWay, but its badge is shown either way.
			if (PayQuDaoTJ.contains("weixin")) {
				// 设置默认选定,默认推荐，且有徽章
				if (ChoisePayWay.length() <= 0) {
					ChoisePayWay = "weixin";
					TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_weixin);
					L.setTextColor(Color.parseColor("#50c027")); // 选中色
					L.setText(getResources().getString(R.string.FA_山顶旗帜));
				}

				TextView L1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_weixin_TJTip);
				L1.setVisibility(View.VISIBLE);
			}
			if (PayQuDaoTJ.contains("unionpay")) {
				// 设置默认选定,默认推荐，且有徽章
				if (ChoisePayWay.length() <= 0) {
					ChoisePayWay = "unionpay";
					TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unionpay);
					L.setTextColor(Color.parseColor("#50c027")); // 选中色
					L.setText(getResources().getString(R.string.FA_山顶旗帜));
				}

				TextView L1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_unionpay_TJTip);
				L1.setVisibility(View.VISIBLE);
			}
			if (PayQuDaoTJ.contains("cmcc")) {
				// 设置默认选定,默认推荐，且有徽章
				if (ChoisePayWay.length() <= 0) {
					ChoisePayWay = "cmcc";
					TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_cmcc);
					L.setTextColor(Color.parseColor("#50c027")); // 选中色
					L.setText(getResources().getString(R.string.FA_山顶旗帜));
				}

				TextView L1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_cmcc_TJTip);
				L1.setVisibility(View.VISIBLE);
			}
			if (PayQuDaoTJ.contains("unicom")) {
				// 设置默认选定,默认推荐，且有徽章
				if (ChoisePayWay.length() <= 0) {
					ChoisePayWay = "unicom";
					TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unicom);
					L.setTextColor(Color.parseColor("#50c027")); // 选中色
					L.setText(getResources().getString(R.string.FA_山顶旗帜));
				}

				TextView L1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_unicom_TJTip);
				L1.setVisibility(View.VISIBLE);
			}
			if (PayQuDaoTJ.contains("telcom")) {
				// 设置默认选定,默认推荐，且有徽章
				if (ChoisePayWay.length() <= 0) {
					ChoisePayWay = "telcom";
					TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_telcom);
					L.setTextColor(Color.parseColor("#50c027")); // 选中色
					L.setText(getResources().getString(R.string.FA_山顶旗帜));
				}

				TextView L1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_telcom_TJTip);
				L1.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Applies the icon font, the grey colour and the unselected glyph to all six channel icons,
	 * hidden rows included. Do_Choise calls it first so that at most one icon looks selected
	 * afterwards.
	 */
	private void UnSelectAll_CheckBox() {

		h9_application myApp = (h9_application) getApplication();
		// 字体初始化
		final TextView cI_alipay = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_aliapy);
		cI_alipay.setTypeface(myApp.getFAFONT());

		final TextView cI_weixin = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_weixin);
		cI_weixin.setTypeface(myApp.getFAFONT());

		final TextView cI_unionpay = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unionpay);
		cI_unionpay.setTypeface(myApp.getFAFONT());

		final TextView cI_cmcc = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_cmcc);
		cI_cmcc.setTypeface(myApp.getFAFONT());

		final TextView cI_unicom = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unicom);
		cI_unicom.setTypeface(myApp.getFAFONT());

		final TextView cI_telcom = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_telcom);
		cI_telcom.setTypeface(myApp.getFAFONT());

		// 字体颜色
		cI_alipay.setTextColor(Color.parseColor("#cecece")); // 未选中
		cI_weixin.setTextColor(Color.parseColor("#cecece")); // 未选中
		cI_unionpay.setTextColor(Color.parseColor("#cecece")); // 未选中
		cI_cmcc.setTextColor(Color.parseColor("#cecece")); // 未选中
		cI_unicom.setTextColor(Color.parseColor("#cecece")); // 未选中
		cI_telcom.setTextColor(Color.parseColor("#cecece")); // 未选中

		// 字体
		cI_alipay.setText(getResources().getString(R.string.FA_圆空心));
		cI_weixin.setText(getResources().getString(R.string.FA_圆空心));
		cI_unionpay.setText(getResources().getString(R.string.FA_圆空心));
		cI_cmcc.setText(getResources().getString(R.string.FA_圆空心));
		cI_unicom.setText(getResources().getString(R.string.FA_圆空心));
		cI_telcom.setText(getResources().getString(R.string.FA_圆空心));

	}

	/**
	 * Hides all six recommendation badges so that only channels named in PayQuDaoTJ show one
	 * afterwards.
	 */
	private void UnSelectAll_TJQuDao() {
		// 初始化标志
		TextView cT = null;

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_aliapy_TJTip);
		cT.setVisibility(View.GONE);

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_cmcc_TJTip);
		cT.setVisibility(View.GONE);

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_telcom_TJTip);
		cT.setVisibility(View.GONE);

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_unicom_TJTip);
		cT.setVisibility(View.GONE);

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_unionpay_TJTip);
		cT.setVisibility(View.GONE);

		cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_weixin_TJTip);
		cT.setVisibility(View.GONE);
	}

	public void Do_Choise(View v) {
		// The tapped view's tag is used as the channel key. A tag outside the six known keys
		// leaves every icon unselected while ChoisePayWay still holds that tag.
		ChoisePayWay = v.getTag().toString();

		UnSelectAll_CheckBox();
		if (ChoisePayWay.equals("alipay")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_aliapy);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));

		} else if (ChoisePayWay.equals("weixin")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_weixin);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));
		} else if (ChoisePayWay.equals("unionpay")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unionpay);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));
		} else if (ChoisePayWay.equals("cmcc")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_cmcc);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));
		} else if (ChoisePayWay.equals("unicom")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_unicom);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));
		} else if (ChoisePayWay.equals("telcom")) {
			TextView L = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_I_telcom);
			L.setTextColor(Color.parseColor("#50c027")); // 选中色
			L.setText(getResources().getString(R.string.FA_山顶旗帜));
		}

	}

	public void Do_GoBack(View view) {
		finish();
	}

	/**
	 * Sends the package index, channel key and phone number to h9_win_Tab_Pay_Yes. This screen is
	 * not finished, so it stays underneath.
	 */
	public void Do_GoPay(View view) {

		if (ChoisePayWay.length() <= 0) {
			h9_cs_alert.Show_Dialog_JustOK(context, "请先选择支付方式", "", "确定");
		} else {

			// 下一页支付预处理
			Intent intent = new Intent();
			intent.putExtra("TaoCanID", ChiseTC_ID);
			intent.putExtra("ChoisePayWay", ChoisePayWay);
			intent.putExtra("PayToPhone", PayToPhone);
			intent.setClass(context, h9_win_Tab_Pay_Yes.class);
			context.startActivity(intent);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win_tab_pay_qudao);
		context = this;
		h9_application myApp = (h9_application) getApplication();

		final TextView cI_Back = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_Back);
		// The back arrow and tip labels use the application's icon font, as the channel icons do.
		cI_Back.setTypeface(myApp.getFAFONT());

		final TextView cI_Tip1 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TP_Tip1);
		cI_Tip1.setTypeface(myApp.getFAFONT());

		final TextView cI_Tip2 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_Tip2);
		cI_Tip2.setTypeface(myApp.getFAFONT());

		// Both strings must be loaded before the two setup calls below, which read them.
		PayQuDaoList = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_PayQuDaoList", "");

		PayQuDaoTJ = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_PayQuDaoTJ", "");

		// 支付方式单选初始化
		UnSelectAll_CheckBox();

		// 分列表与推荐显示
		Hide_List_And_SelectTuiJieList();

		// 获取套餐ID
		ChiseTC_ID = getIntent().getIntExtra("TaoCanID", -1);

		// -1 is the getIntExtra default here, so it means the caller passed no index.
		if (ChiseTC_ID == -1) {
			h9_cs_alert.Show_Toast(context, false, "--套餐不存在--" + ChiseTC_ID);
			this.finish();
		} else {

			// ChiseTC_ID indexes the list stored by setTaoCanList, and the row found there must
			// hold "TC_Name" and "TC_PayMoney".
			@SuppressWarnings("unchecked")
			Map<String, String> li2 = (Map<String, String>) ((h9_application) getApplication()).getTaoCanList().get(
					ChiseTC_ID);

			// 套餐名称的显示
			PayToPhone = h9_cs_SharedPre.Prs_Get_String(context,
					"APPSP_UserID", "");

			TextView cT = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_TCMC);
			cT.setText(li2.get("TC_Name").toString());

			// 手机号码
			if (PayToPhone.length() != 11) {
				// The phone number is the stored user ID and must be exactly 11 characters.
				// Otherwise a toast shows and the screen closes, with the package name already set
				// but no number or amount shown.
				h9_cs_alert.Show_Toast(context, false, "--手机号码长度异常--"
						+ PayToPhone);
				this.finish();
			} else {
				TextView cT3 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_PhoneNumber);
				cT3.setText(h9_cs_main.PhoneNumberMH(PayToPhone));

				// 应付金额
				TextView cT4 = (TextView) findViewById(R.id.win_Tab_Pay_QuDao_TV_PayMoneySum);
				// The amount is the stored TC_PayMoney text as-is, with no numeric formatting,
				// followed by the unit suffix.
				cT4.setText(li2.get("TC_PayMoney").toString() + " 元");
			}

		}

	}

}
