/*
 * Shows one GoodsBean per row from the item_shops_order_sure layout. Each bind reads the item at
 * the bound position and fills the thumbnail, name, price with a ￥ prefix, quantity with an X
 * prefix, and attribute name. The holder also binds a plain View called view, which this bind
 * leaves as it is. The context and data list reach MyBaseAdapter through the constructor.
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

public class ShopsOrderAdapter extends MyBaseAdapter<GoodsBean, ShopsOrderAdapter.ViewHolder> {
   @Override
   protected ViewHolder getViewHolder() {
      View view = LayoutInflater.from(context).inflate(R.layout.item_shops_order_sure, null, false);
      return new ViewHolder(view);
   }

   public ShopsOrderAdapter(Activity context, List data) {
      super(context, data);
   }

   @Override
   protected void onBindViewHolder_(ViewHolder holder, final int position) {
      // No null or range check comes first, so position must index an existing element of data, or
      // get throws.
      GoodsBean goodsList = data.get(position);
      holder.firstImage.setImageURI(goodsList.getGoodsThumb());
      holder.price.setText("￥" + goodsList.getGoodsPrice());
      holder.title.setText(goodsList.getGoodsName());
      // A quantity of 3 shows as X3, and a price of 12.5 shows as ￥12.5.
      holder.num.setText("X" + goodsList.getGoodsNumber());
      holder.size.setText(goodsList.getAttrName());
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
