// Stand-in for a MagicIndicator pager indicator (repackaged): a line as wide as the title.
package xgtvlibs.magicindicator;

import android.content.Context;

public class p extends LineIndicator {
    public p(Context context) {
        super(context);
    }

    /** 颜色 */
    public void c(int color) {
        paint.setColor(color);
    }
}
