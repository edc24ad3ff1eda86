/*
 * Binds the nine child views of an ActivityAdapter row to its ViewHolder fields. inject looks each
 * one up by id with findRequiredView and casts it to the field's widget type, and reset sets every
 * field back to null. The quoted field names are passed to the finder for its message when a
 * required view is missing.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ActivityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.jinxing_text, "field 'jinxingText'");
    target.jinxingText = (TextView) view;
    view = finder.findRequiredView(source, R.id.overImage1, "field 'overImage1'");
    target.overImage1 = (ImageView) view;
    // Assigned as a plain View without a cast. ActivityAdapter uses it as the row divider and
    // hides it on the last item.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.ll_ll, "field 'llLl'");
    target.llLl = (LinearLayout) view;
  }

  public static void reset(ActivityAdapter.ViewHolder target) {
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
