/*
 * Connects the six row views of an OrderListitemAdapter holder to their fields by resource id,
 * casting the image and text views. reset clears all six fields.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class OrderListitemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderListitemAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    // The divider is kept as a plain View with no cast, because the adapter only changes its
    // visibility.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  public static void reset(OrderListitemAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.price = null;
    target.size = null;
    target.num = null;
    target.view = null;
  }
}
