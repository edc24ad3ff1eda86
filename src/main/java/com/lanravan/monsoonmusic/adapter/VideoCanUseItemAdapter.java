/*
 * Lists downloaded courses with one row per inner list of VideoDetInfo. The first entry of that
 * list supplies the thumbnail, course name and teacher, and the list's size is the count of
 * downloaded lessons.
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
import com.lanravan.monsoonmusic.bean.VideoDetInfo;

import java.util.List;

//视屏下侧可以下载视屏列表CanUse
public class VideoCanUseItemAdapter extends MyBaseAdapter<List<VideoDetInfo>, VideoCanUseItemAdapter.ViewHolder> {

    /**
     * Each element of data is one course's group of lesson entries.
     */
    public VideoCanUseItemAdapter(Activity activity, List<List<VideoDetInfo>> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_project_canusey, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position_) {
        List<VideoDetInfo> info = data.get(position_);
        // A null or empty group binds nothing and leaves the holder's views as a previous row set
        // them.
        if (info != null && info.size() > 0) {
            holder.firstImage.setImageURI(info.get(0).getCourseThumb());
            holder.title.setText(info.get(0).getCourseName());
            holder.content.setText(info.get(0).getTeacherName());
            // For example, a course number of 20 and a group of 3 entries reads "共20节课 / 已下载3节".
            holder.current.setText("共" + info.get(0).getCourseNumber() + "节课 / " +"已下载"+ info.size()+"节");

        }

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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
