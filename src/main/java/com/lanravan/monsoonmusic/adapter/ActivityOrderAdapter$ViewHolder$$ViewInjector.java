/*
 * Binds the eight child views of an ActivityOrderAdapter row to its ViewHolder fields. inject
 * finds each required view by id and casts it to the field type, and reset nulls each field. A
 * missing id makes findRequiredView fail, with the quoted field name in its message.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ActivityOrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityOrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) view;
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
    // Kept as a plain View. ActivityOrderAdapter hides it on the last row as a divider.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  public static void reset(ActivityOrderAdapter.ViewHolder target) {
    target.orderTime = null;
    target.state = null;
    target.firstImage = null;
    target.title = null;
    target.time = null;
    target.location = null;
    target.money = null;
    target.view = null;
  }
}
