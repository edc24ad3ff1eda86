/*
 * Adapts a list of ProjectInfo into course rows from item_free_list showing name, tag, lesson
 * count, thumbnail, sales count and teacher. getViewHolder inflates a row, and its holder captures
 * the tag's default colors. onBindViewHolder_ reads the item at position from data and writes
 * every field. It resets the tag's color and visibility on each bind because a reused holder still
 * carries the previous item's state.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;

import java.util.List;

public class FreeListAdapter extends MyBaseAdapter<ProjectInfo, FreeListAdapter.ViewHolder> {
    public FreeListAdapter(Activity context, List list) {
        super(context, list);
    }


    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_list, null, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ProjectInfo projectInfo = data.get(position);
        holder.title.setText(projectInfo.getCourseName());
        holder.sort.setText(projectInfo.getTabs());
        // The lesson count goes into the money view with a suffix, e.g. 12 shows as "12课时".
        holder.money.setText(projectInfo.getCourseNumber()+"课时");
        holder.firstImage.setImageURI(projectInfo.getCourseThumb());
        // The sales count gets a 人 suffix, e.g. 340 shows as "340人".
        holder.num.setText(projectInfo.getCourseSales()+"人");
        holder.content.setText(projectInfo.getTeacherName());

        // The color is applied when present, otherwise the layout's default tag color is restored.
        // The value is hex without '#'; parseColor throws on a bad value.
        if (!TextUtils.isEmpty(projectInfo.getTabsColor())){
            holder.sort.setTextColor(Color.parseColor("#"+projectInfo.getTabsColor()));
        }else {
            holder.sort.setTextColor(holder.sortDefaultColors);
        }

        // No tag hides the tag view with GONE. VISIBLE is set again otherwise, because a reused
        // row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(projectInfo.getTabs())){
            holder.sort.setVisibility(View.GONE);
        }else {
            holder.sort.setVisibility(View.VISIBLE);
        }



    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.sort)
        TextView sort;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.num)
        TextView num;

        /**
         * Default tag colors, captured right after injection and before any bind has recolored the
         * view.
         */
        final ColorStateList sortDefaultColors;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            sortDefaultColors = sort.getTextColors();
        }


    }
}
