package com.galvotro.jianhua.cs;

/**
 * 系统常量配置
 */
public class h9_cs_config {

	//包名，替换 DoStr 中的 [pkname]
	public static String AppPCKname = "com.galvotro.jianhua";
	//启动后打开的第一个窗口（闪屏）
	public static String LuanchActive = "[pkname].ui.h9_Win_Open";
	//业务配置接口地址（后面接 ?参数）
	public static String APP_APIServerHost = "http://app.voip-service.example/api/api_jh_main.aspx";
	//接口 AppKey
	public static String APP_MD5KEY = "5f2b7c0e9a1d4e3b8c6a0f7d2e9b1c4a";
	//网络错误时返回的 JSON
	public static String GetError_JSON_NetError_str = "{\"retCode\":500,\"exception\":\"网络连接失败，请检查网络后重试！\"}";
	//SIP 默认服务器
	public static String Global_SipAr = "vos.voip-service.example:5060";
	//弹出广告（运行时更新）
	public static String APPSP_AlertAD_Moble_JS = "";
	public static String APPSP_AlertAD_ImgID = "";
	//滚动字默认样式：显示⊙字号⊙背景色⊙文字色⊙速度
	public static String APPSP_Local_MainPage_Moble_JS = "true⊙14⊙#ff6600⊙#ffffff⊙5";
}
