// Stand-in for CSipSimple's utils.accessibility.Accessibility4 (package renamed):
// asks the system AccessibilityManager.
package com.galvotro.jianhua.sip0000publiccs;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public class Accessibility4 extends AccessibilityWrapper {
	private AccessibilityManager accessibilityManager;

	@Override
	public void init(Context context) {
		accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	@Override
	public boolean isEnabled() {
		return accessibilityManager != null && accessibilityManager.isEnabled();
	}
}
