// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator,
// repackaged): count, indicator, title views.
package xgtvlibs.magicindicator;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
