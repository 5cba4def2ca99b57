/*
 * Opens a fixed URL through XgtvPlayHelper.openUrl when the view is clicked. An empty URL makes
 * the click do nothing, and a null URL throws.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

import pvideo2018.xgtv.myClass.XgtvPlayHelper;

final class PageUrlClickListener implements View.OnClickListener {
    final XGTV_Main_VPage page;
    private final String url;
    PageUrlClickListener(XGTV_Main_VPage page, String url) { this.page=page; this.url = url; }

    @Override
    public void onClick(View view) {
        if (url.length()>0) XgtvPlayHelper.openUrl(page.context, url, "");

    }
}
