/*
 * Connects a ZhanItemAdapter chapter-row holder to its number, title, time, state-image and
 * use-area views, and lets it release them. inject resolves each resource id through the finder
 * and casts it to the field's type, and reset nulls all five fields.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ZhanItemAdapter$ViewHolder$$ViewInjector
{
    public ZhanItemAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, ZhanItemAdapter.ViewHolder holder, Object source)
    {
        holder.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.time = ((TextView)finder.findRequiredView(source, R.id.time, "field 'time'"));
        // The ids use underscores (state_image, use_re) while the fields are camel-case; the
        // quoted names in the messages are the field names.
        holder.stateImage = ((ImageView)finder.findRequiredView(source, R.id.state_image, "field 'stateImage'"));
        holder.useRe = ((RelativeLayout)finder.findRequiredView(source, R.id.use_re, "field 'useRe'"));
    }

    public static void reset(ZhanItemAdapter.ViewHolder holder)
    {
        holder.num = null;
        holder.title = null;
        holder.time = null;
        holder.stateImage = null;
        holder.useRe = null;
    }
}
