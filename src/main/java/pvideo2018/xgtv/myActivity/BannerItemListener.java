/*
 * Handles a tap on a banner slide of an XGTV_MainViewFroTab tab. The slide position indexes both
 * tab.doCmds and tab.titles, so each list must have an entry at that position.
 */
package pvideo2018.xgtv.myActivity;

import android.content.Intent;

import com.galvotro.jianhua.cs.h9_cs_Do;

import xgtvlibs.youth.banner.OnBannerListener;

final class BannerItemListener implements OnBannerListener {
    final XGTV_MainViewFroTab tab;
    BannerItemListener(XGTV_MainViewFroTab tab) {this.tab= tab;}

    @Override
    public void OnBannerClick(int position) {
        // A command starting with "http" (this includes "https") opens in XGTV_Web_NewWin with its
        // title. Any other command goes to h9_cs_Do.Do.
        if (tab.doCmds.get(position).toString().startsWith("http")){
            Intent i=new Intent(tab.context, XGTV_Web_NewWin.class);
            i.putExtra("gourl",tab.doCmds.get(position).toString());
            i.putExtra("titles",tab.titles.get(position).toString());
            tab.context.startActivity(i);

        }
        else h9_cs_Do.Do(tab.context, tab.doCmds.get(position).toString());
    }
}
