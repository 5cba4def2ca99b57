package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class ShowAlertRunnableListener implements PSAlertView.OnAlertViewClickListener {

    final ShowAlertRunnable outer;

    ShowAlertRunnableListener(ShowAlertRunnable outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
