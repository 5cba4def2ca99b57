package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class PlayCheckRunnableErrorListener implements PSAlertView.OnAlertViewClickListener {

    final PlayCheckRunnable2 outer;

    PlayCheckRunnableErrorListener(PlayCheckRunnable2 outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
