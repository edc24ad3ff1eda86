/*
 * Sizes and spaces GoodsBean items as three equal columns with square images. Each bind sets the
 * image and its container to a third of the display width less 50 dp. It then sets side margins by
 * column and fills the thumbnail, name and price. A tap on the cart icon reports the item to an
 * optional OnItemClick and then an optional FoodActionCallback, both set from outside.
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

public class ShopsThreeAdapter extends MyBaseAdapter<GoodsBean, ShopsThreeAdapter.ViewHolder> {
    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_three_shops, null, false);
        return new ViewHolder(view);
    }

    public ShopsThreeAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // The cast needs firstImage's parent to be a LinearLayout, or it throws
        // ClassCastException. The params are edited in place and set back so that the view lays
        // out again.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.firstImage.getLayoutParams();
        // Example: on a 1080 px wide display where dp2px(context, 50) returns 150, the width is
        // (1080 - 150) / 3 = 310 px, and the next line makes the height 310 px as well.
        linearParams.width = ((context.getWindowManager().getDefaultDisplay().getWidth() - DpToPxUtils.dp2px(context, 50)) / 3);
        linearParams.height = linearParams.width;
        holder.firstImage.setLayoutParams(linearParams);

        LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) holder.ll.getLayoutParams();
        // The container takes the same width as the image, but its height is left as the layout
        // sets it.
        linParams.width = ((context.getWindowManager().getDefaultDisplay().getWidth() - DpToPxUtils.dp2px(context, 50)) / 3);
        // The column comes from position % 3. Column 0 gets 16 dp on the left, column 1 gets 8 dp
        // on each side, and column 2 gets 16 dp on the right. Each row's margins therefore total
        // 48 dp within the 50 dp taken off. Every branch writes both side margins, so a recycled
        // holder never keeps margins from its earlier column.
        if (position % 3 == 0) {
            linParams.leftMargin = DpToPxUtils.dp2px(context, 16);
            linParams.rightMargin = DpToPxUtils.dp2px(context, 0);
        } else if (position % 3 == 1) {
            linParams.leftMargin = DpToPxUtils.dp2px(context, 8);
            linParams.rightMargin = DpToPxUtils.dp2px(context, 8);
        } else if (position % 3 == 2) {
            linParams.rightMargin = DpToPxUtils.dp2px(context, 16);
            linParams.leftMargin = DpToPxUtils.dp2px(context, 0);
        }
        holder.ll.setLayoutParams(linParams);
        // Declared final so the click listener can capture it. Like position, it is fixed at bind
        // time, and a tap reports this item even if the list has changed since.
        final GoodsBean goodsList = data.get(position);
        holder.firstImage.setImageURI(goodsList.getGoodsThumb());
        holder.money.setText("￥" + goodsList.getGoodsPrice());
        holder.title.setText(goodsList.getGoodsName());
        holder.carImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(0, goodsList);
            }
        });
        // Calls the item callback before the food action, and skips each one that is unset.
        holder.carImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(0, goodsList);
                }
                if (foodActionCallback != null) {
                    foodActionCallback.addAction(v, position, data);
                }
            }
        });

    }

    /**
     * Receives code 0 and the tapped item when the cart icon is tapped. Null means nobody is
     * notified.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mHomeHeadLL)
        LinearLayout mHomeHeadLL;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.carImage)
        ImageView carImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * When set, cart-icon taps also call its addAction. When null, that step is skipped.
     */
    private FoodActionCallback foodActionCallback;

    public void setOnFoodActionCallback(FoodActionCallback callback) {
        this.foodActionCallback = callback;
    }

    public interface FoodActionCallback {

        void reduceGood(int position, List list);

        /**
         * Gets the tapped icon view, the position bound at that time and the adapter's whole data
         * list, not just the tapped item.
         */
        void addAction(View view, int position, List list);
    }


}
