/*
 * Attaches the six row views of an OrderAdapter holder by resource id from the source, casting
 * each to its field type. reset drops all six references by setting them to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderAdapter.ViewHolder target, Object source) {
    target.orderTime = (TextView) finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.state = (TextView) finder.findRequiredView(source, R.id.state, "field 'state'");
    // Only the nested RecyclerView is looked up here; OrderAdapter gives it a layout manager and
    // an adapter on each bind.
    target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.shopNum = (TextView) finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.allPrice = (TextView) finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  public static void reset(OrderAdapter.ViewHolder target) {
    target.orderTime = null;
    target.state = null;
    target.recyclerview = null;
    target.shopNum = null;
    target.allPrice = null;
    target.ll = null;
  }
}
