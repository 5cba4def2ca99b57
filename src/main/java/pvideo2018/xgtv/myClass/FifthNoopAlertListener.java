package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class FifthNoopAlertListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    FifthNoopAlertListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
