/*
 * Alert click callback bound to a LinkConfirmClickListener; its click handler is empty, so
 * clicking runs nothing here.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView;

class PlayCheckErrorListener implements PSAlertView.OnAlertViewClickListener {

    final LinkConfirmClickListener outer;

    PlayCheckErrorListener(LinkConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
