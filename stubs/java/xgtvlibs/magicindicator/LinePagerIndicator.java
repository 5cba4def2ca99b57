// Stand-in for MagicIndicator's LinePagerIndicator (repackaged): mode 2 draws a line of the
// given width, other modes as wide as the title.
package xgtvlibs.magicindicator;

import android.content.Context;

public class LinePagerIndicator extends LineIndicator {
    private int mode;
    private float width;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        lineWidth = mode == 2 ? width : 0;
    }

    public void setLineWidth(float width) {
        this.width = width;
        lineWidth = mode == 2 ? width : 0;
    }

    public void setColors(Integer... colors) {
        // Uses colors[0] only, unlike the library.
        paint.setColor(colors[0]);
    }
}
