package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class FirstNoopAlertListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    FirstNoopAlertListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
