/*
 * Binds the five views of one goods row (checkbox, image, title, size and quantity) to
 * BackShopAdapter.ViewHolder. inject finds each required id through the finder and casts it to the
 * field's type. reset nulls the same fields, after which the holder needs injecting again.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class BackShopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BackShopAdapter.ViewHolder target, Object source) {
    target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  public static void reset(BackShopAdapter.ViewHolder target) {
    target.checkbox = null;
    target.firstImage = null;
    target.title = null;
    target.size = null;
    target.num = null;
  }
}
