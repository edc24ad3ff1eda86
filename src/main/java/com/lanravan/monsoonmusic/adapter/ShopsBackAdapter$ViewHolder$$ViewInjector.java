/*
 * Binds the five views of a ShopsBackAdapter row to its ViewHolder fields, and can later clear
 * them. ButterKnife.inject, called in the holder's constructor, reaches inject here, and reset
 * undoes that work.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ShopsBackAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if the row layout lacks that id. The quoted text names the field in the
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final ShopsBackAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  /**
   * Nulls every field so that the holder no longer refers to the row's views.
   */
  public static void reset(ShopsBackAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.price = null;
    target.size = null;
    target.num = null;
  }
}
