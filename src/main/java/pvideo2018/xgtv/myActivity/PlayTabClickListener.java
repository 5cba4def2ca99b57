/*
 * Switches XGTV_Play_Activity to the clicked line. The pager moves to the index, and the web view
 * reloads the static pageUrl with its "&line=N" value set to index+1.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

final class PlayTabClickListener implements View.OnClickListener {
    final PlayTabAdapter owner;
    private final int index;
    PlayTabClickListener(PlayTabAdapter owner, int index) { this.owner=owner;this.index = index; }
    @Override public void onClick(View view) {
        owner.activity.viewPager.setCurrentItem(this.index);
        // Only line values 1 to 6 are rewritten. For example, index 2 turns "&line=1" into
        // "&line=3". A pageUrl without any of these reloads unchanged.
        owner.activity.webView.loadUrl(XGTV_Play_Activity.pageUrl.
                replace("&line=1", "&line="+(this.index+1)).
                replace("&line=2", "&line="+(this.index+1)).
                replace("&line=3", "&line="+(this.index+1)).
                replace("&line=4", "&line="+(this.index+1)).
                replace("&line=5", "&line="+(this.index+1)).
                replace("&line=6", "&line="+(this.index+1))
        );
    }
}
