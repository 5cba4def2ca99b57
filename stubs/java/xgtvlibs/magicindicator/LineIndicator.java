// Part of the MagicIndicator stand-in (repackaged library): a line under the selected title,
// as wide as the title or a fixed width.
package xgtvlibs.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

class LineIndicator extends View implements IPagerIndicator {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float lineWidth;
    private final float lineHeight;
    private View title;

    LineIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    @Override
    public void onTitleSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float width = lineWidth > 0 ? lineWidth : title.getWidth();
        float center = (title.getLeft() + title.getRight()) / 2f;
        canvas.drawRect(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight(), paint);
    }
}
