package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class PlayCheckErrorListener implements PSAlertView.OnAlertViewClickListener {

    final PlayCheckClickListener outer;

    PlayCheckErrorListener(PlayCheckClickListener outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
