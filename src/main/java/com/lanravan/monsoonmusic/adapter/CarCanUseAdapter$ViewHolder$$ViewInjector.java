/*
 * Binds the nine views of one goods row to CarCanUseAdapter.ViewHolder: checkbox, image, title,
 * size, price, the two step buttons, the quantity and a divider. inject finds each id through the
 * finder as a required view and casts it to the field's type. reset clears all nine fields to
 * null, after which the holder has to be injected again.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class CarCanUseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarCanUseAdapter.ViewHolder target, Object source) {
    target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.size = (TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.jian = (TextView) finder.findRequiredView(source, R.id.jian, "field 'jian'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.add = (TextView) finder.findRequiredView(source, R.id.add, "field 'add'");
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  public static void reset(CarCanUseAdapter.ViewHolder target) {
    target.checkbox = null;
    target.firstImage = null;
    target.title = null;
    target.size = null;
    target.price = null;
    target.jian = null;
    target.num = null;
    target.add = null;
    target.view = null;
  }
}
