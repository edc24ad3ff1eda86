// Stand-in for Umeng share SDK's UMImage (com.umeng.socialize.media): an image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image given by its URL.
 */
public class UMImage {

    /** Format the image is sent in. */
    public Bitmap.CompressFormat compressFormat;

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
