// Stand-in for MagicIndicator's pager title view (repackaged): a title in the normal colour,
// in the selected colour while its page is shown.
package xgtvlibs.magicindicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor, selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = UIUtil.dip2px(context, 10);
        setPadding(pad, 0, pad, 0);
        setTextSize(16);
        setSingleLine(true);
    }

    /** 标题; 调用方的列表是未定型的 List */
    public void setText(Object text) {
        setText(String.valueOf(text));
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    @Override
    public void onSelected() {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
    }
}
