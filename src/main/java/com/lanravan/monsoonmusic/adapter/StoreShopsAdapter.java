/*
 * Lists goods as store rows with a thumbnail, a name, a price prefixed with ￥ and a cart image.
 * Binding copies one GoodsBean into the holder and installs a click listener on the cart image.
 * That listener reports to two optional listeners in order: first the OnItemClick set by
 * setOnItemClick, then the food-action callback set by setOnFoodActionCallback. Either one may be
 * left null and is then skipped.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

public class StoreShopsAdapter extends MyBaseAdapter<GoodsBean, StoreShopsAdapter.ViewHolder> {
    /**
     * Declared with ShopsThreeAdapter's callback type. It stays null until setOnFoodActionCallback
     * is called, and until then cart taps are not forwarded to it.
     */
    private ShopsThreeAdapter.FoodActionCallback foodActionCallback;

    public void setOnFoodActionCallback(ShopsThreeAdapter.FoodActionCallback foodActionCallback) {
        this.foodActionCallback = foodActionCallback;
    }



    public StoreShopsAdapter(Activity activity, List<GoodsBean> data) {
        super(activity, data);
    }




    @Override
    protected ViewHolder getViewHolder() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shops_store, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position_) {
        GoodsBean bean = data.get(position_);
        holder.firstImage.setImageURI(bean.getGoodsThumb());
        // The text is built by concatenation, not formatting: a price of 12.5 reads ￥12.5.
        holder.money.setText("￥" + bean.getGoodsPrice());
        holder.title.setText(bean.getGoodsName());
        // A new listener is set on every bind, so a recycled row's cart image reports the item
        // that row currently shows.
        holder.carImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // Passes index 0 together with the tapped GoodsBean.
                    onItemClick.onItemClick(0, bean);
                }
                if (foodActionCallback != null) {
                    // The callback gets the tapped cart view, the row position and the whole data
                    // list, so it can look the item up itself.
                    foodActionCallback.addAction(v, position_, data);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.carImage)
        ImageView carImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holds an add action that takes a reference view, an index and the goods list, and a reduce
     * action that takes no view.
     */
    public interface FoodActionCallback {

        /**
         * @param view  动画参考View
         * @param index 哪一项
         */
        public abstract <T extends RecyclerView.ViewHolder> void addAction(View view, int index, List<GoodsBean> foods);

        public abstract void reduceGood(int index, List<GoodsBean> foods);
    }

    /**
     * Optional. While it is null, cart taps skip the item-click report.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
