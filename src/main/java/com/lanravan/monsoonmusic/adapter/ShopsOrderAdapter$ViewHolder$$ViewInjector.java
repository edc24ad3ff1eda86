/*
 * Binds the six views of a ShopsOrderAdapter row, five text or image views plus a plain View, to
 * its ViewHolder fields. ButterKnife.inject in the holder's constructor reaches inject here.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ShopsOrderAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if the row layout lacks that id. The quoted text names the field in the
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final ShopsOrderAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  /**
   * Nulls every field, including view, so that the holder no longer refers to the row's views.
   */
  public static void reset(ShopsOrderAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.price = null;
    target.size = null;
    target.num = null;
    target.view = null;
  }
}
