/*
 * Lists GoodsBean items as rows showing a thumbnail, name, attribute, quantity and a selection
 * checkbox. The checkbox mirrors the bean's isSelect flag and is not changed by this adapter. Rows
 * whose refund flag is "1" or "2" are drawn greyed out with a disabled checkbox background. Any
 * other value is drawn in the normal colours.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class BackShopAdapter extends MyBaseAdapter<GoodsBean, BackShopAdapter.ViewHolder> {


    private OnItemClick onItemClick;

    public BackShopAdapter(Activity context, List<GoodsBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_back_shop, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        if (data != null && data.size() != 0) {

            GoodsBean bean = data.get(position);
            // The thumbnail string is handed to the SimpleDraweeView as a URI, and the view loads
            // it.
            holder.firstImage.setImageURI(bean.getGoodsThumb());
            holder.title.setText(bean.getGoodsName());
            holder.size.setText(bean.getAttrName());
            // The quantity gets an "X" prefix, so a quantity of 3 shows as "X3".
            holder.num.setText("X" + bean.getGoodsNumber());

            // Both branches set the checked state, so a recycled row never keeps the tick of the
            // item it showed before.
            if (bean.isSelect()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // Every colour and background is set in both branches, so a recycled row switches
            // style cleanly. A null refund flag matches neither "1" nor "2" and gets the normal
            // style.
            if (TextUtils.equals("1", bean.getIsRefund()) || TextUtils.equals("2", bean.getIsRefund())) {
                holder.num.setTextColor(0xffcccccc);
                holder.size.setTextColor(0xffcccccc);
                holder.title.setTextColor(0xffcccccc);
                holder.checkbox.setBackgroundResource(R.mipmap.pay_noselect);
                holder.size.setBackgroundResource(R.drawable.corner40);
            } else {
                holder.num.setTextColor(0xffdf2c03);
                holder.size.setTextColor(0xfff06b04);
                holder.title.setTextColor(0xff222222);
                holder.checkbox.setBackgroundResource(R.drawable.check_select);
                holder.size.setBackgroundResource(R.drawable.corner36);
            }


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
        @InjectView(R.id.num)
        TextView num;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
