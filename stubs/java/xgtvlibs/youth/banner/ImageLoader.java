// Stand-in for Youth Banner's ImageLoader (com.youth.banner.loader): loads one banner item
// (a path, Uri or URL) into the page's ImageView.
package xgtvlibs.youth.banner;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
