/*
 * Turns a list of ActivityInfo entries into RecyclerView rows inflated from item_collect_activity.
 * getViewHolder inflates a row, and the ViewHolder constructor binds its child views through
 * ButterKnife. onBindViewHolder_ fills in the activity image, name, address, time range and
 * per-person price, then styles the price and badges by status.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class ActivityAdapter extends MyBaseAdapter<ActivityInfo,ActivityAdapter.ViewHolder>{
    private OnItemClick onItemClick;
    public ActivityAdapter(Activity context, List<ActivityInfo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_collect_activity,null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
         // With null or empty data nothing is bound, and the row keeps its inflated contents.
         if (data==null||data.size()==0){
             return;
         }

        // Hides the divider only on the last row. With 5 items, position 4 hides it and positions
        // 0 to 3 show it.
        if (position == data.size() - 1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        final ActivityInfo activityInfo=data.get(position);

        holder.firstImage.setImageURI(activityInfo.getActivityThumb());
        holder.title.setText(activityInfo.getActivityName());
        holder.location.setText(activityInfo.getAddressName());
        holder.time.setText(activityInfo.getStartTime()+"-"+activityInfo.getEndTime());
        holder.money.setText("￥"+activityInfo.getActivityPrice()+"/人");

        // Status "1" shows jinxingText with the accent price colour. Status "2" greys the price
        // and shows overImage1. Any other value, null included, keeps the accent colour and hides
        // both. Each branch sets both visibilities, so a recycled row does not keep the previous
        // row's badge.
        if (TextUtils.equals(activityInfo.getIsStatus(),"1")){
            holder.money.setTextColor(0xffdf2c03);
            holder.jinxingText.setVisibility(View.VISIBLE);
            holder.overImage1.setVisibility(View.INVISIBLE);

        }else if (TextUtils.equals(activityInfo.getIsStatus(),"2")){
            holder.money.setTextColor(context.getResources().getColor(R.color.colorgrytext));
            holder.overImage1.setVisibility(View.VISIBLE);
            holder.jinxingText.setVisibility(View.INVISIBLE);

        }else {

            holder.money.setTextColor(0xffdf2c03);
            holder.overImage1.setVisibility(View.INVISIBLE);
            holder.jinxingText.setVisibility(View.INVISIBLE);

        }

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Holds one row's child views. ButterKnife.inject fills the fields from the row view, matched
     * by the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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
        @InjectView(R.id.jinxing_text)
        TextView jinxingText;
        @InjectView(R.id.overImage1)
        ImageView overImage1;
        @InjectView(R.id.view)
        View view;
        @InjectView(R.id.ll_ll)
        LinearLayout llLl;
        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
