/*
 * PSAlertView click listener keeping a PlayCheckRunnable; OnAlertViewClick has an empty body and
 * runs no code.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class DirectPlayBalanceClickListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    DirectPlayBalanceClickListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
