// Stand-in for MagicIndicator's LinePagerIndicator (repackaged): mode 2 draws a line of the
// given width, other modes as wide as the title.
package xgtvlibs.magicindicator;

import android.content.Context;

public class k extends LineIndicator {
    private int mode;
    private float width;

    public k(Context context) {
        super(context);
    }

    /** 模式 */
    public void c(int mode) {
        this.mode = mode;
        lineWidth = mode == 2 ? width : 0;
    }

    /** 线宽 */
    public void a(float width) {
        this.width = width;
        lineWidth = mode == 2 ? width : 0;
    }

    /** 颜色 */
    public void a(Integer[] colors) {
        paint.setColor(colors[0]);
    }
}
