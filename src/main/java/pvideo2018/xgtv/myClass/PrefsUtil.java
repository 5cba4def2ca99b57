/*
 * Keeps settings in a private SharedPreferences file named by the MD5 hex of the caller's package
 * name plus "_xgtv", and each method recomputes that name before it touches the file. putPref
 * writes values only as strings. When reading an int fails, getPrefInt falls back to parsing a
 * stored string.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import java.security.MessageDigest;

public class PrefsUtil {


    public static int getPrefInt(Context ctx, String key, int _def) {
        // Outside a binder call, getCallingUid gives this process's own uid, so the name is
        // normally the app's own package.
        String packageName = ctx.getPackageManager().getNameForUid(Binder.getCallingUid());

        int retint = _def;
        try {
            SharedPreferences settings = ctx.getSharedPreferences(computeMd5(packageName + "_xgtv"), Context.MODE_PRIVATE);
            retint = settings.getInt(key, _def);
        } catch (Exception e) {
            // Reached when the key holds a String, as putPref writes: "42" then reads as 42, and
            // unparsable text keeps _def.
            try {
                SharedPreferences settings = ctx.getSharedPreferences(computeMd5(packageName + "_xgtv"), Context.MODE_PRIVATE);
                retint = Integer.parseInt(settings.getString(key, _def + ""));
            } catch (Exception ex) {
            }
        }

        return retint;
    }

    public static String computeMd5(String param) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // Callers then open a prefs file with an empty name.
            return "";
        }
        char[] charArray = param.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte) charArray[i];
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();

        for (int i = 0; i < md5Bytes.length; i++) {
            int val = (md5Bytes[i]) & 0xff;
            // Pads to two hex digits: a byte of 10 becomes "0a", for 32 characters in all.
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static void clearPrefs(Context ctx) {
        String packageName = ctx.getPackageManager().getNameForUid(Binder.getCallingUid());
        SharedPreferences settings = ctx.getSharedPreferences(computeMd5(packageName + "_xgtv"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        // commit writes synchronously, unlike apply in putPref, so the clear is stored before
        // clearPrefs returns.
        editor.commit();
    }

    public static void putPref(Context ctx, String key, String value) {
        String packageName = ctx.getPackageManager().getNameForUid(Binder.getCallingUid());
        SharedPreferences settings = ctx.getSharedPreferences(computeMd5(packageName + "_xgtv"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPrefString(Context ctx, String key, String _def) {
        String packageName = ctx.getPackageManager().getNameForUid(Binder.getCallingUid());
        String ret = "";
        try {
            SharedPreferences settings = ctx.getSharedPreferences(computeMd5(packageName + "_xgtv"), Context.MODE_PRIVATE);
            // If reading throws, ret stays the empty string rather than _def.
            ret = settings.getString(key, _def);
        } catch (Exception e) {
        }
        return ret;
    }
}
