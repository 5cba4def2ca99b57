/*
 * TextView that scrolls its text as a single-line marquee; scrolling starts only once startScroll
 * selects the view, since a marquee runs only while the view is selected or focused.
 */
package pvideo2018.xgtv.myOcx;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

// 首页滚动字幕：单行跑马灯
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    //字幕颜色，如 #FF0000
    public void setTextColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setTextColor(Color.parseColor(color));
    }

    public void startScroll() {
        setSelected(true);
    }
}
