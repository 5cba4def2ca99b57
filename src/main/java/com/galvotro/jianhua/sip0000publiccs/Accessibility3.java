/*
 * Fallback accessibility variant: init does nothing and isEnabled always reports false.
 */
package com.galvotro.jianhua.sip0000publiccs;

import android.content.Context;

public class Accessibility3 extends AccessibilityWrapper {
	@Override
	public void init(Context context) {

	}


	@Override
	public boolean isEnabled() {
		return false;
	}
}
