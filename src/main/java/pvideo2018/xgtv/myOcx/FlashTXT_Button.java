/*
 * Button whose text is painted with a sliding white, green and yellow gradient. onSizeChanged puts
 * the gradient on the text paint, and onDraw shifts it and schedules the next frame, so the
 * animation runs continuously. Only the attribute constructor calls initPaint.
 */
package pvideo2018.xgtv.myOcx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.Button;

public class FlashTXT_Button extends Button {
    private Paint fillPaint;// 基本画笔（渲染画笔）
    private Paint gradientPaint;// 渐变画笔

    private LinearGradient gradient;
    private Matrix matrix;
    private int width;
    private int offset;

    public FlashTXT_Button(Context context) {
        super(context, null);
    }

    public FlashTXT_Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {

        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(
                android.R.color.holo_blue_dark));
        fillPaint.setStyle(Paint.Style.FILL);// 填充

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // matrix stays null until the first size change, so frames drawn before that are not
        // shifted.
        if (matrix != null) {
            // Each frame moves the gradient by a twentieth of the width and wraps it back to minus
            // the width. For example, with a width of 200 it steps by 10 and jumps from 410 to
            // -200.
            offset += width / 20;
            if (offset > width * 2) {
                offset = -width;
            }

            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
        }

        // 每10毫秒执行一次
        postInvalidateDelayed(10);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // The gradient spans exactly the measured width, so it is rebuilt only when that width
        // changes.
        if (width != this.getMeasuredWidth()) {
            width = this.getMeasuredWidth();

            // getPaint returns the paint that draws the button text, so the shader colors the text
            // itself.
            gradientPaint = this.getPaint();
            gradient = new LinearGradient(0, 0, width, 0, new int[] { 0xffffffff,
                    0xff00ff00, 0xffffff00 }, null, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradient);

            matrix = new Matrix();

        }

    }

}
