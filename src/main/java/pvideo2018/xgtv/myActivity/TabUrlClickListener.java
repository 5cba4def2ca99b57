/*
 * When clicked, opens a fixed URL for an XGTV_MainViewFroTab tab through XgtvPlayHelper.openUrl.
 * An empty URL does nothing, and a null URL throws.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

final class TabUrlClickListener implements View.OnClickListener {
    final XGTV_MainViewFroTab tab;
    private final String url;
    TabUrlClickListener(XGTV_MainViewFroTab tab, String url) { this.tab=tab; this.url = url; }

    @Override
    public void onClick(View view) {
        if (url.length()>0) XgtvPlayHelper.openUrl(tab.context, url, "");

    }
}
