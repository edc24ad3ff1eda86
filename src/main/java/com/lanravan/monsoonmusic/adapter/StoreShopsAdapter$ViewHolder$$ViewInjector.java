/*
 * Connects a StoreShopsAdapter row holder to the thumbnail, name, price and cart-image views of
 * its layout, and lets it drop them. ButterKnife.inject in the holder's constructor reaches this
 * inject, and reset nulls all four fields.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class StoreShopsAdapter$ViewHolder$$ViewInjector
{
    public StoreShopsAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, StoreShopsAdapter.ViewHolder holder, Object source)
    {
        // findRequiredView fails when the id is missing from the layout, and its message names the
        // quoted field.
        holder.firstImage = ((SimpleDraweeView)finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.money = ((TextView)finder.findRequiredView(source, R.id.money, "field 'money'"));
        holder.carImage = ((ImageView)finder.findRequiredView(source, R.id.carImage, "field 'carImage'"));
    }

    public static void reset(StoreShopsAdapter.ViewHolder holder)
    {
        holder.firstImage = null;
        holder.title = null;
        holder.money = null;
        holder.carImage = null;
    }
}
