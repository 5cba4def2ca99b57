// Stand-in for MagicIndicator's UIUtil (repackaged): dip to pixels.
package xgtvlibs.magicindicator;

import android.content.Context;

public class UIUtil {
    public static int dip2px(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
