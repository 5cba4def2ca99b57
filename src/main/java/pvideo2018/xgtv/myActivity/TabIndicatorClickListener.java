/*
 * Click listener for one navigation title: it moves the owner's pager to its fixed position, then
 * calls switchNavTab with the same position.
 */
package pvideo2018.xgtv.myActivity;

import android.view.View;

// 点击导航标题：切换到该页并显示它的网址
final class TabIndicatorClickListener implements View.OnClickListener {
    final PageIndicatorAdapter owner;
    private final int position;
    TabIndicatorClickListener(PageIndicatorAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View view) {
        owner.page.viewPager.setCurrentItem(position);
        owner.page.switchNavTab(position);
    }
}
