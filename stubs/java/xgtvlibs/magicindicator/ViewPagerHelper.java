// Stand-in for MagicIndicator's ViewPagerHelper (repackaged): the indicator follows the pager.
// support-v4 r7's ViewPager has setOnPageChangeListener only.
package xgtvlibs.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
