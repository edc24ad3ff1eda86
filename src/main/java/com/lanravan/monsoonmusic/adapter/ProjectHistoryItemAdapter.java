/*
 * Shows course history entries in a RecyclerView through the base adapter. getViewHolder inflates
 * item_project_history and wraps the row in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder_ then copies the ProjectInfoHistory at a position into those views. The list,
 * context and inflater come from MyBaseAdapter.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfoHistory;

import java.util.List;

/** 看到哪儿了 adapter **/
public class ProjectHistoryItemAdapter extends MyBaseAdapter<ProjectInfoHistory,ProjectHistoryItemAdapter.ViewHolder>{

    public ProjectHistoryItemAdapter(Activity context, List<ProjectInfoHistory> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null root and attachToRoot false, the row is returned detached, and its root
        // layout_ attributes have no parent to apply to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_history, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list binds nothing, so data.get is never reached for it.
        if (data == null || data.size() <= 0) return;
        ProjectInfoHistory projectHistoryInfo = data.get(position);

        holder.firstImage.setImageURI(projectHistoryInfo.getCourseThumb());
        holder.title.setText(projectHistoryInfo.getCourseName());
        // For example, course number 12 and teacher name T give "12课时  |  T".
        holder.content.setText(projectHistoryInfo.getCourseNumber()+"课时"+"  |  "+projectHistoryInfo.getTeacherName());
        // Chapter number 3 and chapter name N give "继续： 第3章 N".
        holder.current.setText("继续： 第"+projectHistoryInfo.getChildNum()+"章 "+projectHistoryInfo.getChildName());

    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.current)
        TextView current;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
