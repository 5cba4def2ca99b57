package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class FourthNoopAlertListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    FourthNoopAlertListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
