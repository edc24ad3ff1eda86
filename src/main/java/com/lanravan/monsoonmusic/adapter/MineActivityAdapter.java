/*
 * Lists the activities attached to ActivityOrderInfo entries, showing a thumbnail, name, address,
 * a start-end time range and a status label. It extends MyBaseAdapter, overriding its
 * holder-creation and binding hooks and reading the inherited data list and context.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class MineActivityAdapter extends MyBaseAdapter<ActivityOrderInfo,MineActivityAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    public MineActivityAdapter(Activity context, List<ActivityOrderInfo> data) {
        super(context, data);
    }

    @Override
    protected MineActivityAdapter.ViewHolder getViewHolder() {
        return new MineActivityAdapter.ViewHolder(mInflater.inflate(R.layout.item_mine_activity,null));
    }

    @Override
    protected void onBindViewHolder_(MineActivityAdapter.ViewHolder holder, int position) {
        // The early return keeps data.size()-1 and data.get from running on a null or empty list.
        if(data==null||data.size()==0){
            return;
        }
        // The last row makes view INVISIBLE, which keeps its space, while all other rows show it.
        // With 4 entries, only position 3 hides it.
        if(position==data.size()-1){
            holder.view.setVisibility(View.INVISIBLE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
        // Each row reads the nested ActivityBean, so every field below comes from getActivity()
        // rather than from the order entry itself.
        ActivityOrderInfo.ActivityBean activityBean = data.get(position).getActivity();
        holder.firstImage.setImageURI(activityBean.getActivityThumb());
        // An isStatus of "0" clears the label, and any other value, null included, shows the fixed
        // text 进行中. Both branches set the same colour from R.color.tv_select.
        if(TextUtils.equals("0",activityBean.getIsStatus())){
            holder.state.setText("");
            holder.state.setTextColor(context.getResources().getColor(R.color.tv_select));
        }else{
            holder.state.setText("进行中");
            holder.state.setTextColor(context.getResources().getColor(R.color.tv_select));
        }
        holder.title.setText(activityBean.getActivityName());
        holder.location.setText(activityBean.getAddressName());
        String startTime = activityBean.getStartTime();
        // The range is the two strings joined by a hyphen: start "09:00" and end "11:00" give
        // "09:00-11:00".
        holder.time.setText(startTime+"-"+activityBean.getEndTime());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.inject(this,view);
        }
    }

}
