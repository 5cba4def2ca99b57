// Stand-in for MagicIndicator's CommonNavigator (repackaged): the row of titles from the
// adapter with the indicator over it; scrolls when the titles do not fit (adjust mode: they
// share the width).
package xgtvlibs.magicindicator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private final FrameLayout box;
    private HorizontalScrollView scroll;
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;
    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        box = new FrameLayout(context);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Builds all views at once and reads adjust mode only here, unlike MagicIndicator's navigator,
     * which builds when attached and rebuilds on the adapter's notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        box.removeAllViews();
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        box.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        box.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scroll = null;
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            scroll.addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    /**
     * The indicator jumps to the selected title, unlike MagicIndicator, where it also follows the
     * scroll offset between pages.
     */
    void onPageSelected(int index) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            if (i == index) ((IPagerTitleView) titles.getChildAt(i)).onSelected();
            else ((IPagerTitleView) titles.getChildAt(i)).onDeselected();
        }
        if (index >= titles.getChildCount()) return;
        View title = titles.getChildAt(index);
        indicator.onTitleSelected(title);
        if (scroll != null) {
            scroll.smoothScrollTo((int) (title.getLeft() - scroll.getWidth() * scrollPivotX), 0);
        }
    }
}
