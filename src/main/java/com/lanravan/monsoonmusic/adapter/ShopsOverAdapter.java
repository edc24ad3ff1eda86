/*
 * Shows one GoodsBean per row from the item_shops_over layout, with a refund-state label. Each
 * bind first sets the label's visibility from the viewVisity flag. It then fills the thumbnail,
 * price, name, attribute and quantity from the item at the bound position. Last, it sets the label
 * text from the item's refund code. The flag starts false, and setViewVisity turns it on for every
 * row bound after that call.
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

public class ShopsOverAdapter extends MyBaseAdapter<GoodsBean, ShopsOverAdapter.ViewHolder> {
   @Override
   protected ViewHolder getViewHolder() {
      View view = LayoutInflater.from(context).inflate(R.layout.item_shops_over, null, false);
      return new ViewHolder(view);
   }

   public ShopsOverAdapter(Activity context, List data) {
      super(context, data);
   }

   /**
    * Starts false, so the state label is hidden until setViewVisity runs. It is read on every
    * bind, which lets recycled rows pick up the current value.
    */
   private boolean viewVisity;
   @Override
   protected void onBindViewHolder_(ViewHolder holder, final int position) {
      // Visibility is set on each bind because holders are reused. GONE removes the label's space,
      // while VISIBLE restores it.
      holder.state.setVisibility(viewVisity?View.VISIBLE:View.GONE);
      GoodsBean goodsList = data.get(position);
      holder.firstImage.setImageURI(goodsList.getGoodsThumb());
      holder.price.setText("￥" + goodsList.getGoodsPrice());
      holder.title.setText(goodsList.getGoodsName());
      holder.size.setText(goodsList.getAttrName());
      // A quantity of 2 shows as X2.
      holder.num.setText("X" + goodsList.getGoodsNumber());
      // getIsRefund must hold an integer string, or parseInt throws. Code 1 shows the in-progress
      // label and 2 the refund-success label. Any other code clears the label text.
      switch (Integer.parseInt(goodsList.getIsRefund())){
         case 1:
            holder.state.setText("申请中");
            break;
         case 2:
            holder.state.setText("退款成功");
            break;
         default:
            holder.state.setText("");
            break;
      }

   }

   /**
    * Only sets the flag to true. Rows already on screen change only when they are bound again, for
    * example after the adapter is notified of a change.
    */
   public void setViewVisity(){
      this.viewVisity = true;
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
      @InjectView(R.id.state)
      TextView state;

      ViewHolder(View view) {
         super(view);
         ButterKnife.inject(this, view);
      }
   }


}
