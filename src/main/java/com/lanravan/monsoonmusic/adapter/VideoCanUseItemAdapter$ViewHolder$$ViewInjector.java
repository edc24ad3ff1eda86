/*
 * Connects a VideoCanUseItemAdapter row holder to its thumbnail, title, teacher text and
 * lesson-count views. inject resolves each resource id in the source view through the finder and
 * casts it to the field's type, and reset sets all four fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class VideoCanUseItemAdapter$ViewHolder$$ViewInjector
{
    public VideoCanUseItemAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, VideoCanUseItemAdapter.ViewHolder holder, Object source)
    {
        holder.firstImage = ((SimpleDraweeView)finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.content = ((TextView)finder.findRequiredView(source, R.id.content, "field 'content'"));
        // current holds the combined lesson-count text that the adapter builds.
        holder.current = ((TextView)finder.findRequiredView(source, R.id.current, "field 'current'"));
    }

    public static void reset(VideoCanUseItemAdapter.ViewHolder holder)
    {
        holder.firstImage = null;
        holder.title = null;
        holder.content = null;
        holder.current = null;
    }
}
