/*
 * Shows a settings screen as a list and lets the user change some entries through dialogs. Every
 * row comes from a JSON array stored in shared preferences; LoadTaoCan turns each entry into a map
 * and fills in its current value from paired preference keys. A row's "List_DoClassName" decides
 * both how its value is computed and which dialog a tap opens. Each dialog writes preferences,
 * commits them, and calls LoadTaoCan again, so the list is rebuilt from storage after every
 * change. All of this goes through static fields that only work after onCreate has run.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_Tab_Setting;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.ocx.PSAlertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class h9_win_Setting extends Activity {
	
	// These statics are shared by every static method here; onCreate assigns context and the list
	// view, and setAdapter assigns the adapter.
	static ListView listView1_paytaocan;
	static h9_adp_Tab_Setting adapter;
	static Context context;

	TextView textView1;

	// Offers three auto-answer options plus a back button and stores the index chosen under
	// "USET_AutoAnswerType". This method does not change the on/off flag "USET_AutoAnswer".
	public static void Do_Change_AutoAnswer() {
		String jsl = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Setting_AutoAnswer", "");
		// The stored value must have at least three "⊕"-separated fields, and the third field must
		// hold at least three "|"-separated option names. Example: "true⊕1⊕A|B|C" gives labels A,
		// B and C.
		String[] jls = jsl.split("⊕");

		String sn = jls[2];
		String[] sns = sn.split("[|]");

		PSAlertView
				.showAlertView(
						context,
						"请选择",
						"方案1适合4.2+系统；\n方案2适合4.0~4.2系统；\n方案3适合4.0以下的系统手机。\n注意：\n您的手机可能使用下面三种方案都无法正常自动接听（例如来电即自动挂断、自动静音等异常），则请关闭自动接听功能以免影响正常使用！",
						sns[0],
						new PSAlertView.OnAlertViewClickListener() {
							// The first label is the main button and stores index 0; the buttons
							// in the array store 1 and 2, in that order. LoadTaoCan uses the same
							// index to pick the label it shows.
							@Override
							public void OnAlertViewClick() {
								h9_cs_SharedPre.Prs_Set_Int(context,
										"USET_AutoAnswerType", 0);
								h9_cs_SharedPre.commit(context);
								// Rebuilds the whole list from preferences so the row's
								// description shows the new choice.
								LoadTaoCan();

							}
						}, new String[] { sns[1], sns[2], "返回" },
						new PSAlertView.OnAlertViewClickListener[] {
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
										h9_cs_SharedPre.Prs_Set_Int(context,
												"USET_AutoAnswerType", 1);
										h9_cs_SharedPre.commit(context);
										LoadTaoCan();
									}
								},
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
										h9_cs_SharedPre.Prs_Set_Int(context,
												"USET_AutoAnswerType", 2);
										h9_cs_SharedPre.commit(context);
										LoadTaoCan();
									}
								},
								new PSAlertView.OnAlertViewClickListener() {
									// The back button writes nothing, so the stored choice stays
									// as it was.
									@Override
									public void OnAlertViewClick() {
									}
								} }, false).show();
	}
	// Same pattern as the auto-answer dialog, but with four options, so the third field of
	// "APPSP_Setting_UseSip" needs at least four "|"-separated names. The chosen index 0 to 3 goes
	// to "USET_UseSipType".
	public static void Do_Change_SipSet() {
		String jsl = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_Setting_UseSip", "");
		String[] jls = jsl.split("⊕");

		String sn = jls[2];
		String[] sns = sn.split("[|]");

		PSAlertView
				.showAlertView(
						context,
						"请选择",
						"推荐WIFI和4G时选择直拨",
						sns[0],
						new PSAlertView.OnAlertViewClickListener() {
							@Override
							public void OnAlertViewClick() {
								h9_cs_SharedPre.Prs_Set_Int(context,
										"USET_UseSipType", 0);
								// Picking any option also sets "USET_SipSet" to true, and
								// LoadTaoCan reads that flag to show the row as on.
								h9_cs_SharedPre.Prs_Set_Bollean(context,
										"USET_SipSet", true);
								h9_cs_SharedPre.commit(context);
								LoadTaoCan();
							}
						},
						new String[] { sns[1], sns[2], sns[3], "返回" },
						new PSAlertView.OnAlertViewClickListener[] {
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
										h9_cs_SharedPre.Prs_Set_Int(context,
												"USET_UseSipType", 1);
										h9_cs_SharedPre.Prs_Set_Bollean(context,
												"USET_SipSet", true);
										h9_cs_SharedPre.commit(context);
										LoadTaoCan();
									}
								},
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
										h9_cs_SharedPre.Prs_Set_Int(context,
												"USET_UseSipType", 2);
										h9_cs_SharedPre.Prs_Set_Bollean(context,
												"USET_SipSet", true);
										h9_cs_SharedPre.commit(context);
										LoadTaoCan();
									}
								},
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
										h9_cs_SharedPre.Prs_Set_Int(context,
												"USET_UseSipType", 3);
										h9_cs_SharedPre.Prs_Set_Bollean(context,
												"USET_SipSet", true);
										h9_cs_SharedPre.commit(context);
										LoadTaoCan();
									}
								},
								new PSAlertView.OnAlertViewClickListener() {
									@Override
									public void OnAlertViewClick() {
									}
								} }, false).show();
	}
	// Edits the area code in a text dialog that starts from the stored value; cancel writes
	// nothing.
	public static void Do_Set_QuHao() {
		String qh = h9_cs_SharedPre.Prs_Get_String(context, "USET_QuHao", "");
		LayoutInflater factory = LayoutInflater.from(context);
		final View textEntryView = factory.inflate(
				R.layout.h9_view_alertquhao, null);
		final EditText ipet = (EditText) textEntryView
				.findViewById(R.id.editText0);
		ipet.setText(qh);
		new AlertDialog.Builder(context)
				.setTitle("本地区号")
				.setView(textEntryView)
				.setPositiveButton("确定",
						new AlertDialog.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String mail_ad = ipet.getText().toString();
								// Either way the field's text is what gets stored, so submitting
								// an empty field clears the code, and LoadTaoCan then shows the
								// "not set" state.
								if (!mail_ad.equals("")) {
									h9_cs_SharedPre.Prs_Set_String(context,
											"USET_QuHao", mail_ad);
								} else {
									h9_cs_SharedPre.Prs_Set_String(context,
											"USET_QuHao", "");
								}
								h9_cs_SharedPre.commit(context);
								LoadTaoCan();

							}
						})
				.setNegativeButton("取消",
						new AlertDialog.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create().show();
	}
	// Rebuilds the rows from the JSON in "APPSP_List_Set". Each map keeps the entry's name,
	// preference name, icon, color and dispatch name, and adds a value style, a value "0"/"1" and
	// a description.
	static void LoadTaoCan() 
	{
		String El_Show = h9_cs_SharedPre.Prs_Get_String(context,
				"APPSP_List_Set", "");

		List list = new ArrayList();

		try {
			Map map;
			String DoClassName;
			// An empty or malformed string throws here, before any row is added, so the list stays
			// empty and the old adapter is kept.
			JSONArray jsonArr = new JSONArray(El_Show);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonArr.get(i);
				if (jsonObj.getString("List_DoSPName").equals("USET_SipSet")) {
				}
				DoClassName = jsonObj.getString("List_DoClassName");
				map = new HashMap();
				map.put("List_Name", jsonObj.getString("List_Name"));
				map.put("List_DoSPName", jsonObj.getString("List_DoSPName"));
				map.put("List_ICO", jsonObj.getString("List_ICO"));
				map.put("List_NameColor", jsonObj.getString("List_NameColor"));
				map.put("List_DoClassName", DoClassName);
				
			

				// Area-code row: with no code stored it shows "0" and a prompt. With a code
				// stored, the value follows the add-area-code setting and the description shows
				// the code.
				if (DoClassName.equals("Do_Set_QuHao")) {
					map.put("List_ValueStyle", "bollean");
					String qh = h9_cs_SharedPre.Prs_Get_String(context,
							"USET_QuHao", "");
					if (qh.equals("")) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "建议设置");
					} else {
						// Two-level default: the "APPSP_" string gives the default, and a boolean
						// saved under the matching "USET_" key overrides it. Example: if
						// "APPSP_AddQH" is missing it reads as "true", but a stored "USET_AddQH"
						// of false still gives "0".
						boolean add_q_h = false;
						String stadd_q_h = h9_cs_SharedPre.Prs_Get_String(
								context, "APPSP_AddQH", "true");
						if (stadd_q_h.equals("true")) {
							add_q_h = true;
						} else {
							add_q_h = false;
						}
						add_q_h = h9_cs_SharedPre.Prs_Get_Bollean(context,
								"USET_AddQH", add_q_h);
						if (add_q_h) {
							map.put("List_ValueTXT", "1");
						} else {
							map.put("List_ValueTXT", "0");
						}
						map.put("List_DecTXT", qh);
					}
				} else if (DoClassName.equals("Do_Set_ShowSelfNumber")) {
					map.put("List_ValueStyle", "bollean");
					// Only "2" in "APPSP_CallDefIsTC" makes the default false; any other value,
					// including the fallback "1", makes it true.
					boolean isSelfnu = true;
					String IsIp = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_CallDefIsTC", "1");
					if (IsIp.equals("2")) {
						isSelfnu = false;
					} else {
						isSelfnu = true;
					}
					isSelfnu = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_ShowSelfNumber", isSelfnu);
					if (!isSelfnu) {
						map.put("List_ValueTXT", "0");
					} else {
						map.put("List_ValueTXT", "1");
					}
					map.put("List_DecTXT", "");
				} else if (DoClassName.equals("Do_Change_IPCALL")) {
					map.put("List_ValueStyle", "bollean");
					boolean isIpc = true;
					isIpc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_IPCall", isIpc);
					if (!isIpc) {
						map.put("List_ValueTXT", "0");
					} else {
						map.put("List_ValueTXT", "1");
					}
					map.put("List_DecTXT", "");
				} else if (DoClassName.equals("Do_Change_RecvieOutCall")) {
					map.put("List_ValueStyle", "bollean");
					boolean isrivc = false;
					String stisrivc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_RecvieOutCall", "true");
					if (stisrivc.equals("true")) {
						isrivc = true;
					} else {
						isrivc = false;
					}
					isrivc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_RecvieOutCall", isrivc);
					if (!isrivc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				} else if (DoClassName.equals("Do_Change_AutoAnswer")) {
					map.put("List_ValueStyle", "bollean");
					String jsl = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_Setting_AutoAnswer", "");
					// Reads the same three-field format as Do_Change_AutoAnswer: the default
					// switch, the default option index, and the option names.
					String[] jls = jsl.split("⊕");
					boolean issip = true;
					if (jls[0].equals("false")) {
						issip = false;
					} else {
						issip = true;
					}
					issip = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_AutoAnswer", issip);

					// The stored or default index is used directly as a position in the name list,
					// so it must be lower than the number of names.
					int def = Integer.parseInt(jls[1]);
					int Now = h9_cs_SharedPre.Prs_Get_Int(context,
							"USET_AutoAnswerType", def);

					String sn = jls[2];
					String[] sns = sn.split("[|]");
					String tsn = sns[Now];
					// Long labels are shortened to six characters plus "...". For example, a
					// 10-character name is shown as 9 characters.
					if (tsn.length() > 8) {
						tsn = tsn.substring(0, 6) + "...";
					}

					// With auto-answer off, the description shows a fixed text instead of the
					// option name.
					if (!issip) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "已关闭");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", tsn);
					}
				}else if (DoClassName.equals("Do_Change_CallYesNo")) {
					map.put("List_ValueStyle", "bollean");
					boolean Ipc = false;
					String stipc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_CallYN", "false");
					if (stipc.equals("true")) {
						Ipc = true;
					} else {
						Ipc = false;
					}
					Ipc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_CallYN", Ipc);
					if (!Ipc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				}  else if (DoClassName.equals("Do_Change_UseSip")) {
					map.put("List_ValueStyle", "bollean");
					
					String jsl = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_Setting_UseSip", "");
					String[] jls = jsl.split("⊕");
					boolean issip = true;
					if (jls[0].equals("false")) {
						issip = false;
					} else {
						issip = true;
					}
					issip = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_SipSet", issip);

					int def = Integer.parseInt(jls[1]);
					int Now = h9_cs_SharedPre.Prs_Get_Int(context,
							"USET_UseSipType", def);

					String sn = jls[2];
					String[] sns = sn.split("[|]");
					String tsn = sns[Now];
					if (tsn.length() > 8) {
						tsn = tsn.substring(0, 3) + "...";
					}

					if (!issip) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				} else if (DoClassName.equals("Do_Change_CallYesNo")) {
					map.put("List_ValueStyle", "bollean");
					boolean Ipc = false;
					String stipc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_CallYN", "false");
					if (stipc.equals("true")) {
						Ipc = true;
					} else {
						Ipc = false;
					}
					Ipc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_CallYN", Ipc);
					if (!Ipc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				}else if (DoClassName.equals("Do_Change_PlayWaitMusic")) {
					map.put("List_ValueStyle", "bollean");
					boolean Ipc = true;
					String stipc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_PlayCM", "true");
					if (stipc.equals("true")) {
						Ipc = true;
					} else {
						Ipc = false;
					}
					Ipc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_PlayCM", Ipc);
					if (!Ipc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				} else if (DoClassName.equals("Do_Change_ShowGSD")) {
					map.put("List_ValueStyle", "bollean");
					boolean Ipc = false;
					String stipc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_ShowGSD", "false");
					if (stipc.equals("true")) {
						Ipc = true;
					} else {
						Ipc = false;
					}
					Ipc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_ShowGSD", Ipc);
					// This row's description changes with the switch: one fixed text when off,
					// another when on.
					if (!Ipc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "已关闭");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "若卡顿请关闭");
					}
				} else if (DoClassName.equals("Do_Change_AutoRefreshYue")) {
					map.put("List_ValueStyle", "bollean");
					boolean Ipc = false;
					String stipc = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_ARYUE", "true");
					if (stipc.equals("true")) {
						Ipc = true;
					} else {
						Ipc = false;
					}
					Ipc = h9_cs_SharedPre.Prs_Get_Bollean(context,
							"USET_ARYUE", Ipc);
					if (!Ipc) {
						map.put("List_ValueTXT", "0");
						map.put("List_DecTXT", "");
					} else {
						map.put("List_ValueTXT", "1");
						map.put("List_DecTXT", "");
					}
				} else {
					map.put("List_ValueStyle", "");
					map.put("List_ValueTXT", "");
					map.put("List_DecTXT", "");
				}
				list.add(map);
			}
		} catch (JSONException ex) {

		}
		// Keeps the existing adapter when nothing was parsed. A JSONException thrown part way
		// keeps the rows already built, and they are shown.
		if (list.size() > 0) {
			setAdapter(list);
		}
	}
	// Makes a new adapter on every reload and attaches the click listener again, replacing the
	// earlier one.
	private static void setAdapter(List list) {
		adapter = new h9_adp_Tab_Setting(context, list);
		listView1_paytaocan.setAdapter(adapter);

		listView1_paytaocan
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView parent, View view,
							int position, long id) {

						@SuppressWarnings("rawtypes")
						Map map = (Map) adapter.getItem(position);
						String DoClass = map.get("List_DoClassName").toString();
						// Only the area-code, auto-answer and SIP rows open a dialog; taps on the
						// other listed names, or on unknown names, do nothing.
						if (DoClass.equals("Do_Set_QuHao")) {
							Do_Set_QuHao();
						} else if (DoClass.equals("Do_Change_RecvieOutCall")) {
						} else if (DoClass.equals("Do_Change_AutoAnswer")) {
							Do_Change_AutoAnswer();
						} else if (DoClass.equals("Do_Change_UseSip")) {
							Do_Change_SipSet();
						} else if (DoClass.equals("Do_Change_CallYesNo")) {
						} else if (DoClass.equals("Do_Change_PlayWaitMusic")) {
						} else if (DoClass.equals("Do_Change_ShowGSD")) {
						} else if (DoClass.equals("Do_Change_AutoRefreshYue")) {
						} else {

						}
					}
				});
	}
	// Closes the screen. It takes a View, so it can be used as a click handler.
	public void NavDo_GoBack(View v) {
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_setting);
		// Must run before any static method uses context, because they all read preferences and
		// build dialogs through it.
		context = this;
		
		listView1_paytaocan = (ListView) findViewById(R.id.h9_ui_listview_tctlist);
		h9_application myApp = (h9_application) this.getApplication();
		
		TextView h9_div_nav_Title_TXT = (TextView) findViewById(R.id.h9_div_nav_Title_TXT);
		h9_div_nav_Title_TXT.setTypeface(myApp.getFAFONT());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume makes the list match preferences that were changed while the
		// screen was hidden. It also fills the list the first time the screen is shown.
		LoadTaoCan();
	}
}
