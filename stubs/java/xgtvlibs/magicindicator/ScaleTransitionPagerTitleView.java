// Stand-in for MagicIndicator's scaling title view (repackaged): the selected title is larger.
package xgtvlibs.magicindicator;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // The library shrinks unselected titles instead.
        setScaleX(1.15f);
        setScaleY(1.15f);
    }

    @Override
    public void onDeselected() {
        super.onDeselected();
        setScaleX(1f);
        setScaleY(1f);
    }
}
