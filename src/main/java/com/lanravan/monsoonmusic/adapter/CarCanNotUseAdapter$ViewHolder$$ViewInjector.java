/*
 * Binds the six views of one goods row (image, title, size, price, a delete icon and a divider
 * view) to CarCanNotUseAdapter.ViewHolder. inject finds each id as a required view and casts it to
 * the field's type. reset sets all six fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class CarCanNotUseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarCanNotUseAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.delect = (ImageView) finder.findRequiredView(source, R.id.delect, "field 'delect'");
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  public static void reset(CarCanNotUseAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.size = null;
    target.price = null;
    target.delect = null;
    target.view = null;
  }
}
