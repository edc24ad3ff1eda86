/*
 * Connects a SuperListAdapter row holder to its seven layout views: thumbnail, tab label, title,
 * lesson line, price, sales count and market price. inject resolves each id from the source with
 * the finder and casts it to the field's type. reset nulls each field so the holder no longer
 * references those views.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class SuperListAdapter$ViewHolder$$ViewInjector
{
    public SuperListAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, SuperListAdapter.ViewHolder holder, Object source)
    {
        holder.firstImage = ((SimpleDraweeView)finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'"));
        // sort has to be filled here before the holder's constructor reads its text colours.
        holder.sort = ((TextView)finder.findRequiredView(source, R.id.sort, "field 'sort'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.content = ((TextView)finder.findRequiredView(source, R.id.content, "field 'content'"));
        holder.money = ((TextView)finder.findRequiredView(source, R.id.money, "field 'money'"));
        holder.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
        holder.oldPrice = ((TextView)finder.findRequiredView(source, R.id.oldPrice, "field 'oldPrice'"));
    }

    public static void reset(SuperListAdapter.ViewHolder holder)
    {
        holder.firstImage = null;
        holder.sort = null;
        holder.title = null;
        holder.content = null;
        holder.money = null;
        holder.num = null;
        holder.oldPrice = null;
    }
}
