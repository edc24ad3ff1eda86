/*
 * Turns a list of ActivityInfo into rows. The first row shows the ll container and every later row
 * shows llLl instead. Both view sets are filled with the same thumbnail, name, address, time range
 * and price. The status string picks the price color and whether jinxingText or overImage is
 * shown. The view field is hidden on the last row. Holders are reused, so every branch sets each
 * visibility it touches.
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

public class HomeActivityAdapter extends MyBaseAdapter<ActivityInfo, HomeActivityAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public HomeActivityAdapter(Activity activity, List data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_home_activity, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list leaves the holder untouched.
        if (data == null || data.size() == 0) {
            return;
        }
        // The view field turns INVISIBLE, keeping its space, only on the last row. For example,
        // with 5 items only position 4 hides it.
        if (position == (data.size() - 1)) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // Position 0 shows ll and hides llLl, and every other position does the opposite. Both
        // view sets are still written below, so whichever one is visible is filled.
        if (position==0){
            holder.ll.setVisibility(View.VISIBLE);
            holder.llLl.setVisibility(View.GONE);
        }else {
            holder.ll.setVisibility(View.GONE);
            holder.llLl.setVisibility(View.VISIBLE);
        }
        ActivityInfo activityInfo = data.get(position);
        holder.firstImage.setImageURI(activityInfo.getActivityThumb());
        holder.image1.setImageURI(activityInfo.getActivityThumb());
        holder.title.setText(activityInfo.getActivityName());
        holder.title1.setText(activityInfo.getActivityName());
        holder.location.setText(activityInfo.getAddressName());
        holder.location1.setText(activityInfo.getAddressName());
        // Start and end are joined with a hyphen exactly as returned, with no date formatting.
        holder.time.setText(activityInfo.getStartTime() + "-" + activityInfo.getEndTime());
        holder.time1.setText(activityInfo.getStartTime() + "-" + activityInfo.getEndTime());
        // The price is wrapped as in "￥50/人" for a price of 50.
        holder.money.setText("￥"+activityInfo.getActivityPrice()+"/人");
        holder.money1.setText("￥"+activityInfo.getActivityPrice()+"/人");

        // Status "1" sets the fixed color literal on the price, shows jinxingText and hides
        // overImage. A null status reaches the final branch, because TextUtils.equals treats null
        // as unequal to "1" and "2".
        if (TextUtils.equals(activityInfo.getIsStatus(), "1")){//进行中
            holder.money1.setTextColor(0xffdf2c03);
            holder.money.setTextColor(0xffdf2c03);
            holder.jinxingText.setVisibility(View.VISIBLE);
            holder.jinxingText1.setVisibility(View.VISIBLE);
            holder.overImage.setVisibility(View.GONE);
            holder.overImage1.setVisibility(View.GONE);
        }else if (TextUtils.equals(activityInfo.getIsStatus(), "2")){//已结束
            holder.money1.setTextColor(context.getResources().getColor(R.color.colorgrytext));
            holder.money.setTextColor(context.getResources().getColor(R.color.colorgrytext));
            holder.overImage.setVisibility(View.VISIBLE);
            holder.overImage1.setVisibility(View.VISIBLE);
            holder.jinxingText.setVisibility(View.INVISIBLE);
            holder.jinxingText1.setVisibility(View.INVISIBLE);
        }else {
            holder.money1.setTextColor(0xffdf2c03);
            holder.money.setTextColor(0xffdf2c03);
            holder.overImage.setVisibility(View.GONE);
            holder.overImage1.setVisibility(View.GONE);
            holder.jinxingText.setVisibility(View.GONE);
            holder.jinxingText1.setVisibility(View.GONE);
        }


    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.image1)
        SimpleDraweeView image1;
        @InjectView(R.id.title1)
        TextView title1;
        @InjectView(R.id.money1)
        TextView money1;
        @InjectView(R.id.time1)
        TextView time1;
        @InjectView(R.id.location1)
        TextView location1;
        @InjectView(R.id.jinxing_text1)
        TextView jinxingText1;
        @InjectView(R.id.overImage)
        ImageView overImage;
        @InjectView(R.id.ll)
        LinearLayout ll;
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




        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }

}
