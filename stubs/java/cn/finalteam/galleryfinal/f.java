// Stand-in for GalleryFinal's ImageLoader interface (cn.finalteam.galleryfinal), under the name
// the app's code imports; utils/GlideImageLoader implements it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Loads a picked photo into the picker's image views.
 */
public interface f {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
