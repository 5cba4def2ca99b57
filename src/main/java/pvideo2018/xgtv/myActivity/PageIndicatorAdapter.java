package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.content.Context;
import android.graphics.Color;

final class PageIndicatorAdapter extends xgtvlibs.magicindicator.e {
    final XGTV_Main_VPage page;
    PageIndicatorAdapter(XGTV_Main_VPage page) {this.page=page;}

    @Override
    public int a() {
        return (page.navTitles == null) ? 0 : page.navTitles.size();
    }
    @Override
    public xgtvlibs.magicindicator.h a(Context context) {
        xgtvlibs.magicindicator.p indicator = new xgtvlibs.magicindicator.p(context);
        indicator.c(page.context.getResources().getColor(R.color.colorPrimary));
        return indicator;
    }
    @Override
    public xgtvlibs.magicindicator.j a(Context context, final int position) {
        xgtvlibs.magicindicator.o clipPagerTitleView=new xgtvlibs.magicindicator.o(context);
        clipPagerTitleView.setText(page.navTitles.get(position));
        clipPagerTitleView.b(Color.parseColor("#333333"));
        clipPagerTitleView.a(page.context.getResources().getColor(R.color.colorPrimary));
        clipPagerTitleView.setOnClickListener(new TabIndicatorClickListener(this, position));
        return clipPagerTitleView;
    }
}
