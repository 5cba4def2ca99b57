package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.R;
import android.content.Context;
import android.graphics.Color;

final class PlayTabAdapter extends xgtvlibs.magicindicator.e {

    final XGTV_Play_Activity activity;
    PlayTabAdapter(XGTV_Play_Activity activity) {this.activity = activity;}

    @Override
    public int a() {
        return (activity.lineNames == null) ? 0 : activity.lineNames.size();
    }
    @Override
    public xgtvlibs.magicindicator.h a(Context context) {
        xgtvlibs.magicindicator.k indicator = new xgtvlibs.magicindicator.k(context);
        indicator.c(2);
        indicator.a((float) xgtvlibs.magicindicator.q.a(context, 10.0));
        indicator.a(new Integer[]{Color.BLACK});
        return indicator;
    }
    @Override
    public xgtvlibs.magicindicator.j a(final Context context, final int index) {
        xgtvlibs.magicindicator.o simplePagerTitleView = new xgtvlibs.magicindicator.b_2(context);
        simplePagerTitleView.b(Color.WHITE);
        simplePagerTitleView.a(context.getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setText(activity.lineNames.get(index));
        simplePagerTitleView.setOnClickListener(new PlayTabClickListener(this,index));

        return simplePagerTitleView;
    }
}
