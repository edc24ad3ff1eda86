/*
 * Binds and releases the seventeen view fields of a HomeActivityAdapter row holder. The holder
 * carries two sets of views for the same item: those whose names end in 1, and those that do not.
 * inject looks up each id in source through finder and casts the result to the field's type. reset
 * sets every field back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class HomeActivityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeActivityAdapter.ViewHolder target, Object source) {
    target.image1 = (SimpleDraweeView) finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.title1 = (TextView) finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.money1 = (TextView) finder.findRequiredView(source, R.id.money1, "field 'money1'");
    target.time1 = (TextView) finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.location1 = (TextView) finder.findRequiredView(source, R.id.location1, "field 'location1'");
    // The id jinxing_text1 maps to the field jinxingText1. Likewise jinxing_text maps to
    // jinxingText and ll_ll to llLl, while the other ids match their field names.
    target.jinxingText1 = (TextView) finder.findRequiredView(source, R.id.jinxing_text1, "field 'jinxingText1'");
    target.overImage = (ImageView) finder.findRequiredView(source, R.id.overImage, "field 'overImage'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.location = (TextView) finder.findRequiredView(source, R.id.location, "field 'location'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.jinxingText = (TextView) finder.findRequiredView(source, R.id.jinxing_text, "field 'jinxingText'");
    target.overImage1 = (ImageView) finder.findRequiredView(source, R.id.overImage1, "field 'overImage1'");
    // view is kept as a plain View, so no cast is made. The adapter only changes its visibility.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.llLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_ll, "field 'llLl'");
  }

  /**
   * Nulls all seventeen fields in the same order inject assigned them.
   */
  public static void reset(HomeActivityAdapter.ViewHolder target) {
    target.image1 = null;
    target.title1 = null;
    target.money1 = null;
    target.time1 = null;
    target.location1 = null;
    target.jinxingText1 = null;
    target.overImage = null;
    target.ll = null;
    target.firstImage = null;
    target.title = null;
    target.time = null;
    target.location = null;
    target.money = null;
    target.jinxingText = null;
    target.overImage1 = null;
    target.view = null;
    target.llLl = null;
  }
}
