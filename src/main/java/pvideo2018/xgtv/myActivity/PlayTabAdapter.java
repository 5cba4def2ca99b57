/*
 * Builds the line-selector tab strip of XGTV_Play_Activity. Each name in activity.lineNames gets a
 * scaling title that is white when idle and primary-coloured when selected, shown over a black
 * line indicator. Each title's click goes to a PlayTabClickListener that holds this adapter and
 * the title's index.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.content.Context;
import android.graphics.Color;

import xgtvlibs.magicindicator.CommonNavigatorAdapter;
import xgtvlibs.magicindicator.IPagerIndicator;
import xgtvlibs.magicindicator.IPagerTitleView;
import xgtvlibs.magicindicator.LinePagerIndicator;
import xgtvlibs.magicindicator.ScaleTransitionPagerTitleView;
import xgtvlibs.magicindicator.SimplePagerTitleView;
import xgtvlibs.magicindicator.UIUtil;

final class PlayTabAdapter extends CommonNavigatorAdapter {

    final XGTV_Play_Activity activity;
    PlayTabAdapter(XGTV_Play_Activity activity) {this.activity = activity;}

    @Override
    public int getCount() {
        // A null lineNames list gives zero tabs instead of throwing.
        return (activity.lineNames == null) ? 0 : activity.lineNames.size();
    }
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line width is 10 dp, converted to pixels for the screen density.
        indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
        indicator.setColors(new Integer[]{Color.BLACK});
        return indicator;
    }
    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.WHITE);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
        // The title at index must exist in lineNames, so this list must not shrink after getCount
        // is read.
        simplePagerTitleView.setText(activity.lineNames.get(index));
        simplePagerTitleView.setOnClickListener(new PlayTabClickListener(this,index));

        return simplePagerTitleView;
    }
}
