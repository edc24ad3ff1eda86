/*
 * Shows goods as RecyclerView rows, each with a thumbnail, a name and a price. MyBaseAdapter gets
 * a holder from getViewHolder, which inflates the row layout, and the holder's constructor fills
 * its view fields through ButterKnife. onBindViewHolder_ then takes a position into the shared
 * data list and copies that GoodsBean into the views.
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
import com.lanravan.monsoonmusic.bean.GoodsBean;

import java.util.List;

public class SortShopsAdapter extends MyBaseAdapter<GoodsBean, SortShopsAdapter.ViewHolder> {

    public SortShopsAdapter(Activity activity, List<GoodsBean> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Passing a null root means the row root's layout_ attributes are not turned into layout
        // params at inflation.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shops_sort, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position_) {
        GoodsBean goodsBean = data.get(position_);
        // The price is shown as the bean gives it, with no currency sign added.
        holder.firstImage.setImageURI(goodsBean.getGoodsThumb());
        holder.price.setText(goodsBean.getGoodsPrice());
        holder.title.setText(goodsBean.getGoodsName());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
