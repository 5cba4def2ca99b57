/*
 * Feeds the tab strip of an XGTV_Main_VPage page. It builds one title view per entry of
 * page.navTitles, draws an underline indicator in the primary colour, and gives each title a
 * TabIndicatorClickListener that holds this adapter and the title's position.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.content.Context;
import android.graphics.Color;

import xgtvlibs.magicindicator.CommonNavigatorAdapter;
import xgtvlibs.magicindicator.IPagerIndicator;
import xgtvlibs.magicindicator.IPagerTitleView;
import xgtvlibs.magicindicator.SimplePagerTitleView;
import xgtvlibs.magicindicator.UnderlinePagerIndicator;

final class PageIndicatorAdapter extends CommonNavigatorAdapter {
    final XGTV_Main_VPage page;
    PageIndicatorAdapter(XGTV_Main_VPage page) {this.page=page;}

    @Override
    public int getCount() {
        // A null title list counts as zero tabs instead of throwing.
        return (page.navTitles == null) ? 0 : page.navTitles.size();
    }
    @Override
    public IPagerIndicator getIndicator(Context context) {
        UnderlinePagerIndicator indicator = new UnderlinePagerIndicator(context);
        // The colour is read from page.context resources, not from the context passed in.
        indicator.setLineColor(page.context.getResources().getColor(R.color.colorPrimary));
        return indicator;
    }
    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView clipPagerTitleView=new SimplePagerTitleView(context);
        clipPagerTitleView.setText(page.navTitles.get(position));
        // Unselected titles are dark grey, and the selected title uses the primary colour.
        clipPagerTitleView.setNormalColor(Color.parseColor("#333333"));
        clipPagerTitleView.setSelectedColor(page.context.getResources().getColor(R.color.colorPrimary));
        clipPagerTitleView.setOnClickListener(new TabIndicatorClickListener(this, position));
        return clipPagerTitleView;
    }
}
