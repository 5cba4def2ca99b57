/*
 * A dialog button action that closes its XGTV_Play_Activity by calling finish.
 */
package pvideo2018.xgtv.myActivity;

import pvideo2018.xgtv.myOcx.tab_navigatetabbar.DialogButton;

final class StopWatchingListener implements DialogButton {
    final XGTV_Play_Activity activity;
    StopWatchingListener(XGTV_Play_Activity activity) {this.activity = activity; }

    @Override
    public void onClick() {
        activity.finish();
    }
}
