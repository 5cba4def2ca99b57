package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class EighthNoopAlertListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    EighthNoopAlertListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
