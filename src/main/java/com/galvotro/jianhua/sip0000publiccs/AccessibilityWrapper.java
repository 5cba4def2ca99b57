/*
 * Provides one shared accessibility object for the process. getInstance builds it on the first
 * call, picking Accessibility4 when Compatibility.isCompatible(4) holds and Accessibility3
 * otherwise. Callers then use init and isEnabled on it.
 */
package com.galvotro.jianhua.sip0000publiccs;

import android.content.Context;

import com.galvotro.jianhua.sip0000utils.Compatibility;

public abstract class AccessibilityWrapper {
    
	
	/**
	 * Set once by getInstance and then returned as is, so the variant chosen on the first call
	 * stays for the rest of the process.
	 */
	private static AccessibilityWrapper instance;
    
    protected AccessibilityWrapper() {}
    
    
    public static AccessibilityWrapper getInstance() {
        if (instance == null) {
        	if (Compatibility.isCompatible(4)) {
                instance = new Accessibility4();
            } else {
                instance = new Accessibility3();
            }
        }
        
        return instance;
    }
    
    public abstract void init(Context context);
    public abstract boolean isEnabled();
}
