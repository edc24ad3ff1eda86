/*
 * Shows GoodsBean items as rows with a thumbnail, a price marked with "￥", a name, an attribute
 * and a delete icon. The divider view is hidden under the last row only. Tapping the delete icon
 * passes the row position and its bean to the OnItemClick listener set through setOnItemClick.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class CarCanNotUseAdapter extends MyBaseAdapter<GoodsBean, CarCanNotUseAdapter.ViewHolder> {


    private OnItemClick onItemClick;

    public CarCanNotUseAdapter(Activity context, List<GoodsBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_car_no_canuse, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() != 0) {

            // For example, with 4 items the divider shows under positions 0 to 2 and is hidden
            // under position 3.
            if (position == data.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }


            final GoodsBean bean = data.get(position);
            holder.firstImage.setImageURI(bean.getGoodsThumb());
            // Prefixes the price with the yuan sign, so a price of 59 shows as "￥59".
            holder.price.setText("￥" + bean.getGoodsPrice());
            holder.title.setText(bean.getGoodsName());
            holder.size.setText(bean.getAttrName());

            holder.delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound, together with the bean
                    // shown at that position.
                    onItemClick.onItemClick(position, bean);
                }
            });

        }

    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.size)
        TextView size;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.delect)
        ImageView delect;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
