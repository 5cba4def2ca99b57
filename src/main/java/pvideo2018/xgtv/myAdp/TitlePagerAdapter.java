/*
 * Shows one centered black TextView page for each entry of the title list, and the same entry
 * serves as the tab title. Each page object is the TextView itself. getItemPosition finds a page's
 * place again from its text, so after the list changes, a notifyDataSetChanged call moves the
 * pages whose titles remain and drops the rest.
 */
package pvideo2018.xgtv.myAdp;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

//自定义PagerAdapter
public  class TitlePagerAdapter extends PagerAdapter {
    /**
     * Must hold Strings for getItemPosition to match, because indexOf compares entries with the
     * String read back from the view.
     */
    private  List titles;//页卡标题集合
    //构造方法，参数是页卡标题集合
    public TitlePagerAdapter(List titles) {
        this.titles = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView child = new TextView(container.getContext());
        child.setText((CharSequence) titles.get(position));//设置要显示的内容
        child.setGravity(Gravity.CENTER);
        child.setTextColor(Color.BLACK);
        child.setTextSize(24);
        container.addView(child);
        return child;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 根据页卡显示的标题查找它在标题集合中的新位置，找不到时返回POSITION_NONE
        String s =((TextView )object).getText().toString();
        // With duplicate titles, indexOf gives the first match, so every page with that title
        // reports the same position.
        int indexOf = titles.indexOf(s);
        if (indexOf >= 0) {
            return indexOf;
        } else {
            return POSITION_NONE;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    //重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
