/*
 * Loads local image files into the picker's GFImageView through Glide, scaled to the requested
 * size and with both disk and memory caching turned off. A custom ImageViewTarget sets each loaded
 * drawable directly on the view. It also stores Glide's request in a keyed view tag, so Glide can
 * find and cancel the earlier request when the same view is reused.
 */
package com.lanravan.monsoonmusic.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.f;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lanravan.monsoonmusic.R;

/**
 * 图片选择器加载图片的工具
 */
public class GlideImageLoader implements f {



    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {

        Glide.with(activity)                                    //配置上下文
                .load("file://" + path)                         //设置图片路径
                .placeholder(defaultDrawable)
                .error(defaultDrawable)                          //设置错误图片
                .override(width, height)                        //设置大小
                .diskCacheStrategy(DiskCacheStrategy.NONE)      //设置缓存
                .skipMemoryCache(true)
                .into(new ImageViewTarget<GlideDrawable>(imageView) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        this.showDrawable(resource);
                    }

                    protected void showDrawable(GlideDrawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }

                    // Keeping the request under adapter_item_tag_key leaves the view's plain tag
                    // free for other code. getRequest reads the same key back, so the two methods
                    // must keep using matching keys.
                    @Override
                    public void setRequest(Request request) {
                        imageView.setTag(R.id.adapter_item_tag_key, request);
                    }

                    @Override
                    public Request getRequest() {
                        return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                    }
                });
    }

    /**
     * There is nothing to clear here, because every load in displayImage skips the memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
