/*
 * Shows GoodsBean items as rows with a thumbnail, price, name, attribute, quantity and a checkbox
 * that mirrors the bean's isSelect flag. The divider is hidden under the last row. The jian and
 * add buttons report codes 1 and 2 with the row's bean to the OnItemClick listener. The adapter
 * does not change the quantity itself, so the listener owns that change and the rebinding that
 * follows.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class CarCanUseAdapter extends MyBaseAdapter<GoodsBean, CarCanUseAdapter.ViewHolder> {


    private OnItemClick onItemClick;

    public CarCanUseAdapter(Activity context, List<GoodsBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_car_canuse, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() != 0) {
            // The divider is hidden only under the final position, for example under position 2 of
            // 3 items.
            if (position == data.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }

            final GoodsBean goods = data.get(position);
            holder.firstImage.setImageURI(goods.getGoodsThumb());
            holder.price.setText("￥" + goods.getGoodsPrice());
            holder.title.setText(goods.getGoodsName());
            holder.size.setText(goods.getAttrName());
            holder.num.setText(goods.getGoodsNumber());

            // The checkbox is set in both branches so that a recycled row does not show a stale
            // tick.
            if (goods.isSelect()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // Code 1 comes from jian and code 2 from add. The bean is captured as a final local,
            // so each button acts on the item bound to the row.
            holder.jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(1, goods);
                }
            });

            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(2, goods);
                }
            });
        }
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.size)
        TextView size;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.jian)
        TextView jian;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.add)
        TextView add;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
