/*
 * Lists ProjectOrderInfo entries by showing the course each one wraps: its thumbnail, name, and
 * lesson count with teacher. It inflates rows through LayoutInflater.from(context) instead of the
 * inherited inflater, and sets no click handling.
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
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.ProjectOrderInfo;

import java.util.List;

public class ProjectBuyItemAdapter extends MyBaseAdapter<ProjectOrderInfo, ProjectBuyItemAdapter.ViewHolder> {
    public ProjectBuyItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With attachToRoot false and a null root, inflate returns the inflated layout itself for
        // the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_buy, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The entry's course supplies all three shown fields; the order object contributes nothing
        // else to the row.
        ProjectInfo projectInfo = data.get(position).getCourse();
        holder.firstImage.setImageURI(projectInfo.getCourseThumb());
        holder.title.setText(projectInfo.getCourseName());
        holder.content.setText(projectInfo.getCourseNumber() + "课时 | " + projectInfo.getTeacherName());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
