/*
 * Turns ActivityOrderInfo orders into RecyclerView rows inflated from item_order_activity, binding
 * child views through ButterKnife in the ViewHolder. onBindViewHolder_ shows the order's status
 * name and add time. The image, name, address, time range and per-person price come from the
 * nested ActivityBean. The status text colour depends on the order status.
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

public class ActivityOrderAdapter extends MyBaseAdapter<ActivityOrderInfo,ActivityOrderAdapter.ViewHolder>{
    private OnItemClick onItemClick;
    public ActivityOrderAdapter(Activity context, List<ActivityOrderInfo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_order_activity,null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        // With null or empty data nothing is bound.
        if (data==null||data.size()==0){
            return;
        }
        // The divider is hidden only for the last position.
        if (position == data.size() - 1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // Status "0" colours the status text with app_color, and every other status, null
        // included, uses text3. Both branches set a colour, so recycled rows are always restyled.
        if (TextUtils.equals(data.get(position).getOrderStatus(),"0")){
            holder.state.setTextColor(context.getResources().getColor(R.color.app_color));
        }else {
            holder.state.setTextColor(context.getResources().getColor(R.color.text3));
        }
        final ActivityOrderInfo orderInfo=data.get(position);
        // Activity details are read from the nested bean, while the status and order time are read
        // from the order itself.
        final ActivityOrderInfo.ActivityBean activityBean=orderInfo.getActivity();
        holder.firstImage.setImageURI(activityBean.getActivityThumb());
        holder.state.setText(orderInfo.getOrderStatusName());
        holder.orderTime.setText(orderInfo.getAddTime());
        holder.title.setText(activityBean.getActivityName());
        holder.location.setText(activityBean.getAddressName());
        holder.time.setText(activityBean.getStartTime()+"-"+activityBean.getEndTime());
        holder.money.setText("￥"+activityBean.getActivityPrice()+"/人");


    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.orderTime)
        TextView orderTime;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.location)
        TextView location;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.view)
        View view;
        /**
         * Binds the annotated fields from the inflated row view through ButterKnife.inject.
         */
        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
