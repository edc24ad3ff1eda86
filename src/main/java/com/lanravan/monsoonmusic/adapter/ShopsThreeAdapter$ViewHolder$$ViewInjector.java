/*
 * Binds the six views of a ShopsThreeAdapter row to its ViewHolder fields: two LinearLayouts, the
 * thumbnail, title, price text and the cart ImageView. ButterKnife.inject in the holder's
 * constructor reaches inject here.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ShopsThreeAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if the row layout lacks that id. The quoted text names the field in the
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final ShopsThreeAdapter.ViewHolder target, Object source) {
    target.mHomeHeadLL = (LinearLayout) finder.findRequiredView(source, R.id.mHomeHeadLL, "field 'mHomeHeadLL'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.carImage = (ImageView) finder.findRequiredView(source, R.id.carImage, "field 'carImage'");
  }

  /**
   * Nulls every field so that the holder no longer refers to the row's views.
   */
  public static void reset(ShopsThreeAdapter.ViewHolder target) {
    target.mHomeHeadLL = null;
    target.ll = null;
    target.firstImage = null;
    target.title = null;
    target.money = null;
    target.carImage = null;
  }
}
