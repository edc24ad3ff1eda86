/*
 * Shows each ProjectInfo as a row from item_free with a thumbnail, a tag, a course name, and a
 * line joining the lesson count and the teacher. getViewHolder inflates a row and builds its
 * holder, and onBindViewHolder_ fills that holder from the item at position in data. Holders are
 * reused for other items, so each bind sets the tag's color and visibility again rather than
 * relying on what an earlier item left.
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

public class FreeAdapter extends MyBaseAdapter<ProjectInfo, FreeAdapter.ViewHolder> {
    public FreeAdapter(Activity context, List list) {
        super(context, list);
    }


    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ProjectInfo projectInfo = data.get(position);
        holder.firstImage.setImageURI(projectInfo.getCourseThumb());
        holder.sort.setText(projectInfo.getTabs());
        holder.title.setText(projectInfo.getCourseName());
        // Lesson count and teacher are joined as returned, e.g. 12 and T give "12课时 | T".
        holder.content.setText(projectInfo.getCourseNumber()+"课时 | "+projectInfo.getTeacherName());

        // Without a tag color the layout's default color is restored. The color
        // is hex digits without '#', e.g. "ff0000" becomes "#ff0000". parseColor throws on
        // anything it cannot parse.
        if (!TextUtils.isEmpty(projectInfo.getTabsColor())){
            holder.sort.setTextColor(Color.parseColor("#"+projectInfo.getTabsColor()));
        }else {
            holder.sort.setTextColor(holder.sortDefaultColors);
        }

        // An empty tag hides the tag view with GONE, so it takes no space. A reused row that was
        // hidden must be set back to VISIBLE here.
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

        /**
         * Tag text colors as inflated from the layout. They are read once in the constructor,
         * before any bind can recolor the view, so a later bind can restore them.
         */
        final ColorStateList sortDefaultColors;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            sortDefaultColors = sort.getTextColors();
        }


    }
}
