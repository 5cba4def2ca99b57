/*
 * PSAlertView_links click listener keeping a PlayCheckRunnable; OnAlertViewClick has an empty body
 * and runs no code.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView_links;

class LinkCancelClickListener implements PSAlertView_links.OnAlertViewClickListener {

    final PlayCheckRunnable outer;

    LinkCancelClickListener(PlayCheckRunnable outer) {
        this.outer = outer;
    }

    @Override

    public void OnAlertViewClick() {

    }
}
