/*
 * Shows one GoodsBean per RecyclerView row. getViewHolder inflates the item_shops_back layout and
 * lets ButterKnife fill the holder's five views. onBindViewHolder_ then writes the thumbnail,
 * name, price, attribute name and quantity of the item at the bound position. The context and the
 * data list it reads are passed through the constructor to MyBaseAdapter.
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

public class ShopsBackAdapter extends MyBaseAdapter<GoodsBean, ShopsBackAdapter.ViewHolder> {
   @Override
   protected ViewHolder getViewHolder() {
      // A null root with attachToRoot false returns the row unattached. Because there is no parent
      // to build params from, the layout root's own layout_ attributes are not applied.
      View view = LayoutInflater.from(context).inflate(R.layout.item_shops_back, null, false);
      return new ViewHolder(view);
   }

   public ShopsBackAdapter(Activity context, List data){
      super(context, data);
   }
   @Override
   protected void onBindViewHolder_(ViewHolder holder, final int position) {
      // Returns before touching data, so a null or empty list leaves the holder showing whatever
      // it last held.
      if (data==null||data.size()==0){
         return;
      }
      GoodsBean goodsList = data.get(position);
      holder.firstImage.setImageURI(goodsList.getGoodsThumb());
      // Adds a currency sign before the price and an X before the count, so a price of 99 and a
      // number of 2 show as ￥99 and X2.
      holder.price.setText("￥" + goodsList.getGoodsPrice());
      holder.title.setText(goodsList.getGoodsName());
      holder.size.setText(goodsList.getAttrName());
      holder.num.setText("X" + goodsList.getGoodsNumber());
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
      ViewHolder(View view) {
         super(view);
         ButterKnife.inject(this, view);
      }
   }


}
