/*
 * Displays images through Universal Image Loader with fixed placeholder images, and builds intents
 * for picking a picture or taking one with the camera. Every LoadPicture call goes through getDio,
 * which always turns off memory caching. takeBigPicture gives the camera a timestamped output file
 * under UploadImage on external storage. retrievePath later finds the photo by checking the result
 * intent first and then falling back to that output URI.
 */
package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanravan.monsoonmusic.R;

import java.io.File;

/**
 * 图片加载的帮助类
 */

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    public static final String IMAGE_ASSERTS = "assert:///";
    public static final String IMAGE_DRAWABLE = "drawable://";
    public static final String IMAGE_FILE = "file://";

    /**
     * The simple_image placeholder is used while loading, on failure and for an empty URL.
     */
    public static void LoadPicture(String url, ImageView imageView) {
        LoadPicture(url, imageView, R.mipmap.simple_image);
    }
    public static void LoadHeadPicture(String headurl, ImageView imageView) {
        LoadPicture(headurl, imageView, R.mipmap.head);
    }
    /**
     * Options are built anew on each call, using RGB_565 (two bytes per pixel, half of ARGB_8888)
     * and a corner radius of 0, so the images are not rounded. A null view is ignored without
     * error.
     */
    public static void LoadPicture(String url, ImageView imageView, int imageResource) {
        DisplayImageOptions options;
        options = getDio(imageResource, imageResource, Bitmap.Config.RGB_565, true, 0);
        if (imageView != null){
            ImageLoader.getInstance().displayImage(url, imageView, options);
        }
    }

    public static void loadPicNet(String url,ImageView imageView){
        LoadPicture(url,imageView);
    }
    public static void loadHeadImgNet(String url,ImageView imageView){
        LoadHeadPicture(url,imageView);
    }
    /**
     * drawId is shown while loading, and fanRound on failure or for an empty URI. Only a nonzero
     * cornerRadiusPixels adds RoundedBitmapDisplayer; 8, for example, gives 8-pixel rounded
     * corners. IN_SAMPLE_POWER_OF_2 downsamples by halving steps, and resetViewBeforeLoading
     * clears a reused view so an old image does not show.
     */
    public static DisplayImageOptions getDio(int drawId, int fanRound, Bitmap.Config bConfig, boolean isDiskCacheEnable, int cornerRadiusPixels) {
        DisplayImageOptions options;
        if (cornerRadiusPixels != 0) {
            options = new DisplayImageOptions.Builder()
                    .bitmapConfig(bConfig)
                    .cacheOnDisk(isDiskCacheEnable).
                            considerExifParams(true).resetViewBeforeLoading(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .cacheInMemory(false).showImageOnFail(fanRound).showImageForEmptyUri(fanRound)
                    .showImageOnLoading(drawId)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(cornerRadiusPixels))
                    .build();
        } else {
            options = new DisplayImageOptions.Builder()
                    .bitmapConfig(bConfig)
                    .cacheOnDisk(isDiskCacheEnable).
                            considerExifParams(true).resetViewBeforeLoading(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .cacheInMemory(false).showImageOnFail(fanRound).showImageForEmptyUri(fanRound)
                    .showImageOnLoading(drawId)
                    .build();
        }
        return options;
    }

    /**
     * This clears the shared ImageLoader's caches, which includes images loaded by any other code.
     */
    public static void cleanCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public static final Intent choosePicture() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static final Intent takeBigPicture() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call makes a new file name from currentTimeMillis. The path is not returned, so the
        // caller must keep this intent and pass it to retrievePath as sourceIntent.
        final String path = getNewPhotoPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newPictureUri(path));
        return intent;
    }

    public static final String getDirPath() {
        // This gives, for example, /storage/emulated/0/UploadImage; the directory is not created
        // here.
        final String path = Environment.getExternalStorageDirectory().getPath() + "/" + "UploadImage";
        return path;
    }

    private static final String getNewPhotoPath() {
        final String path = getDirPath() + "/" + System.currentTimeMillis() + ".jpg";
        return path;
    }

    /**
     * 从返回的dataIntent或拍照时指定的输出地址中获取图片路径
     */
    public static final String retrievePath(final Context context, final Intent sourceIntent, final Intent dataIntent) {
        String path = null;
        try {
            // The result intent's data URI comes first, resolved through ContentUtil.getPath. Its
            // path is returned only when it names an existing file; otherwise a warning is logged
            // and the search goes on.
            if (null != dataIntent) {
                //直接从dataIntent获取图片地址
                final Uri data = dataIntent.getData();
                if (null != data) {
                    path = ContentUtil.getPath(context, data);
                }
                if (!isFileExists(path)) {
                    Log.w(TAG, String.format("retrievePath failed from dataIntent:%s, extras:%s", dataIntent, dataIntent.getExtras()));
                } else {
                    return path;
                }
            }

            if (null != sourceIntent) {
                //如果没有找到，则从sourceIntent中获取
                Uri output = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (null != output) {
                    final String scheme = output.getScheme();
                    if (null != scheme && scheme.startsWith("file")) {
                        path = output.getPath();
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    final File file = new File(path);
                    // A missing file here only logs a warning, and the path is still returned.
                    if (!(file.exists() && file.isFile())) {
                        Log.w(TAG, String.format("retrievePath file not found from sourceIntent path:%s", path));
                    }
                }
            }
        } finally {
            // Being in finally, this logs the result for both the early return and the fallback
            // return.
            Log.d(TAG, "retrievePath(" + sourceIntent + "," + dataIntent + ") ret: " + path);
        }
        return path;
    }


    private static final Uri newPictureUri(final String path) {
        final Uri uri = Uri.fromFile(new File(path));
        return uri;
    }

    private static final boolean isFileExists(final String path) {
        // Null and empty paths count as missing before the file system is checked.
        final boolean exist = (!TextUtils.isEmpty(path)) && (new File(path).exists());
        return exist;
    }
}
