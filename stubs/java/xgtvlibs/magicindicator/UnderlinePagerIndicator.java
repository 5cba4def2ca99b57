// Stand-in for a MagicIndicator pager indicator (repackaged; which one the app used is not known):
// a line as wide as the title.
package xgtvlibs.magicindicator;

import android.content.Context;

public class UnderlinePagerIndicator extends LineIndicator {
    public UnderlinePagerIndicator(Context context) {
        super(context);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }
}
