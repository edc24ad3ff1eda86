/*
 * Binds a list of GoodsBean items into rows showing an image, name, price, attribute and quantity.
 * OrderAdapter uses it as the inner goods list of each order row. The divider is hidden under the
 * last row only.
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
import com.lanravan.monsoonmusic.bean.GoodsBean;

import java.util.List;

public class OrderListitemAdapter extends MyBaseAdapter<GoodsBean, OrderListitemAdapter.ViewHolder> {

    public OrderListitemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected OrderListitemAdapter.ViewHolder getViewHolder() {
        return new OrderListitemAdapter.ViewHolder(mInflater.inflate(R.layout.order_list_item, null));
    }


    @Override
    protected void onBindViewHolder_(OrderListitemAdapter.ViewHolder holder, int position) {

        // A null or empty list leaves the row unbound.
        if (data == null || data.size() <= 0) {
            return;
        }
        // position+1 equal to the size marks the last row, for example position 1 of 2. The else
        // branch restores the divider on a recycled holder.
        if ((position+1) == data.size()) {
            holder.view.setVisibility(View.INVISIBLE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
        GoodsBean goodsBean = data.get(position);
        holder.firstImage.setImageURI(goodsBean.getGoodsThumb());
        holder.title.setText(goodsBean.getGoodsName());
        // The price gets a ￥ prefix and the quantity an X prefix, so a quantity of 2 shows "X2".
        holder.price.setText("￥" + goodsBean.getGoodsPrice());
        holder.size.setText(goodsBean.getAttrName());
        holder.num.setText("X" + goodsBean.getGoodsNumber());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.size)
        TextView size;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
