/*
 * Alert click callback bound to a PlayCheckRunnable; its click handler is empty, so clicking runs
 * nothing here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class PaidPlayBalanceClickListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    PaidPlayBalanceClickListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
