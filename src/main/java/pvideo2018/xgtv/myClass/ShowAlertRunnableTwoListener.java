/*
 * Alert click callback bound to an ExpiryAlertRunnable; its click handler is empty, so clicking
 * runs nothing here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class ShowAlertRunnableTwoListener implements PSAlertView.OnAlertViewClickListener {

    final ExpiryAlertRunnable outer;

    ShowAlertRunnableTwoListener(ExpiryAlertRunnable outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
