/*
 * Connects a SortShopsAdapter row holder to the four views of its layout and lets it release them
 * again. inject fetches each view by resource id from the source through the ButterKnife finder
 * and casts it to the field's type, and reset sets every field back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class SortShopsAdapter$ViewHolder$$ViewInjector
{
    public SortShopsAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, SortShopsAdapter.ViewHolder holder, Object source)
    {
        holder.firstImage = ((SimpleDraweeView)finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.price = ((TextView)finder.findRequiredView(source, R.id.price, "field 'price'"));
        // The view field stays a plain View, so this lookup needs no cast.
        holder.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    public static void reset(SortShopsAdapter.ViewHolder holder)
    {
        holder.firstImage = null;
        holder.title = null;
        holder.price = null;
        holder.view = null;
    }
}
