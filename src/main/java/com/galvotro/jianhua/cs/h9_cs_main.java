/*
 * Static helpers used across the app: a blocking HTTP GET that returns text or a caller-given
 * fallback, MD5 hex digests, placeholder filling in URLs from SharedPreferences through
 * h9_cs_SharedPre, and formatting of resource paths, phone numbers, durations and relative times.
 * The nav-bar helper finds views by resource name at run time, so a layout without a given id is
 * left alone. OpenAliPay keeps a per-period launch counter in the same preferences. The class has
 * no fields, so all shared state lives in those preferences.
 */
package com.galvotro.jianhua.cs;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共方法
 */
public class h9_cs_main {

	//同步 GET，返回 UTF-8 文本，失败返回 ErrorValue
	public static String HttpGet(String url, String ErrorValue) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			// Any final status other than 200, such as 204 or 404, gives ErrorValue without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return ErrorValue;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			// Timeouts (10 s to connect, 15 s between reads), unknown hosts and bad URLs all end
			// here and also give ErrorValue.
			System.out.println("HttpGet--" + url + "--" + e.toString());
			return ErrorValue;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	public static String MD5(String str) {
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			// Masking with 0xff maps a negative byte to 0..255, so %02x prints exactly two
			// lowercase digits; byte -1 becomes "ff", and the digest is 32 characters.
			for (byte x : b) sb.append(String.format("%02x", x & 0xff));
			return sb.toString();
		} catch (Exception e) {
			return str;
		}
	}

	//替换地址中的 [-uid-] 及 [-UINF_xxx-] / [-APPSP_xxx-] / [-USET_xxx-]
	public static String ReplaceURL(Context context, String url) {
		url = url.replace("[-uid-]", h9_cs_SharedPre.Prs_Get_String(context, "APPSP_UserID", ""));
		// Group 1 captures the key with its prefix, so "[-UINF_Yue_Money-]" is looked up as the
		// preference UINF_Yue_Money; tokens with other prefixes stay as written.
		Matcher m = Pattern.compile("\\[-((UINF|APPSP|USET)_\\w+)-\\]").matcher(url);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// quoteReplacement stops a stored value containing $ or \ from being read as a group
			// reference; unknown keys become empty.
			m.appendReplacement(sb, Matcher.quoteReplacement(h9_cs_SharedPre.Prs_Get_String(context, m.group(1), "")));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	//开关显示：KG_<设置名> 变成 "1|已开启" 或 "0|已关闭"，其余按 ReplaceURL 替换
	public static String Replace_KG_Show(Context context, String str) {
		// Example: "KG_USET_AutoAnswer" reads the boolean USET_AutoAnswer, default false, and
		// gives "1|已开启" when it is true.
		if (str.startsWith("KG_")) {
			if (h9_cs_SharedPre.Prs_Get_Bollean(context, str.substring(3), false)) return "1|已开启";
			return "0|已关闭";
		}
		return ReplaceURL(context, str);
	}

	public static PackageInfo getCurrentPackageInfos(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			// A blank PackageInfo comes back instead of null, so callers can read its default
			// fields without a null check.
			return new PackageInfo();
		}
	}

	//资源地址：http 原样，R.drawable.xxx 转 drawable://id，本地路径转 file://
	public static String FMT_ResSev(Context context, String res) {
		if (res.startsWith("http://") || res.startsWith("https://")) return res;
		if (res.startsWith("R.drawable.")) {
			int id = context.getResources().getIdentifier(res.substring(11).toLowerCase(), "drawable", context.getPackageName());
			return "drawable://" + id;
		}
		if (res.startsWith("/")) return "file://" + res;
		return res;
	}

	//数值区间（推送标签）
	public static String FMT_NumberFW(Context context, double num) {
		// Each bucket includes its upper edge: 10 gives "0_10", 37 gives "10_50", anything over
		// 1000 gives "1000_".
		int[] fw = {0, 10, 50, 100, 500, 1000};
		if (num <= 0) return "0";
		for (int i = 1; i < fw.length; i++) {
			if (num <= fw[i]) return fw[i - 1] + "_" + fw[i];
		}
		return fw[fw.length - 1] + "_";
	}

	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// -1 turns either limit off. For 4000x3000 with maxNumOfPixels 1,000,000, lowerBound is
		// ceil(sqrt(12)) = 4.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		int initialSize;
		// The pixel limit wins when the bounds conflict; with both limits off the scale is 1.
		if (upperBound < lowerBound) initialSize = lowerBound;
		else if ((maxNumOfPixels == -1) && (minSideLength == -1)) initialSize = 1;
		else if (minSideLength == -1) initialSize = lowerBound;
		else initialSize = upperBound;
		// Small scales round up to a power of two (3 to 4, 6 to 8); larger ones go up to a
		// multiple of 8 (12 to 16).
		if (initialSize <= 8) {
			int roundedSize = 1;
			while (roundedSize < initialSize) roundedSize <<= 1;
			return roundedSize;
		}
		return (initialSize + 7) / 8 * 8;
	}

	//裁成圆形头像
	public static Bitmap toRoundBitmap(Context context, Bitmap bitmap) {
		// Center crop to the shorter side: a 200x100 bitmap gives size 100, left 50, top 0.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The circle must come first: SRC_IN keeps source pixels only where the destination is
		// already opaque, so the circle masks the bitmap drawn next.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}

	public static boolean fileIsExists(String path) {
		try {
			return new File(path).exists();
		} catch (Exception e) {
			return false;
		}
	}

	//去掉空格、横线、括号及 +86 / 0086 前缀
	public static String ClearPhoneNumber(Context context, String number) {
		// Example: "+86 (138) 0013-8000" becomes "13800138000"; only one prefix is removed.
		String n = number.replaceAll("[\\s\\-()]", "");
		if (n.startsWith("+86")) n = n.substring(3);
		else if (n.startsWith("0086")) n = n.substring(4);
		return n;
	}

	//本机号码
	public static String GetMyPhoneNumber(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Without phone permission this can throw SecurityException, which the catch turns
			// into "".
			String n = tm.getLine1Number();
			if (n == null) return "";
			return ClearPhoneNumber(context, n);
		} catch (Exception e) {
			return "";
		}
	}

	//通话时间显示
	public static String GetTimeJG(Context context, Date date) {
		// A future date gives a negative count and so "刚刚"; 150 seconds gives "2分钟前".
		long jg = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (jg < 60) return "刚刚";
		if (jg < 3600) return (jg / 60) + "分钟前";
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		String today = day.format(new Date());
		String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
		String hm = new SimpleDateFormat("HH:mm").format(date);
		if (day.format(date).equals(today)) return "今天 " + hm;
		if (day.format(date).equals(yesterday)) return "昨天 " + hm;
		return new SimpleDateFormat("MM-dd HH:mm").format(date);
	}

	//号码中间四位打码
	public static String PhoneNumberMH(String number) {
		if (number == null || number.length() < 11) return number;
		// Keeps the first three and last four characters with four stars between: "13800138000"
		// gives "138****8000".
		return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
	}

	//秒数转时长
	public static String formatSecond(double second) {
		// Fractions are dropped: 3725.9 gives "1小时2分5秒".
		long s = (long) second;
		if (s < 60) return s + "秒";
		if (s < 3600) return (s / 60) + "分" + (s % 60) + "秒";
		return (s / 3600) + "小时" + (s % 3600 / 60) + "分" + (s % 60) + "秒";
	}

	//地址中的文件名
	public static String getFileName(String url) {
		String u = url.split("[?#]")[0];
		return u.substring(u.lastIndexOf('/') + 1);
	}

	//导航栏：标题 AppTitle，返回键 Left_Rly（ShowBack），左侧文字 Left_TXT（LeftTxtRes 非 0 时），
	//右侧 "Go|注册" 显示 Right_Rly_Go 并把 Right_Title_Go 设为 "注册"
	public static void Load_NavBar_Plus(Window window, String Title, int LeftTxtRes, boolean ShowBack, String RightStr, Application app) {
		Context ctx = window.getContext();
		TextView title = (TextView) NavView(window, "AppTitle");
		if (title != null) title.setText(Title);
		View left = NavView(window, "Left_Rly");
		if (left != null) left.setVisibility(ShowBack ? View.VISIBLE : View.GONE);
		TextView leftTxt = (TextView) NavView(window, "Left_TXT");
		if (leftTxt != null && LeftTxtRes != 0) leftTxt.setText(ctx.getString(LeftTxtRes));
		// The character class makes | literal; without it the string stays one part and the right
		// side is untouched.
		String[] r = RightStr.split("[|]");
		if (r.length < 2) return;
		// r[0] picks the ids, so "Go|注册" targets Right_Rly_Go and Right_Title_Go.
		View box = NavView(window, "Right_Rly_" + r[0]);
		if (box != null) box.setVisibility(View.VISIBLE);
		TextView rt = (TextView) NavView(window, "Right_Title_" + r[0]);
		if (rt != null) rt.setText(r[1]);
	}

	private static View NavView(Window window, String name) {
		Context ctx = window.getContext();
		int id = ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
		if (id == 0) return null;
		return window.findViewById(id);
	}

	//支付宝红包：配置 APPSP_AliPayHB 为空时不做；每 Days 天最多打开 Times 次，且只在 FromHour..ToHour 点之外
	public static void OpenAliPay(Context context, int Days, int FromHour, int ToHour, int Times) {
		String url = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_AliPayHB", "");
		if (url.length() == 0) return;
		int hour = Integer.parseInt(new SimpleDateFormat("H").format(new Date()));
		// The quiet window is [FromHour, ToHour); when FromHour is not below ToHour no hour falls
		// inside it.
		if (hour >= FromHour && hour < ToHour) return;
		// Whole days since the epoch, split at UTC midnight, divided by Days; Days of 0 or less
		// counts as 1. Day 20000 with Days 3 gives key USET_AliPayHB_6666.
		long day = System.currentTimeMillis() / 86400000L / Math.max(Days, 1);
		String key = "USET_AliPayHB_" + day;
		int n = h9_cs_SharedPre.Prs_Get_Int(context, key, 0);
		if (n >= Times) return;
		// The count is saved before the launch, so a failed launch still uses one of the Times.
		h9_cs_SharedPre.Prs_Set_Int(context, key, n + 1);
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
