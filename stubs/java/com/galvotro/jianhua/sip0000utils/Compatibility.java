// Stand-in for CSipSimple's utils.Compatibility (package renamed); only isCompatible.
package com.galvotro.jianhua.sip0000utils;

import android.os.Build;

public class Compatibility {
	public static boolean isCompatible(int apiLevel) {
		return Build.VERSION.SDK_INT >= apiLevel;
	}
}
