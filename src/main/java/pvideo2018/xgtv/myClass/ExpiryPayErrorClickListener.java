/*
 * Holds a PlayCheckRunnable, but its OnAlertViewClick body is empty, so a click runs no code here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class ExpiryPayErrorClickListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    ExpiryPayErrorClickListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
