/*
 * Shows courses as rows with a thumbnail, a name, a coloured tab label, a price beside a
 * struck-through market price, a sales count, and a lesson count with the teacher. Because holders
 * are reused across rows, each bind resets every view from a single ProjectInfo, including the
 * tab's colour and visibility. The holder saves the tab's layout colour when it is built, so that
 * rows without a colour of their own can return to it.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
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

public class SuperListAdapter extends MyBaseAdapter<ProjectInfo, SuperListAdapter.ViewHolder> {

    public SuperListAdapter(Activity activity, List<ProjectInfo> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_super_list, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position_) {
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // market price is drawn crossed out.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        ProjectInfo info = data.get(position_);
        holder.title.setText(info.getCourseName());
        holder.sort.setText(info.getTabs());
        holder.money.setText("￥" + info.getCoursePrice());
        holder.oldPrice.setText("￥" + info.getCourseMarketPrice());
        holder.firstImage.setImageURI(info.getCourseThumb());
        holder.num.setText(info.getCourseSales() + "人");
        // For example, a course number of 24 gives "24课时 | " followed by the teacher name.
        holder.content.setText(info.getCourseNumber() + "课时 | " + info.getTeacherName());
        if (!TextUtils.isEmpty(info.getTabsColor())) {
            // The stored colour has no leading #, so one is prepended: FF5722 becomes #FF5722.
            // Color.parseColor throws IllegalArgumentException for text it cannot read.
            holder.sort.setTextColor(Color.parseColor("#" + info.getTabsColor()));
        } else {
            // Without this reset, a recycled holder would keep the previous row's tab colour.
            holder.sort.setTextColor(holder.sortDefaultColors);
        }
        if (TextUtils.isEmpty(info.getTabs())) {
            holder.sort.setVisibility(View.GONE);
        } else
            holder.sort.setVisibility(View.VISIBLE);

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
        @InjectView(R.id.oldPrice)
        TextView oldPrice;

        /**
         * Captured once, right after injection and before any bind changes the tab's colour.
         */
        final ColorStateList sortDefaultColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            sortDefaultColors = sort.getTextColors();
        }
    }
}
