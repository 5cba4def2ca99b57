package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class EleventhNoopAlertListener implements PSAlertView.OnAlertViewClickListener {

	final PlayCheckRunnable outer;

    EleventhNoopAlertListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

	@Override

	public void OnAlertViewClick() {

	}
}
