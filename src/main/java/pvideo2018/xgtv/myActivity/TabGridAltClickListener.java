/*
 * Opens the tapped grid cell of an XGTV_MainViewFroTab tab. It reads the adapter item as a map,
 * logs "do_cmd", and passes "do_cmd" and "ico_title" to XgtvPlayHelper.openUrl.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;
import android.widget.AdapterView;

import com.galvotro.jianhua.cs.LogH9;

import java.util.Map;

import pvideo2018.xgtv.myAdp.h9_adp_Tab_UCgridview;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;

final class TabGridAltClickListener implements AdapterView.OnItemClickListener {
    final XGTV_MainViewFroTab tab;
    private final h9_adp_Tab_UCgridview adapter;
    TabGridAltClickListener(XGTV_MainViewFroTab tab, h9_adp_Tab_UCgridview adapter) {this.tab = tab;this.adapter=adapter;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a Map. Its "do_cmd" and "ico_title" values must be non-null,
        // because toString is called on both.
        Map<String,Object> map=(Map<String, Object>) adapter.getItem(position);
        LogH9.L(tab.context,"XGTV_Main_Tab",map.get("do_cmd").toString());
        XgtvPlayHelper.openUrl(tab.context,map.get("do_cmd").toString(),map.get("ico_title").toString());
    }
}
