/*
 * Lists store orders, and each row nests its own RecyclerView of goods. onBindViewHolder_ writes
 * the order's time, status name, goods count and fee, and picks the status color and icon from the
 * numeric order status. It then builds an OrderListitemAdapter for the goods. Taps on the row
 * container and on a goods item send the order to the single OnItemClick listener with tag 0. Long
 * presses on a goods item and taps on the status label send it with tag 1.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class OrderAdapter extends MyBaseAdapter<StoreOrderInfo.OrderListBean, OrderAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public OrderAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected OrderAdapter.ViewHolder getViewHolder() {
        return new OrderAdapter.ViewHolder(mInflater.inflate(R.layout.item_store_order, null));
    }


    @Override
    protected void onBindViewHolder_(OrderAdapter.ViewHolder holder, int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        final StoreOrderInfo.OrderListBean orderListBean = data.get(position);

        holder.orderTime.setText(orderListBean.getAddTime());
        holder.state.setText(orderListBean.getOrderStatusName());
        // The goods count is wrapped in fixed text and the fee below gets a ￥ prefix, both by
        // plain string concatenation.
        holder.shopNum.setText("共" + orderListBean.getGoodsCount() + "件商品");
        holder.allPrice.setText("￥" + orderListBean.getPayFee());
        // The status string must parse as an integer; parseInt throws NumberFormatException on
        // null, empty or non-numeric text, and that ends the bind.
        int userstate = Integer.parseInt(orderListBean.getOrderStatus());
        // Stays null unless status 3 or 4 picks an icon. The null is still passed to the status
        // label below, so a recycled row does not keep an icon from an earlier bind.
        Drawable drawable = null;
        // A status outside 0 to 7 matches no case and leaves the text color unchanged.
        switch (userstate) {
            case 0:
                holder.state.setTextColor(0xFFDF2C03);
                break;
            case 1:
                holder.state.setTextColor(0xFFF06B04);
                break;
            case 2:
                holder.state.setTextColor(0xFFF06B04);
                break;
            case 3:
                holder.state.setTextColor(context.getResources().getColor(R.color.colorgrytext));
                drawable=context.getResources().getDrawable(R.mipmap.car_delect);
                break;
            case 4:
                holder.state.setTextColor(context.getResources().getColor(R.color.colorgrytext));
                drawable=context.getResources().getDrawable(R.mipmap.car_delect);
                break;
            case 5:
                holder.state.setTextColor(0xFFDF2C03);
                // Only status 5 overrides the status text set above, appending an ellipsis to the
                // status name.
                holder.state.setText(orderListBean.getOrderStatusName() + "...");
                break;
            case 6:
                holder.state.setTextColor(context.getResources().getColor(R.color.colorgrytext));
                break;
            case 7:
                holder.state.setTextColor(0xFFDF2C03);
                break;

        }
        holder.state.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        // A one-span vertical staggered grid lays the goods out as a single column. setOrientation
        // repeats the orientation already passed as the constructor's second argument.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        holder.recyclerview.setLayoutManager(staggeredGridLayoutManager);
        List<GoodsBean> goods = orderListBean.getGoods();
        // A new inner adapter is made on every bind, so a recycled row always shows this order's
        // goods.
        final OrderListitemAdapter adapter = new OrderListitemAdapter(context, goods);
        holder.recyclerview.setAdapter(adapter);
        // These calls set the inner list's clickable, pressed and enabled flags to false. Taps on
        // goods are handled through the inner adapter's listeners set below.
        holder.recyclerview.setClickable(false);
        holder.recyclerview.setPressed(false);
        holder.recyclerview.setEnabled(false);

        // Each listener checks onItemClick when the tap happens, so a listener set after binding
        // still receives it.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(0, orderListBean);
                }
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, List mDatas, int position) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(0, orderListBean);
                }
            }
        });

        adapter.setOnItemLongClickListener(new OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View v, List mDatas, int position) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(1, orderListBean);
                }
            }
        });
        holder.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(1, orderListBean);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.order_time)
        TextView orderTime;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;
        @InjectView(R.id.shop_num)
        TextView shopNum;
        @InjectView(R.id.all_price)
        TextView allPrice;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
