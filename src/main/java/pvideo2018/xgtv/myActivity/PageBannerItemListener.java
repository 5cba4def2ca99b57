/*
 * Handles a tap on a banner slide of an XGTV_Main_VPage page. The position indexes both
 * page.bannerDoCmds and page.bannerTitles, so the two lists must stay aligned slide by slide.
 */
package pvideo2018.xgtv.myActivity;

import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_Do;

import xgtvlibs.youth.banner.OnBannerListener;

final class PageBannerItemListener implements OnBannerListener {
    final XGTV_Main_VPage page;
    PageBannerItemListener(XGTV_Main_VPage page) {this.page= page;}

    @Override
    public void OnBannerClick(int position) {
        // A command starting with "http" opens in XGTV_Web_NewWin. Any other command string goes
        // to h9_cs_Do.Do.
        if (page.bannerDoCmds.get(position).toString().startsWith("http")){
            Intent i=new Intent(page.context, XGTV_Web_NewWin.class);
            i.putExtra("gourl",page.bannerDoCmds.get(position).toString());
            i.putExtra("titles",page.bannerTitles.get(position).toString());
            page.context.startActivity(i);

        }
        else h9_cs_Do.Do(page.context, page.bannerDoCmds.get(position).toString());
    }
}
