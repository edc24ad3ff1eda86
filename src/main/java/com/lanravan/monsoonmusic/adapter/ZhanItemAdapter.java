/*
 * Lists a course's chapters with number, title and length, plus a status area chosen per row. The
 * value passed to setType decides the mode: "1" shows the project_start image on every row, while
 * any other value, including null, chooses by the chapter's isType. Taps reach the OnItemClick
 * listener only when one was set before the row was bound.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class ZhanItemAdapter extends MyBaseAdapter<ProjectDetInfo.CourseChildsBean, ZhanItemAdapter.ViewHolder> {

    public ZhanItemAdapter(Activity context, List<ProjectDetInfo.CourseChildsBean> data) {
        super(context, data);
    }

    private OnItemClick onItemClick;
    /**
     * Compared with TextUtils.equals, so null matches no case and falls through to the per-chapter
     * status.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflates with the inflater held by MyBaseAdapter and no parent, so the row root's
        // layout_ attributes are not applied as layout params.
        View itemView = mInflater.inflate(R.layout.item_zhangjie, null);
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position_) {
        // A null or empty list returns here, before data.get could throw.
        if (data == null || data.size() == 0) {
            return;
        }
        final ProjectDetInfo.CourseChildsBean info = data.get(position_);
        holder.time.setText(info.getTimeLength());
        holder.num.setText("第" + info.getChildNum() + "章");
        // For example, chapter 3 named Intro reads "第3章: Intro" in the title and "第3章" in the
        // number view.
        holder.title.setText("第" + info.getChildNum() + "章: " + info.getChildName());
        // A listener set through setOnItemClick gets the row's taps with its chapter.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(position_, info);
                }
            });
        }
        // Type "1" hides the use area on every row, whatever the chapter's own isType is.
        if (TextUtils.equals(type, "1")) {

            holder.useRe.setVisibility(View.GONE);
            holder.stateImage.setVisibility(View.VISIBLE);
            holder.stateImage.setBackgroundResource(R.mipmap.project_start);
        } else {
            // An isType of "0" shows the use area and hides the state image.
            if (TextUtils.equals(info.getIsType(), "0")) {
                holder.useRe.setVisibility(View.VISIBLE);
                holder.stateImage.setVisibility(View.GONE);
            } else if (TextUtils.equals(info.getIsType(), "2")) {
                holder.useRe.setVisibility(View.GONE);
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.stateImage.setBackgroundResource(R.mipmap.project_start);
            } else {
                holder.useRe.setVisibility(View.GONE);
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.stateImage.setBackgroundResource(R.mipmap.project_nostart);

            }
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.state_image)
        ImageView stateImage;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.use_re)
        RelativeLayout useRe;

        /**
         * ButterKnife.inject fills the five annotated fields through
         * ZhanItemAdapter$ViewHolder$$ViewInjector.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
