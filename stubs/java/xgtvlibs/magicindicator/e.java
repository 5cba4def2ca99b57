// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator,
// repackaged under shortened names; not in the first commit): count, indicator, title views.
package xgtvlibs.magicindicator;

import android.content.Context;

public abstract class e {
    public abstract int a();

    public abstract h a(Context context);

    public abstract j a(Context context, int index);
}
