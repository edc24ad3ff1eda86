/*
 * Shows a list of ProjectInfo courses, each row with a thumbnail, name, lesson count with teacher,
 * price and sales count. onBindViewHolder_ fills the views from the entry at the given position.
 * When a listener is already set at bind time, it also makes the whole row report that position
 * and course.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class ProjectAdapter extends MyBaseAdapter<ProjectInfo, ProjectAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    public ProjectAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ProjectAdapter.ViewHolder getViewHolder() {
        return new ProjectAdapter.ViewHolder(mInflater.inflate(R.layout.item_project, null));
    }


    @Override
    protected void onBindViewHolder_(final ProjectAdapter.ViewHolder holder, final int position) {

        // Null or empty data skips binding entirely, including the click listener.
        if (data == null || data.size() == 0) {
            return;
        }
        final ProjectInfo projectInfo = data.get(position);

        holder.firstImage.setImageURI(projectInfo.getCourseThumb());
        holder.title.setText(projectInfo.getCourseName());
        // Builds one line from the lesson count, fixed separator text and the teacher name. The
        // sales count below gets a trailing suffix and the price a ￥ prefix.
        holder.content.setText(projectInfo.getCourseNumber()+"课时 | "+projectInfo.getTeacherName());
        holder.money.setText("￥"+projectInfo.getCoursePrice());
        holder.num.setText(projectInfo.getCourseSales()+"人");
        // A listener set through setOnItemClick gets the row's taps with its course.
        if (onItemClick != null) {
            // position and projectInfo are final so the anonymous listener can capture the values
            // from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(position, projectInfo);
                }
            });
        }



    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.num)
        TextView num;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Affects only rows bound after this call, because onBindViewHolder_ reads the field while
     * binding.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


}
