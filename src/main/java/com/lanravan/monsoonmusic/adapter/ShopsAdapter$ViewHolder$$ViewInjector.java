/*
 * Binds the five views of a ShopsAdapter.ViewHolder by id, casting them to SimpleDraweeView,
 * TextView, ImageView and LinearLayout. reset sets every field back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ShopsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopsAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails on a missing id with the quoted field in its message. A cast fails
    // when the view has another type.
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.addCar, "field 'addCar'");
    target.addCar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  /**
   * After reset the holder keeps no references to the views.
   */
  public static void reset(ShopsAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.money = null;
    target.addCar = null;
    target.ll = null;
  }
}
