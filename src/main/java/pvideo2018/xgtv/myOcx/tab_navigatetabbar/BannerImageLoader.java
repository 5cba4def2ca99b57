/*
 * Banner image loader that hands each item to Glide; the item must be a Uri, or the cast throws
 * ClassCastException.
 */
package pvideo2018.xgtv.myOcx.tab_navigatetabbar;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xgtvlibs.youth.banner.ImageLoader;

// 轮播图片加载：图片地址为 Uri
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((Uri) path).into(imageView);
    }
}
