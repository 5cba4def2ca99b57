/*
 * Alert click callback bound to a BalanceAlertRunnable; its click handler is empty, so clicking
 * runs nothing here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class ShowAlertRunnableListener implements PSAlertView.OnAlertViewClickListener {

    final BalanceAlertRunnable outer;

    ShowAlertRunnableListener(BalanceAlertRunnable outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
