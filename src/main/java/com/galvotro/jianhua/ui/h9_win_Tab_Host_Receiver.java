/*
 * Routes app broadcasts to the tab host activity it is built with. One action toggles which footer
 * bar is visible, one finishes the host, one reloads the host's top text, and two place SIP calls
 * through the host's service. A dial request first cleans the number and strips the configured
 * prefixes. It then either calls directly with a caller-ID prefix, or re-broadcasts the cleaned
 * number under the home-call action, whose branch is also in this method. Every exception inside
 * the handler is caught and ignored.
 */
package com.galvotro.jianhua.ui;

import android.content.BroadcastReceiver;
import android.view.View;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_callout;
import com.galvotro.jianhua.sip0000api.SipProfile;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;
import com.galvotro.jianhua.sip0000utils.AccountListUtils;

class h9_win_Tab_Host_Receiver extends BroadcastReceiver {
	/**
	 * The activity whose service, footer views, toast and finish are driven by the broadcasts; it
	 * is set once, at construction.
	 */
	final h9_win_Tab_Host host;

	h9_win_Tab_Host_Receiver( h9_win_Tab_Host host) {
		this.host = host;
	}

	@Override
	public void onReceive( android.content.Context context, android.content.Intent intent) {
		try {
			String action = intent.getAction();
			// Actions are compared one at a time; an intent with no action throws here, and the
			// outer catch drops the broadcast silently.
			if (!action.equals("com.galvotro.jianhua.callsip_TabDo_Input")) {
				action = intent.getAction();
				if (!action.equals("com.galvotro.jianhua.finish")) {
					action = intent.getAction();
					if (!action.equals("com.galvotro.jianhua.callsip")) {
						action = intent.getAction();
						if (action.equals("com.galvotro.jianhua.callsiphome")) {
							// Only the first profile returned is used; with no profiles, get(0)
							// throws and the outer catch drops the broadcast.
							int accountId = (int) SipProfile.getAllProfiles(context, false, new String[]{"id", "acc_id", "active", "display_name", "wizard"}).get(0).id;
							// The call goes ahead only when the account's status label equals this
							// fixed text; otherwise the host shows a toast.
							if (AccountListUtils.getAccountDisplay(context, accountId).statusLabel.equals("在线")) {
								String callNumber = intent.getStringExtra("callnumber");
								// Country codes and formatting are removed anywhere in the string,
								// e.g. "+86 138-0013(8000)" becomes "13800138000"; a missing
								// callnumber extra throws and is swallowed.
								String number = callNumber.replace("+86", "");
								number = number.replace("+0086", "");
								number = number.replace(" ", "");
								number = number.replace("-", "");
								number = number.replace("(", "");
								number = number.replace(")", "");
								number = number.replace("%20", "");
								String callInPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipCallInQZ", "");
								// The "---" marker makes the replace act only on a prefix at the
								// very start: with prefix "9", "---9013" becomes "013", while
								// "---1390" keeps its 9 and just loses the marker. Hyphens were
								// removed above, so the marker cannot clash with the number.
								number = ("---" + number);
								number = number.replace(("---" + callInPrefix), "");
								number = number.replace("---", "");
								String homePrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipHomeQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + homePrefix), "");
								number = number.replace("---", "");
								String tcPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipTCQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + tcPrefix), "");
								number = number.replace("---", "");
								String ycPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipYCQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + ycPrefix), "");
								number = number.replace("---", "");
								// Home calls dial the home prefix plus the stripped number, with
								// the video option set.
								String dialString = new StringBuilder().append(homePrefix).append(number).toString();
								android.os.Bundle options = new android.os.Bundle();
								options.putBoolean("opt_call_video", true);
								try {
									this.host.service.makeCallWithOptions(dialString, accountId, options);
								} catch (Exception e) {
									// When the home call throws, a retry is made only in call mode
									// 2; any other mode ends here.
									try {
										if (h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_SipTXLonlineCallMoede", 1) != 2) {
											return;
										} else {
											// Repeats the cleanup on the original extra, which
											// yields the same number computed above.
											String strippedNumber = callNumber.replace("+86", "");
											strippedNumber = strippedNumber.replace("+0086", "");
											strippedNumber = strippedNumber.replace(" ", "");
											strippedNumber = strippedNumber.replace("-", "");
											strippedNumber = strippedNumber.replace("(", "");
											strippedNumber = strippedNumber.replace(")", "");
											strippedNumber = strippedNumber.replace("%20", "");
											strippedNumber = ("---" + strippedNumber);
											strippedNumber = strippedNumber.replace(("---" + callInPrefix), "");
											strippedNumber = strippedNumber.replace("---", "");
											strippedNumber = ("---" + strippedNumber);
											strippedNumber = strippedNumber.replace(("---" + homePrefix), "");
											strippedNumber = strippedNumber.replace("---", "");
											String retryNumber = ("---" + strippedNumber);
											retryNumber = retryNumber.replace(("---" + tcPrefix), "");
											retryNumber = retryNumber.replace("---", "");
											retryNumber = ("---" + retryNumber);
											retryNumber = retryNumber.replace(("---" + ycPrefix), "");
											retryNumber = retryNumber.replace("---", "");
											int callType;
											// Call type is 2 only when the stored setting is
											// exactly "2". It only picks the default for the
											// show-self-number flag: true for type 1, false for
											// type 2.
											if (!h9_cs_SharedPre.Prs_Get_String(context, "APPSP_CallDefIsTC", "1").equals("2")) {
												callType = 1;
											} else {
												callType = 2;
											}
											Boolean showSelfNumber;
											if (callType != 1) {
												showSelfNumber = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", Boolean.valueOf(false));
											} else {
												showSelfNumber = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", Boolean.valueOf(true));
											}
											// A set flag dials with the TC prefix, an unset one
											// with the YC prefix.
											if (!showSelfNumber.booleanValue()) {
												dialString = new StringBuilder().append(ycPrefix).append(retryNumber).toString();
											} else {
												dialString = new StringBuilder().append(tcPrefix).append(retryNumber).toString();
											}
											this.host.service.makeCallWithOptions(dialString, accountId, options);
											return;
										}
									} catch (Exception e1) {
										// A failed retry is dropped without notice.
										return;
									}
								}
							} else {
								this.host.Show_Toast("账户未上线，请先保持在线状态！");
							}
						} else if (action.equals("com.galvotro.jianhua.callsip_TabDo_TopSCtxt")) {
							this.host.Reload_ZiMu();
						}
					} else {
						// Dial request; it uses the same first-profile and online checks as the
						// home-call branch.
						int accountId = (int) SipProfile.getAllProfiles(context, false, new String[]{"id", "acc_id", "active", "display_name", "wizard"}).get(0).id;
						if (AccountListUtils.getAccountDisplay(context, accountId).statusLabel.equals("在线")) {
							String number = intent.getStringExtra("callnumber");
							number = number.replace("+86", "");
							number = number.replace("+0086", "");
							number = number.replace(" ", "");
							number = number.replace("-", "");
							number = number.replace("(", "");
							number = number.replace(")", "");
							number = number.replace("%20", "");
							String callInPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipCallInQZ", "");
							number = ("---" + number);
							number = number.replace(("---" + callInPrefix), "");
							number = number.replace("---", "");
							String homePrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipHomeQZ", "");
							number = ("---" + number);
							number = number.replace(("---" + homePrefix), "");
							number = number.replace("---", "");
							String tcPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipTCQZ", "");
							number = ("---" + number);
							number = number.replace(("---" + tcPrefix), "");
							number = number.replace("---", "");
							String ycPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipYCQZ", "");
							number = ("---" + number);
							number = number.replace(("---" + ycPrefix), "");
							number = number.replace("---", "");
							// The mode defaults to 1. In modes 0 and 2, the home-call route is
							// taken only when Sip_HJisOL returns true for the number; any other
							// mode, or a false result, dials directly. Mode 1 always dials
							// directly, since short-circuiting skips the Sip_HJisOL check.
							int callMode = h9_cs_SharedPre.Prs_Get_Int(context, "APPSP_SipTXLonlineCallMoede", 1);
							if (((callMode != 0) && (callMode != 2)) || (!SipAccount.Sip_HJisOL(context, number))) {
								int callType;
								// Same prefix choice as the retry path in the home-call branch.
								if (!h9_cs_SharedPre.Prs_Get_String(context, "APPSP_CallDefIsTC", "1").equals("2")) {
									callType = 1;
								} else {
									callType = 2;
								}
								Boolean showSelfNumber;
								if (callType != 1) {
									showSelfNumber = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", false);
								} else {
									showSelfNumber = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", true);
								}
								String dialString;
								if (!showSelfNumber) {
									dialString = new StringBuilder().append(ycPrefix).append(number).toString();
								} else {
									dialString = new StringBuilder().append(tcPrefix).append(number).toString();
								}
								android.os.Bundle options = new android.os.Bundle();
								options.putBoolean("opt_call_video", true);
								// Only RemoteException is handled here; other exceptions reach the
								// outer catch.
								try {
									this.host.service.makeCallWithOptions(dialString, accountId, options);
								} catch (android.os.RemoteException e) {
									e.printStackTrace();
									// On a remote failure, the same dial string goes to the
									// callback callout, but only when the error-callback setting
									// is the string "true".
									String errorCallback = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPErrorCB", "false");
									if (errorCallback.equals("true")) {
										h9_cs_callout.CallOut_CB_NoAlert(context, "", dialString, 0, true);
									}
								}
							} else {
								// Re-broadcasts the cleaned number as a home call; that branch
								// strips prefixes again and adds the home prefix.
								android.content.Intent homeIntent = new android.content.Intent();
								homeIntent.setAction("com.galvotro.jianhua.callsiphome");
								homeIntent.putExtra("callnumber", number);
								context.sendBroadcast(homeIntent);
							}
						} else {
							// Account not online: without the error-callback setting nothing
							// happens; with it, the cleaned number goes to the callback callout
							// with no caller-ID prefix.
							if (h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_SiPErrorCB", "false").equals("true")) {
								String number = intent.getStringExtra("callnumber");
								number = number.replace("+86", "");
								number = number.replace("+0086", "");
								number = number.replace(" ", "");
								number = number.replace("-", "");
								number = number.replace("(", "");
								number = number.replace(")", "");
								number = number.replace("%20", "");
								String callInPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipCallInQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + callInPrefix), "");
								number = number.replace("---", "");
								String homePrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipHomeQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + homePrefix), "");
								number = number.replace("---", "");
								String tcPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipTCQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + tcPrefix), "");
								number = number.replace("---", "");
								String ycPrefix = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_Setting_UseSipYCQZ", "");
								number = ("---" + number);
								number = number.replace(("---" + ycPrefix), "");
								number = number.replace("---", "");
								h9_cs_callout.CallOut_CB_NoAlert(context, "", number, 0, true);
							}
						}
					}
				} else {
					this.host.finish();
				}
			} else {
				// Footer toggle: any sentTXT other than "0" shows the tab bar and hides the call
				// bar, and "0" does the reverse; a missing extra throws and is swallowed.
				String sentText = intent.getStringExtra("sentTXT");
				if (!sentText.equals("0")) {
					this.host.myfoottab_call.setVisibility(View.INVISIBLE);
					this.host.myfoottab_tab.setVisibility(View.VISIBLE);
				} else {
					this.host.myfoottab_tab.setVisibility(View.INVISIBLE);
					this.host.myfoottab_call.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
		return;
	}
}
