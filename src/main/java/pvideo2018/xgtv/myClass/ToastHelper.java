/*
 * Shows a message either as a plain Android toast or as a TastyToast whose look is chosen from a
 * type name.
 */
package pvideo2018.xgtv.myClass;

import android.content.Context;
import android.widget.Toast;

import xgtvlibs.sdsmdg.tastytoast.TastyToast;

    public class ToastHelper
{
    public static void showToast(Context ctx, Boolean isSimple, Boolean isLongDuration, String toast_type, String content_str) {
	if(isSimple) {
	    if (isLongDuration) {
		Toast.makeText(ctx, content_str, Toast.LENGTH_LONG).show();
	    } else {
		Toast.makeText(ctx, content_str, Toast.LENGTH_SHORT).show();
	    }
	}
	else
	{
        /*type  std success error warning info default confusion*/
	    int type = 1;
	    // Names match case-insensitively; an unknown name keeps 1, the same as SUCCESS, so "info"
	    // gives 4 but "notice" gives 1.
	    if (toast_type.toUpperCase().equals("SUCCESS")) {
		type = 1;
	    }
	    if (toast_type.toUpperCase().equals("WARNING")) {
		type = 2;
	    }
	    if (toast_type.toUpperCase().equals("ERROR")) {
		type = 3;
	    }
	    if (toast_type.toUpperCase().equals("INFO")) {
		type = 4;
	    }
	    if (toast_type.toUpperCase().equals("DEFAULT")) {
		type = 5;
	    }
	    if (toast_type.toUpperCase().equals("CONFUSING")) {
		type = 6;
	    }
	    // isLongDuration picks LENGTH_LONG over LENGTH_SHORT in both modes; both Boolean flags are
	    // unboxed, so neither may be null.
	    if (isLongDuration) {
		TastyToast.makeText(ctx, content_str, Toast.LENGTH_LONG, type);
	    } else {
		TastyToast.makeText(ctx, content_str, Toast.LENGTH_SHORT, type);
	    }
	}
    }
}
