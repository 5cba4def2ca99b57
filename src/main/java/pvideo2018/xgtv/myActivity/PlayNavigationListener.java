package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.myOcx.tab_navigatetabbar.DialogButton;

final class PlayNavigationListener implements DialogButton {
    final XGTV_Play_Activity activity;
    PlayNavigationListener(XGTV_Play_Activity activity) {this.activity = activity; }

    @Override
    public void onClick() {
        activity.finish();
    }
}
