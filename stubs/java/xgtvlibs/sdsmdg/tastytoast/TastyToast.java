// Stand-in for TastyToast (com.sdsmdg.tastytoast, repackaged): a toast
// coloured by its type (1 success, 2 warning, 3 error, 4 info, 5 default, 6 confusing), shown at once.
package xgtvlibs.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {
    private static final int[] COLORS = {0xFF5CB85C, 0xFF5CB85C, 0xFFF0AD4E, 0xFFD9534F, 0xFF5BC0DE, 0xFF555555, 0xFF9B59B6};

    public static Toast makeText(Context context, String msg, int length, int type) {
        // Shows only the message on a coloured rounded background, unlike TastyToast, which also
        // shows an animated icon for the type.
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLORS[type >= 0 && type < COLORS.length ? type : 5]);
        background.setCornerRadius(pad);
        view.setBackground(background);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(length);
        toast.show();
        return toast;
    }
}
