/*
 * Reads single values from a JSON text. Each call parses the whole text again and returns the
 * default on any parse error, missing key or type mismatch.
 */
package com.galvotro.jianhua.cs;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

/**
 * JSON 文本取值，任何失败返回默认值
 */
public class h9_cs_json {

	public static String JSON_getString(String json, String key, String defValue) {
		try {
			Object v = new JSONObject(json).get(key);
			// An explicit JSON null also gives the default rather than the text "null"; numbers
			// and nested objects are returned as their toString.
			if (v == JSONObject.NULL) return defValue;
			return v.toString();
		} catch (Exception e) {
			return defValue;
		}
	}

	public static int JSON_getInt(String json, String key, int defValue) {
		try {
			return new JSONObject(json).getInt(key);
		} catch (Exception e) {
			return defValue;
		}
	}

	public static Double JSON_getDouble(String json, String key, double defValue, int decimals) {
		double v = defValue;
		try {
			v = new JSONObject(json).getDouble(key);
		} catch (Exception e) {
			v = defValue;
		}
		try {
			//保留小数位
			return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
		} catch (Exception e) {
			return v;
		}
	}

	public static boolean JSON_getBoolean(String json, String key, boolean defValue) {
		try {
			return new JSONObject(json).getBoolean(key);
		} catch (Exception e) {
			return defValue;
		}
	}
}
