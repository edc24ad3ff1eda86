/*
 * Shows goods as rows. getViewHolder inflates item_shops. onBindViewHolder_ sets the left margin
 * of ll by position, writes the GoodsBean image, price and name, and wires addCar to the stored
 * OnItemClick. setOnItemClick supplies that callback, which each addCar tap calls with 0 and the
 * row's goods.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.utils.DpToPxUtils;

import java.util.List;

public class ShopsAdapter extends MyBaseAdapter<GoodsBean, ShopsAdapter.ViewHolder> {


    private OnItemClick onItemClick;


    public ShopsAdapter(Activity context, List<GoodsBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shops, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        // The params object is changed and set back on every bind, because a recycled holder keeps
        // the margin of the row it showed before.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ll.getLayoutParams();
        // Position 0 gets dp2px(context, 15) as its left margin, and every other position gets
        // dp2px(context, 10).
        if (position==0){
            params.leftMargin= DpToPxUtils.dp2px(context,15);
        }else{
            params.leftMargin= DpToPxUtils.dp2px(context,10);
        }
        holder.ll.setLayoutParams(params);

        // Declared final so the click listener below can capture this row's goods.
        final GoodsBean goods = data.get(position);
        holder.firstImage.setImageURI(goods.getGoodsThumb());
        holder.money.setText("￥"+goods.getGoodsPrice());
        holder.title.setText(goods.getGoodsName());
        // A new listener replaces the old one on each bind, so a tap reports the goods of the row
        // currently shown. onItemClick is read at tap time, so setOnItemClick needs to have run by
        // then.
        holder.addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(0,goods);
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.addCar)
        ImageView addCar;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
