/*
 * Wraps reads and writes of one private preference file named by the cs_share_name string
 * resource, which is looked up and opened again on every call. Getters tolerate values stored
 * under another type: the boolean and int reads fall back to a stored string, and each getter
 * returns its default when reading fails. Setters write with apply, so a value is visible in
 * memory at once and reaches disk later.
 */
package com.galvotro.jianhua.cs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvotro.jianhua.R;

/**
 * SharedPreferences工具类
 * 用于存储和读取应用的配置数据
 */
public class h9_cs_SharedPre {

	/**
	 * 读取Boolean值
	 */
	public static boolean Prs_Get_Bollean(Context context, String str, Boolean defBollean) {
		boolean Coco = false;
		String mStr = "";
		try {
			// getBoolean throws ClassCastException when the key holds a string; the catch then
			// accepts "true" or "false" in any letter case, so "TRUE" gives true and "yes" gives
			// the default.
			Coco = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE).getBoolean(str, defBollean);
		} catch (Exception ex) {
			mStr = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE).getString(str, "");
			if (mStr.toLowerCase().equals("true")) {
				Coco = true;
			} else if (mStr.toLowerCase().equals("false")) {
				Coco = false;
			} else {
				Coco = defBollean;
			}
		}
		return Coco;
	}

	
	/**
	 * 读取Int值
	 */
	public static int Prs_Get_Int(Context context, String str, int defInt) {
		int Coco = defInt;
		try {
			// Falls back to parsing a stored string: "42" gives 42, while "abc" or "4.2" leaves
			// defInt because the parse error is ignored.
			Coco = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE).getInt(str, defInt);
		} catch (Exception ex) {
			try {
				String mStr = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE).getString(str, defInt + "");
				Coco = Integer.parseInt(mStr);
			} catch (Exception ex2) {
			}
		}
		return Coco;
	}

	
	/**
	 * 读取String值
	 */
	public static String Prs_Get_String(Context context, String str, String defString) {
		String Coco = defString;
		try {
			// Any exception, including the ClassCastException from a non-string value under this
			// key, returns defString.
			Coco = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE).getString(str, defString);
		} catch (Exception ex) {
		}
		return Coco;
	}

	
	/**
	 * 写入Boolean值
	 */
	public static void Prs_Set_Bollean(Context context, String str, Boolean Coco) {
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor et = settings.edit();
		et.putBoolean(str, Coco);
		// apply returns before the disk write finishes; getters see the new value immediately.
		et.apply();
	}

	
	/**
	 * 写入Int值
	 */
	public static void Prs_Set_Int(Context context, String str, int Coco) {
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor et = settings.edit();
		et.putInt(str, Coco);
		et.apply();
	}

	
	/**
	 * 写入String值
	 */
	public static void Prs_Set_String(Context context, String str, String Coco) {
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor et = settings.edit();
		et.putString(str, Coco);
		et.apply();
	}


	/**
	 * 立即提交所有修改
	 */
	public static void commit(Context context) {
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.cs_share_name), Context.MODE_PRIVATE);
		settings.edit().commit();
	}
}
