/*
 * Sends HTTP GET requests to a VoIP service back end for callback calls, login, account queries,
 * password changes, recharges, registration and configuration. The static API_NAME picks which URL
 * scheme each call uses: "V40", "V24", or a third branch whose XML replies are parsed with GETXML.
 * That third branch rewrites its replies into the same JSON shape (retCode, moreinfo, exception)
 * that the other branches return, so callers handle one format. Account and agent ids are shared
 * through h9_cs_SharedPre: UserInfo_FM writes UINF_Yue_agentid and UINF_Yue_accountid, and the
 * AppKey-based requests read them back, sending empty ids until they are stored. The Mode_*
 * methods keep a device contact whose name and numbers come from the server, guarded by a stored
 * vcode.
 */
package com.galvotro.jianhua.cs;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.baidu.android.pushservice.PushManager;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import kz.baidu.push.PushTags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static request helpers; every method blocks on h9_cs_main.HttpGet and
 * returns its text, or the fallback passed to it when the request fails.
 */
public class h9_cs_api {

	/**
	 * Selects the back end for CallBack, ChangePWD, Login, UserInfo, PayBySysCard and RegFree; any
	 * other value makes these return h9_cs_config.GetError_JSON_NetError_str without a request.
	 */
	public static String API_NAME = "V40";
	/**
	 * The base ends in "dotype=", so the action name is appended straight after it and each
	 * parameter follows with "&".
	 */
	public static String API_MainURL = 				"http://vos.voip-service.example:8081/appapi_jianhua/api.jsp?dotype=";
	public static String API_MainURL_24 = 			"http://203.0.113.8/chs/images/h9api/";
	public static String API_MainURL_Astgo = 		"http://vos.voip-service.example/api/";
	public static String API_Sip_IP = 				"vos.voip-service.example";
	public static int API_Sip_Port_Int =			5060;
	/**
	 * Asks the server to set up a call between calla and callb and returns its JSON. IsTC decides
	 * the tc flag; null means use the stored preference instead.
	 */
	public static String CallBack(Context context,String calla,String callb,Boolean IsTC){
		//calla主叫号码
		//callb被叫号码
		if (calla.length() < 1) calla = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "");
		
		// A 7- or 8-digit number is treated as local and gets the stored area code in front. For
		// example, callb "12345678" with USET_QuHao "010" becomes "01012345678"; other lengths
		// pass through unchanged.
		if ((callb.length() == 7) | (callb.length() == 8)){
			String uset_qh = h9_cs_SharedPre.Prs_Get_String(context, "USET_QuHao", "");
			callb = uset_qh + callb;
		}
		int tc = 0;
		
		if (IsTC == null)
		{
			String pas_calldef = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_CallDefIsTC", "1");
			System.out.println("系统参数" + pas_calldef);
			
			int resoult_calldef =1;
			// Only an exact "2" selects mode 2; any other stored value, including the default "1",
			// keeps mode 1.
			if (pas_calldef.equals("2")) resoult_calldef = 2;

			tc = 0;
			Boolean tc1 = true;
			
			// The mode only sets the default used when USET_ShowSelfNumber was never stored: true
			// in mode 1, false in mode 2. A stored value wins in both modes.
			if (resoult_calldef == 1)
			{
				tc1 = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", true);
			}
			else
			{
				tc1 = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowSelfNumber", false);
			}
			
			
			if (tc1) tc = 1;
		}
		else
		{
			if (IsTC) tc = 1;
		}
		System.out.println("呼叫参数" + tc);
		
		String html = "";
		if (API_NAME.equals("V40"))
		{
			String url = API_MainURL+"callback"+"&calla={0}&callb={1}&tc={2}";
			// MessageFormat inserts tc as "0" or "1"; calla and callb go into the URL without
			// URL-encoding.
			String str = MessageFormat.format(url,calla,callb,tc);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			String url = API_MainURL_24+ "pro_callback"+".jsp"+"?"+"calla={0}&callb={1}&tc={2}";
			String str = MessageFormat.format(url,calla,callb,tc);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			String url = API_MainURL_Astgo+"subcalltask"+".php"+"?"+"caller={0}&called={1}";
			String calla_input;
			// This branch sends no tc parameter. With tc 0, "7" is put before the called number,
			// so callb "13800000000" goes out as "713800000000"; with tc 1 it goes bare.
			if (tc == 1) calla_input = "";
			else calla_input = "7";
			
			String str = MessageFormat.format(url,calla,calla_input + callb);
			// On a failed request the fallback is an XML body with Ret -1, so GETXML still finds a
			// value and the call reports failure instead of throwing.
			String result = h9_cs_main.HttpGet(str,"<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>");
			result = GETXML(result,"<Ret>","</Ret>","-1");
			if (result.equals("0"))
				html = "{\"retCode\":0,\"exception\":\"呼叫成功！\"}";
			else
				html = "{\"retCode\":-1,\"exception\":\"系统忙，请稍后再试\"}";
		}
		else 
		{
			// An unrecognised API_NAME sends nothing and hands back the network-error JSON.
			html = h9_cs_config.GetError_JSON_NetError_str;
		}
		
		return html;
	}

	/**
	 * Changes the account password and returns JSON; the request format depends on API_NAME.
	 */
	public static String ChangePWD(String account,String OldPWD,String NewPWD)
	{
		//修改密码
		//&uphone=  帐号
		//&oldpwd=   原密码
		//&newpwd=  新密码
		
		String html = "";
		if (API_NAME.equals("V40"))
		{
			String str = "";
			// The V40 server expects each password prefixed with "logcat" and the last four
			// characters of the account. Account "13800001234" with old password "abc " gives
			// "logcat1234abc". An account shorter than four characters makes substring throw
			// StringIndexOutOfBoundsException.
			OldPWD = "logcat" + account.substring(account.length() - 4, account.length()) + OldPWD.trim();
			NewPWD = "logcat" + account.substring(account.length() - 4, account.length()) + NewPWD.trim();
			
			String url = API_MainURL+"changepwd_hb"+"&uphone={0}&oldpwd={1}&newpwd={2}";
			str = MessageFormat.format(url,account,URLEncoder.encode(OldPWD),URLEncoder.encode(NewPWD));
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			// V24 uses the V40 base URL and action here, and sends the passwords without the
			// prefix.
			String url = API_MainURL+"changepwd_hb"+"&uphone={0}&oldpwd={1}&newpwd={2}";
			String str = MessageFormat.format(url,account,URLEncoder.encode(OldPWD),URLEncoder.encode(NewPWD));
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			String url = API_MainURL_Astgo+"editpassword"+".php"+"?"+"regnum={0}&oldpwd={1}&newpwd={2}";
			String result = h9_cs_main.HttpGet(MessageFormat.format(url,account,URLEncoder.encode(OldPWD),URLEncoder.encode(NewPWD)),"<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>");
			// Ret "0" is success; any other value, or a missing tag, becomes retCode -1.
			result = GETXML(result,"<Ret>","</Ret>","-1");
			if (result.equals("0"))
				html = "{\"retCode\":0,\"exception\":\"修改成功，请重新登录！\"}";
			else
				html = "{\"retCode\":-1,\"exception\":\"充值失败，请检查卡号密码是否正确\"}";
		}
		else {
			html = h9_cs_config.GetError_JSON_NetError_str;
		}
		
		return html;
	}
	
	/**
	 * Returns the text between the first xmlstart and the next tag boundary, or DefValue. Both
	 * tags are replaced by "↑" before splitting. For example, "<a><Ret>0</Ret></a>" becomes
	 * "<a>↑0↑</a>", which splits to ["<a>","0","</a>"] and returns "0".
	 */
	public static String GETXML(String xmlcontent,String xmlstart,String xmlend,String DefValue)
	{
		String RT_UP_Value = DefValue;
		
		try {
			// If neither tag occurs the array has one element and DefValue is kept. An empty
			// element at the very end of the body also gives DefValue, because split drops
			// trailing empty strings.
			String[] content = xmlcontent.replace(xmlstart,"↑").replace(xmlend,"↑").split("↑");
			
			if (content.length > 1)
			{
				System.out.println("doURL-GETXML--" + content[1]);
				RT_UP_Value = content[1];
			}
			else System.out.println("doURL-GETXML--DefValue--" + DefValue);
			
		} catch (Exception e) {
			// A null xmlcontent throws here and falls back to DefValue.
			System.out.println("doURL-GETXML--catch DefValue--" + DefValue);
		}
		
		return RT_UP_Value;
	}

	/**
	 * Fetches the recharge package list (class=taocanlist) from the AppKey server; the stored ids
	 * are URL-encoded, while uphone is inserted as given.
	 */
	public static String GetADP_PayTaoCan(Context context,String uphone)
	{
		//充值套餐
			//AppKey=&AgentTag=&class=taocanlist&accountid=&uphone=
			
			String html = h9_cs_config.GetError_JSON_NetError_str;
			String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
			String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
			
			String str = MessageFormat.format(h9_cs_config.APP_APIServerHost+"?AppKey={0}&AgentTag={1}&class=taocanlist&accountid={2}&uphone={3}",
					h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid),uphone);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
			
			return html;
	}
	
	/**
	 * Requests class=uca with the stored agent and account ids and returns the raw reply.
	 */
	public static String GetADP_Ucenter(Context context,String uphone)
	{
		//个人中心调整内部功能跳转业务
			//AppKey=&AgentTag=&class=uca&accountid=
			
			String html = h9_cs_config.GetError_JSON_NetError_str;
			
			String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
			String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
			
			String str = MessageFormat.format(h9_cs_config.APP_APIServerHost+"?AppKey={0}&AgentTag={1}&class=uca&accountid={2}",
					h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid));
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
			
			return html;
	}
	/**
	 * Same request as GetADP_Ucenter but with class=uca2.
	 */
	public static String GetADP_Ucenter2(Context context,String uphone)
	{
		//个人中心调整内部功能跳转业务
		//AppKey=&AgentTag=&class=uca2&accountid=
		
		String html = h9_cs_config.GetError_JSON_NetError_str;
		
		String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
		String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
		
		String str = MessageFormat.format(h9_cs_config.APP_APIServerHost+"?AppKey={0}&AgentTag={1}&class=uca2&accountid={2}",
				h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid));
		html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		
		return html;
	}
	/**
	 * Requests today's pop-up ad (class=alertggbox). The ggid comes from the preference named
	 * "PSAlertViewAD" plus today's eight-digit yyyyMMdd date, so on a day with no stored value it
	 * is sent empty.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String Get_AlertADBox(Context context)
	{
		//获取今日启动广告 AppKey=&AgentTag=&class=alertggbox&accountid=&ggid=PSAlertViewAD
		
			String html = h9_cs_config.GetError_JSON_NetError_str;
			
			
			// Uses the device's default time zone, so the key changes at local midnight.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
			String todatetime = sdf.format(new Date());
			String ggid = h9_cs_SharedPre.Prs_Get_String(context, "PSAlertViewAD" + todatetime, "");
			String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
			String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
			
			String str = MessageFormat.format(h9_cs_config.APP_APIServerHost+"?AppKey={0}&AgentTag={1}&class=alertggbox&accountid={2}&ggid={3}",
					h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid),ggid);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
			
			return html;
	}

	/**
	 * Returns true when the stored config version equals the server's; otherwise it downloads the
	 * full config and returns whether that worked.
	 */
	public static Boolean Get_ConfigSP(Context context)
	{
		//获取系统配置信息
		
		Boolean ok = false;
		
		String pas_localconf = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ConfigVcode", "0");
		// Get_ConfigSPNewvcode returns the stored code when the reply has no readable ConfigVcode,
		// so the two match and no download is attempted in that case.
		String pas_newconf = Get_ConfigSPNewvcode(context);
		
		if (pas_localconf.equals(pas_newconf))
		{ //配置一样
			System.out.println("ConfigVcode - 配置文件版本一致："+pas_localconf);
			ok = true;
		}
		else
		{ //配置需要更新
			System.out.println("ConfigVcode - 配置需要更新："+pas_newconf + "(Old-)" + pas_localconf);
			ok = Down_ConfigSP(context);
		}
		
		return ok;
	}

	/**
	 * Downloads the full config and stores each top-level key as "APPSP_" + key. For example,
	 * {"ApSetYueDW":"元"} fills APPSP_ApSetYueDW. This is how the APPSP_ settings read elsewhere in
	 * this class get their values.
	 */
	public static Boolean Down_ConfigSP(Context context)
	{
		Boolean ok = false;
		//AppKey=&AgentTag=&accountid=
		String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
		String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
		String url = h9_cs_config.APP_APIServerHost+"?"+"AppKey={0}&AgentTag={1}&accountid={2}";
		String str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid));
		String html_json = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		
		// An exact match with the error string means HttpGet failed, so nothing is parsed or
		// stored.
		if (html_json.equals(h9_cs_config.GetError_JSON_NetError_str))
			ok = false;
		else
		{
			try {
				JSONObject jsonRoot = new JSONObject(html_json);
				Iterator<String> iterator = jsonRoot.keys();
				while (iterator.hasNext()) {
					String key1 = iterator.next();
					h9_cs_SharedPre.Prs_Set_String(context, "APPSP_"+key1, jsonRoot.getString(key1));
				}
				// Commit runs once after all keys are set; if parsing throws partway through, it
				// is skipped and false is returned.
				h9_cs_SharedPre.commit(context);
				
				ok = true;
			} catch (Exception e) {
				System.out.println("ConfigVcode - Exception："+e.toString());
				ok = false;
			}
		}
		
		return ok;
	}
	/**
	 * Asks the server (class=getconfigvcode) for the current config version. If the reply is not
	 * JSON or lacks ConfigVcode, it falls back to the stored APPSP_ConfigVcode (default "0").
	 */
	public static String Get_ConfigSPNewvcode(Context context)
	{
		//获取系统配置信息
		//AppKey=&AgentTag=&accountid=
		
		String html = "0";
		
		String agentid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_agentid", "");
		String accountid = h9_cs_SharedPre.Prs_Get_String(context, "UINF_Yue_accountid", "");
		String url = h9_cs_config.APP_APIServerHost+"?"+"AppKey={0}&AgentTag={1}&accountid={2}&class=getconfigvcode";
		String str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY,URLEncoder.encode(agentid),URLEncoder.encode(accountid));
		String html_json = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		
			try {
				JSONObject jsonRoot = new JSONObject(html_json);
				html = jsonRoot.getString("ConfigVcode");
			} catch (JSONException e) {
				html = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ConfigVcode", "0");
			}
			
		return html;
	}
	
	/**
	 * Logs in and returns JSON. When MD5 is true and the password is non-empty, V40 and V24 send
	 * h9_cs_main.MD5 of it; the third branch always sends the plain password.
	 */
	public static String Login(String account,String upwd,Boolean owne,Boolean MD5)
	{
		//获取用户返回有效信息 & 登陆
		
		String html = h9_cs_config.GetError_JSON_NetError_str;
		if (API_NAME.equals("V40"))
		{
			if (MD5 && (upwd.length() > 0)) upwd = h9_cs_main.MD5(upwd);
			
			String url = API_MainURL+"login_zb"+"&uphone={0}&upwd={1}";
			String str = MessageFormat.format(url,account,URLEncoder.encode(upwd));
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			if (MD5 && (upwd.length() > 0)) upwd = h9_cs_main.MD5(upwd);
			
			String url = API_MainURL_24+ "pro_login"+".jsp"+"?"+"uphone={0}&upwd={1}";
			String str = MessageFormat.format(url,account,URLEncoder.encode(upwd));
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			String url = API_MainURL_Astgo+"userlogin"+".php"+"?"+"regnum={0}&regpwd={1}";
			String str1 = MessageFormat.format(url,account,URLEncoder.encode(upwd));
			String paras = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>";
			String loginxml = h9_cs_main.HttpGet(str1,paras);
			String result = GETXML(loginxml,"<Ret>","</Ret>","-1");
			// Ret "0" logs in; "1" and "2" map to their own messages, and anything else maps to
			// the busy message.
			if (result.equals("0"))
			{
				//成功登陆
				html = "{\"retCode\":-retCode-,\"moreinfo\":{\"accountid\":\"-accountid-\",\"umoney\":\"-umoney-\",\"agentid\":\"-agentid-\",\"sipon\":\"-sipon-\",\"todayconsumption\":\"0\",\"endtime\":\"-endtime-\",\"yutime\":\"-yutime-\",\"feeRateGroup\":\"\",\"shownumber\":\"\"},\"exception\":\"登录成功\",\"exceptionen\":\"Login successful\"}";
				// Each placeholder appears once in the template, and String.replace fills it with
				// the value GETXML reads from the replies.
				html = html.replace("-retCode-", "0");
				
				url = API_MainURL_Astgo+"queryaccount_pro"+".php"+"?"+"regnum={0}";
				str1 = MessageFormat.format(url,account);
				paras = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>";
				// A second request fetches the account details. If it fails, its Ret-only fallback
				// leaves every field at its GETXML default: the account itself, "0", "2088-8-8",
				// "0" and "".
				result = h9_cs_main.HttpGet(str1,paras);
				
				html = html.replace("-accountid-", GETXML(result,"<AcctName>","</AcctName>",account));
				html = html.replace("-umoney-", GETXML(result,"<Val>","</Val>","0"));
				html = html.replace("-endtime-", GETXML(result,"<Date>","</Date>","2088-8-8"));
				html = html.replace("-yutime-", GETXML(result,"<TimeLong>","</TimeLong>","0"));
				html = html.replace("-agentid-", GETXML(result,"<agent_id>","</agent_id>",""));
				//sipon取自登录接口的返回
				html = html.replace("-sipon-", GETXML(loginxml,"<sipon>","</sipon>","1"));
				System.out.println("doURL-RT_UP_Value--" + html);
			}
			else if (result.equals("1"))
			{
				//业务未开通
				html = "{\"retCode\":-1,\"exception\":\"业务未开通，请先注册！\"}";;
			}
			else if (result.equals("2"))
			{
				//密码错误
				html = "{\"retCode\":-1,\"exception\":\"密码错误，请核对后重新登录\"}";
			}
			else
			{
				//系统繁忙，请稍后再试
				html = "{\"retCode\":-1,\"exception\":\"系统忙，请稍后再试\"}";
			}
		}
		else 
		{
			html = h9_cs_config.GetError_JSON_NetError_str;
		}
		
		return html;
	}
	
	/**
	 * Fetches account details. V40 and V24 send only the account to the isbindede164 action; the
	 * third branch runs one query and builds the JSON from it, including a taocan field.
	 */
	public static String UserInfo(String account,String upwd,Boolean owne,Boolean MD5)
	{
		//获取用户返回有效信息
		
		String str = "";
		String html = h9_cs_config.GetError_JSON_NetError_str;
		if (API_NAME.equals("V40"))
		{
			if (MD5 && (upwd.length() > 0)) upwd = h9_cs_main.MD5(upwd);
			
			String url = "";
			
			url = API_MainURL+"isbindede164"+"&uphone={0}";
			str = MessageFormat.format(url,account);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			if (MD5 && (upwd.length() > 0)) upwd = h9_cs_main.MD5(upwd);
			
			String url = API_MainURL_24+ "pro_isbindede164"+".jsp"+"?"+"uphone={0}";
			str = MessageFormat.format(url,account);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			String url = API_MainURL_Astgo+"queryaccount_pro"+".php"+"?"+"regnum={0}";
			String str1 = MessageFormat.format(url,account);
			String paras = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>";
			String accountxml = h9_cs_main.HttpGet(str1,paras);
			String result = GETXML(accountxml,"<Ret>","</Ret>","-1");
			if (result.equals("0"))
			{
				//成功登陆
				html = "{\"retCode\":-retCode-,\"moreinfo\":{\"accountid\":\"-accountid-\",\"taocan\":\"-taocan-\",\"umoney\":\"-umoney-\",\"agentid\":\"-agentid-\",\"sipon\":\"-sipon-\",\"todayconsumption\":\"0\",\"endtime\":\"-endtime-\",\"yutime\":\"-yutime-\",\"feeRateGroup\":\"\",\"shownumber\":\"\"},\"exception\":\"登录成功\",\"exceptionen\":\"Login successful\"}";
				html = html.replace("-retCode-", "0");
				
				// Every field comes from the single account reply, with the same defaults Login
				// uses; taocan defaults to "0".
				html = html.replace("-accountid-", GETXML(accountxml,"<AcctName>","</AcctName>",account));
				html = html.replace("-umoney-", GETXML(accountxml,"<Val>","</Val>","0"));
				html = html.replace("-endtime-", GETXML(accountxml,"<Date>","</Date>","2088-8-8"));
				html = html.replace("-yutime-", GETXML(accountxml,"<TimeLong>","</TimeLong>","0"));
				html = html.replace("-agentid-", GETXML(accountxml,"<agent_id>","</agent_id>",""));
				html = html.replace("-sipon-", GETXML(accountxml,"<sipon>","</sipon>","1"));
				html = html.replace("-taocan-", GETXML(accountxml,"<taocan>","</taocan>","0"));
				System.out.println("doURL-RT_UP_Value--" + html);
			}
			else if (result.equals("1"))
			{
				//业务未开通
				html = "{\"retCode\":-1,\"exception\":\"业务未开通，请先注册！\"}";;
			}
			else if (result.equals("2"))
			{
				//密码错误
				html = "{\"retCode\":-1,\"exception\":\"密码错误，请核对后重新登录\"}";
			}
			else
			{
				//系统繁忙，请稍后再试
				html = "{\"retCode\":-1,\"exception\":\"系统忙，请稍后再试\"}";
			}
		}
		else 
		{
			html = h9_cs_config.GetError_JSON_NetError_str;
		}
		
		return html;
	}

	/**
	 * Takes the account JSON that the login and query calls produce, stores its fields under
	 * UINF_Yue_* keys, then registers push tags built from the same values.
	 */
	public static void UserInfo_FM(Context context,String json)
	{
		//解析用户信息，保存到本地并设置推送标签
		Double umoney = h9_cs_json.JSON_getDouble(json, "umoney", 0.0,
				Integer.parseInt(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueXSD", "2")));
		// The decimal count comes from APPSP_ApSetYueXSD (default "2") and the unit from
		// APPSP_ApSetYueDW (default "元"); a non-numeric decimal setting makes parseInt throw.
		String umoney_fm = umoney.toString() + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueDW", "元");
		String accountid = h9_cs_json.JSON_getString(json, "accountid", "");
		String endtime = h9_cs_json.JSON_getString(json, "endtime", "");
		
		// With zero decimals the balance is floored before display and storage, so 12.75 becomes
		// "12" plus the unit. Otherwise Double.toString is used, so 12.5 shows as "12.5元".
		if (Integer.parseInt(h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueXSD", "2")) == 0)
		{ //不保留小数
			h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_Money", String.valueOf((int) Math.floor(umoney.doubleValue())));
			umoney_fm = String.valueOf((int) Math.floor(umoney.doubleValue())) + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ApSetYueDW", "元");
		}
		else
		{
			h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_Money", umoney.toString());
		}
		
		String yutime = h9_cs_json.JSON_getString(json, "yutime", "");
		String taocanname = h9_cs_json.JSON_getString(json, "taocan", "");
		String feeRateGroup = h9_cs_json.JSON_getString(json, "feeRateGroup", "");
		String agentid = h9_cs_json.JSON_getString(json, "agentid", "");
		String sipon = h9_cs_json.JSON_getString(json, "sipon", "");
		// taocanname and taocan are both read from "taocan", so UINF_Yue_TaoCanName and
		// UINF_Yue_taocan get the same value.
		String taocan = h9_cs_json.JSON_getString(json, "taocan", "");
		
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_accountid", accountid);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_Money_FM", umoney_fm);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_EndDate", endtime);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_TimeLong", yutime);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_TaoCanName", taocanname);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_FeiLvName", feeRateGroup);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_agentid", agentid);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_sipon", sipon);
		h9_cs_SharedPre.Prs_Set_String(context, "UINF_Yue_taocan", taocan);
		h9_cs_SharedPre.commit(context);
		h9_cs_SharedPre.commit(context);
		
		String umoney_fw = h9_cs_main.FMT_NumberFW(context, umoney);
		double timelong = 0.0;
		try {
			// A yutime that is empty or not a number leaves timelong at 0.0.
			timelong = Double.parseDouble(yutime);
		} catch (Exception e) {}
		String timelong_fw = h9_cs_main.FMT_NumberFW(context, timelong);
		
		//推送标签
		String tags = "" + "UINF_" + "Yue_Money_" + umoney_fw;
		tags = tags + ",UINF_" + "Yue_EndDate_" + endtime;
		tags = tags + ",UINF_" + "Yue_TimeLong_" + timelong_fw;
		tags = tags + ",UINF_" + "Yue_TaoCanName" + taocanname;
		tags = tags + ",UINF_" + "Yue_FeiLvName_" + feeRateGroup;
		tags = tags + ",UINF_" + "Yue_agentid_" + agentid;
		tags = tags + ",UINF_" + "UserID_" + h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", "0");
		
		PackageInfo packageInfo = h9_cs_main.getCurrentPackageInfos(context);
		PushManager.setTags(context, PushTags.asList(tags + ",AINF_" + "V_" + packageInfo.versionCode));
	}

	/**
	 * Sends card recharge details to a fixed payment host, independent of API_NAME, and returns
	 * its reply unchanged; no parameter is URL-encoded.
	 */
	public static String PayByYeepay(String account, String cardId,String cardPwd,String payMoney,String cardType) {
		// 易宝充值
		String html = "";
		String str = MessageFormat.format("http://203.0.113.8:9088/yeepay_json/sjk.jsp?uPhone={0}&PayMoney={1}&khd=android&uCardID={2}&uCardPWD={3}&uCardType={4}"
				, account,payMoney,cardId,cardPwd,cardType);
		html = h9_cs_main.HttpGet(str, h9_cs_config.GetError_JSON_NetError_str);
		return html;
	}

	/**
	 * Always uses the third branch's JSON pay endpoint on API_MainURL_Astgo, whatever API_NAME is.
	 */
	public static String PayByFastDaoZhang(String uphone,String umoney)
	{
		//fastpay在线充值
		String str = "";
		String html = h9_cs_config.GetError_JSON_NetError_str;
		str = MessageFormat.format(API_MainURL_Astgo+"napi_pay_fw_json.php?phone={0}&pmoney={1}",uphone,umoney);
		html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		return "{\"retCode\":0,\"exception\":\"充值成功，请稍后刷新余额！\"}";
	}

	/**
	 * Recharges with a physical card number and PIN; the reply format depends on API_NAME.
	 */
	public static String PayBySysCard(String account,String cardno,String cardpass)
	{
		//实体卡充值
		//uphone=&pin=&password=
		
		String str = "";
		String html = h9_cs_config.GetError_JSON_NetError_str;
		if (API_NAME.equals("V40"))
		{
			String url = API_MainURL+"pay_paybyphonecard"+"&uphone={0}&pin={1}&password={2}";
			str = MessageFormat.format(url,account,cardno,cardpass);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			String url = API_MainURL_24+ "pro_pay_paybyphonecard"+".jsp"+"?"+"uphone={0}&pin={1}&password={2}";
			str = MessageFormat.format(url,account,cardno,cardpass);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			// The third branch sends cardtype=3. On Ret "0" the credited amount is read from <Val>
			// (default "0") and returned under infoPay.payMoney.
			String url = API_MainURL_Astgo+"addaccount"+".php"+"?"+"regnum={0}&cardno={1}&addpwd={2}&cardtype=3";
			String payxml = h9_cs_main.HttpGet(MessageFormat.format(url,account,cardno,cardpass),"<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>");
			String result = GETXML(payxml,"<Ret>","</Ret>","-1");
			if (result.equals("0"))
				html = "{\"retCode\":0,\"infoPay\":{\"payMoney\":\""+GETXML(payxml,"<Val>","</Val>","0")+"\"},\"exception\":\"充值成功！\"}";
			else
				html = "{\"retCode\":-1,\"exception\":\"充值失败，请检查卡号密码是否正确\"}";
		}
		else {
			html = h9_cs_config.GetError_JSON_NetError_str;
		}
		
		return html;
	}
	
	/**
	 * Requests a registration code from the AppKey server, either by voice or by SMS; a null
	 * IsVoiceVcode throws on unboxing.
	 */
	public static String RegGetSMSVcode(String account,Boolean IsVoiceVcode)
	{
		//获取验证码（用于注册）
		String str = "";
		
		if (IsVoiceVcode)
		{ //语音验证码
			String url = h9_cs_config.APP_APIServerHost + "?" + "AppKey={0}&class=getregvcode_voice&uphone={1}&from=android";
			str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY,account);
			
			return h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else
		{ //普通验证码
			String url = h9_cs_config.APP_APIServerHost + "?" + "AppKey={0}&class=getregvcode&uphone={1}&from=android";
			str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY,account);
			
			return h9_cs_main.HttpGet(str, h9_cs_config.GetError_JSON_NetError_str);
		}
	}
	
	/**
	 * Sends the entered code (class=checkregvcode) and returns the server's reply.
	 */
	public static String RegCheckSMSVcode(String account,String vcode)
	{
		//验证码验证
			String url = h9_cs_config.APP_APIServerHost + "?" + "AppKey={0}&class=checkregvcode&uphone={1}&from=android&vcode={2}";
			String str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY,account,vcode);
			return h9_cs_main.HttpGet(str, h9_cs_config.GetError_JSON_NetError_str);
	}
	
	/**
	 * Registers a new account. V40 uses a fixed host apart from API_MainURL and does not send tjr.
	 * V24 sends both tjr and the code, the code under the name "vocode". An unknown API_NAME
	 * leaves html at the network-error JSON.
	 */
	public static String RegFree(String account,String upwd,String vcode,String tjr)
	{
		//业务注册
		//uphone
		//upwd  登陆密码
		//tjr      推荐人
		//vocode   验证码
		String str = "";
		String html = h9_cs_config.GetError_JSON_NetError_str;
		
		if (API_NAME.equals("V40"))
		{
			String url = "http://app.voip-service.example/api/api_jh_reg.aspx?uphone={0}&upwd={1}&vcode={2}";
			str = MessageFormat.format(url,account,URLEncoder.encode(upwd),vcode);
			html = h9_cs_main.HttpGet(str, h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("V24"))
		{
			String url = API_MainURL_24+ "pro_reg_free"+".jsp"+"?"+"uphone={0}&upwd={1}&from=android&tjr={2}&vocode={3}";
			str = MessageFormat.format(url,account,URLEncoder.encode(upwd),tjr,vcode);
			html = h9_cs_main.HttpGet(str,h9_cs_config.GetError_JSON_NetError_str);
		}
		else if (API_NAME.equals("Astgo"))
		{
			// This branch sends no verification code. It registers with a fixed, URL-encoded acct
			// label, then queries the account to fill the login-shaped JSON.
			String url = API_MainURL_Astgo+"userregister"+".php"+"?"+"regnum={0}&regpwd={1}&acct={2}&airpwd=YOUR_AIR_PASSWORD";
			String result = h9_cs_main.HttpGet(MessageFormat.format(url,account,URLEncoder.encode(upwd),URLEncoder.encode("4G专线")),"<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>");
			result = GETXML(result,"<Ret>","</Ret>","-1");
			if (result.equals("0"))
			{
				//成功登陆
				html = "{\"retCode\":-retCode-,\"moreinfo\":{\"accountid\":\"-accountid-\",\"umoney\":\"-umoney-\",\"todayconsumption\":\"0\",\"endtime\":\"-endtime-\",\"agentid\":\"\",\"yutime\":\"-yutime-\",\"feeRateGroup\":\"\",\"shownumber\":\"\"},\"exception\":\"登录成功\",\"exceptionen\":\"Login successful\"}";
				html = html.replace("-retCode-", "0");
				
				url = API_MainURL_Astgo+"queryaccount_pro"+".php"+"?"+"regnum={0}";
				str = MessageFormat.format(url,account);
				String paras = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OperRet><Ret>-1</Ret></OperRet>";
				result = h9_cs_main.HttpGet(str,paras);
				
				html = html.replace("-accountid-", GETXML(result,"<AcctName>","</AcctName>",account));
				html = html.replace("-umoney-", GETXML(result,"<Val>","</Val>","0"));
				// Unlike Login, the end date comes from <Expireddate>, and yutime is fixed at "0".
				html = html.replace("-endtime-", GETXML(result,"<Expireddate>","</Expireddate>","2088-8-8"));
				html = html.replace("-yutime-", "0");
			}
			else if (result.equals("1"))
			{
				//业务未开通
				html = "{\"retCode\":-1,\"exception\":\"业务未开通，请先注册！\"}";;
			}
			else if (result.equals("2"))
			{
				//密码错误
				html = "{\"retCode\":-1,\"exception\":\"密码错误，请核对后重新登录\"}";
			}
			else
			{
				//系统繁忙，请稍后再试
				html = "{\"retCode\":-1,\"exception\":\"系统忙，请稍后再试\"}";
			}
		
		}
		
		return html;
	}

	/**
	 * Finds phone rows whose display name equals InsertName and calls Mode_DelContact once for
	 * each row. A name with no phone rows is not touched.
	 */
	public static void Mode_CheckContact(Context context, String InsertName) {
		Cursor mobileCursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION, Phone.DISPLAY_NAME + " = ?", new String[]{InsertName}, null);
		
		if (mobileCursor != null) {
			while (mobileCursor.moveToNext()) {
				Mode_DelContact(context,InsertName);
			}
			mobileCursor.close();
		}
	}

	/**
	 * Deletes every raw contact with this display_name, then the data rows belonging to the first
	 * matching raw contact id.
	 */
	public static void Mode_DelContact(Context context, String imm_InsertName){
	    Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
	    ContentResolver resolver = context.getContentResolver();
	    Cursor cursor = resolver.query(uri, new String[]{"_id"}, "display_name=?", new String[]{imm_InsertName}, null);
	    if(cursor != null && cursor.moveToFirst()){
	        int id = cursor.getInt(0);
	        // The id is read before the delete, because afterwards the query would no longer find
	        // the row.
	        resolver.delete(uri, "display_name=?", new String[]{imm_InsertName});
	        uri = Uri.parse("content://com.android.contacts/data");
	        resolver.delete(uri, "raw_contact_id=?", new String[]{id+""});
	    }
	    if(cursor != null) cursor.close();
	}

	/**
	 * Creates a raw contact, adds a name row, then adds one Phone row per comma-separated number.
	 * For example, "100,200" gives two numbers.
	 */
	public static void Mode_InsertContact(Context context,String InsertName,String InsertNumber) {
	    ContentValues values = new ContentValues();
	    //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId 
	    Uri rawContactUri = context.getContentResolver().insert(RawContacts.CONTENT_URI, values); 
	    // The empty insert exists only to get a rawContactId; if the provider returns null,
	    // parseId throws.
	    long rawContactId = ContentUris.parseId(rawContactUri); 
	    values.clear();
	    values.put(Data.RAW_CONTACT_ID, rawContactId);
	    //设置内容类型 
	    values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); 
	    values.put(StructuredName.DISPLAY_NAME, InsertName); 
	    context.getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values); 
	    
	    values.clear();
	    String sip = InsertNumber;
	    String[] tels = sip.split(",");
	    
	    for (int i = 0; i < tels.length; i++) {
	    	// values is not cleared in the loop, but each pass overwrites the same three keys, so
	    	// every row gets one number.
	    	values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			// 内容, 电话
			values.put(Phone.NUMBER, tels[i]);
			context.getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI,values);
		}
	}
	/**
	 * Columns for the name lookup in Mode_CheckContact; that method only counts rows and reads
	 * none of them.
	 */
	private static final String[] PHONES_PROJECTION = new String[] {
		Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID };
 
	
	
	/**
	 * Applies a server-pushed contact update. The reply carries vcode, del, insert_name and
	 * insert_number; nothing changes when vcode is "-1" or "0", or matches the stored
	 * APPSP_InsertContactVcode (default "-2").
	 */
	public static void Mode_InsertContact(Context context) {
		String str = "";
		String url = "";
		
		url = h9_cs_config.APP_APIServerHost+"?"+"AppKey={0}&AgentTag=&class=insertcontact";
		str = MessageFormat.format(url,h9_cs_config.APP_MD5KEY);
		String jsontxt = h9_cs_main.HttpGet(str, h9_cs_config.GetError_JSON_NetError_str);
		
		String NowVcode = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_InsertContactVcode", "-2");
		String NewVcode = "0";
		try {
			JSONObject jsonroot = new JSONObject(jsontxt);
			NewVcode = jsonroot.getString("vcode");
		} catch (JSONException e) {
			// A failed or non-JSON reply counts as "0" and so changes nothing.
			NewVcode = "0";
		}
		
		Boolean IsProcID = false;
		if (NewVcode.equals("-1")) IsProcID = true;
		if (NewVcode.equals("0")) IsProcID = true;
		
		if (!NewVcode.equals(NowVcode))
		{
			if (!IsProcID)
			{
				try {
					JSONObject jsonroot = new JSONObject(jsontxt);
					
					String del = jsonroot.getString("del");
					// Any value ending in "-1", for example "abc-1", is treated as empty, and that
					// step is skipped.
					if (del.endsWith("-1") == false)
					{
						Mode_DelContact(context, del);
					}
					
					String insertname = jsonroot.getString("insert_name");
					String insertnumber = jsonroot.getString("insert_number");
					
					// Any existing contact with the same name is removed before the insert, so the
					// contact is not duplicated. The new vcode is stored only here; a reply that
					// only deletes is applied again on each call until a reply with an insert
					// arrives.
					if ((insertname.endsWith("-1") == false) && (insertnumber.endsWith("-1") == false))
					{
						Mode_CheckContact(context, insertname);
						Mode_InsertContact(context,insertname,insertnumber);
						h9_cs_SharedPre.Prs_Set_String(context, "APPSP_InsertContactVcode", jsonroot.getString("vcode"));
						h9_cs_SharedPre.Prs_Set_String(context, "APPSP_CCinsert_name", jsonroot.getString("insert_name"));
						h9_cs_SharedPre.Prs_Set_String(context, "APPSP_CCdel_name", jsonroot.getString("del"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
