/*
 * Fills a RecyclerView list of ActivityOrderInfo entries through MyBaseAdapter. getViewHolder
 * inflates a row layout and wraps it in a ViewHolder, whose constructor binds the child views.
 * onBindViewHolder_ then copies the entry's nested activity data into those views, and hides the
 * divider view on the last row only.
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
import com.lanravan.monsoonmusic.bean.ActivityOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class MineActivityOverAdapter extends MyBaseAdapter<ActivityOrderInfo, MineActivityOverAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public MineActivityOverAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected MineActivityOverAdapter.ViewHolder getViewHolder() {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the RecyclerView.
        return new MineActivityOverAdapter.ViewHolder(mInflater.inflate(R.layout.item_mine_over_activity, null));
    }


    @Override
    protected void onBindViewHolder_(MineActivityOverAdapter.ViewHolder holder, int position) {
        // A null or empty list binds nothing and leaves the row's views as they were.
        if (data == null || data.size() == 0) {
            return;
        }
        // Both branches set visibility because holders are recycled. For example, with 3 entries
        // position 2 hides the divider, and if that holder is reused at position 0 it must show
        // the divider again.
        if (position == data.size() - 1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        ActivityOrderInfo activityOrderInfo = data.get(position);
        ActivityOrderInfo.ActivityBean activityBean= activityOrderInfo.getActivity();

        holder.firstImage.setImageURI(activityBean.getActivityThumb());
        holder.title.setText(activityBean.getActivityName());
        holder.location.setText(activityBean.getAddressName());
        // Joins the start and end times with a hyphen, so start A and end B read "A-B".
        holder.time.setText(activityBean.getStartTime()+"-"+activityBean.getEndTime());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.location)
        TextView location;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
