/*
 * Connects a VideoDirAdapter row holder to the seven views of a lesson row: container, name, start
 * image, progress text, length, chapter number and progress bar. inject resolves each resource id
 * in the source through the finder and casts it to the field's type, and reset nulls every field.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class VideoDirAdapter$ViewHolder$$ViewInjector
{
    public VideoDirAdapter$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, VideoDirAdapter.ViewHolder holder, Object source)
    {
        holder.ll = ((LinearLayout)finder.findRequiredView(source, R.id.ll, "field 'll'"));
        holder.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        holder.startImage = ((ImageView)finder.findRequiredView(source, R.id.startImage, "field 'startImage'"));
        holder.progressText = ((TextView)finder.findRequiredView(source, R.id.progressText, "field 'progressText'"));
        holder.content = ((TextView)finder.findRequiredView(source, R.id.content, "field 'content'"));
        holder.position = ((TextView)finder.findRequiredView(source, R.id.position, "field 'position'"));
        // Each cast has to match the widget class in the layout, or the assignment throws
        // ClassCastException.
        holder.progressbar = ((ProgressBar)finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"));
    }

    public static void reset(VideoDirAdapter.ViewHolder holder)
    {
        holder.ll = null;
        holder.title = null;
        holder.startImage = null;
        holder.progressText = null;
        holder.content = null;
        holder.position = null;
        holder.progressbar = null;
    }
}
