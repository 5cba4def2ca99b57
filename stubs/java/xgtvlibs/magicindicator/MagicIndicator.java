// Stand-in for MagicIndicator (repackaged): holds the navigator and passes page changes to it.
package xgtvlibs.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only selections pass on; MagicIndicator also forwards scroll offsets.
     */
    void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
