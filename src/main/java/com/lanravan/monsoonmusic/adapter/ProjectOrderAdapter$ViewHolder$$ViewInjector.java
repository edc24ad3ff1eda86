/*
 * Binds the eight views of a ProjectOrderAdapter.ViewHolder by id from a given source, and reset
 * clears them. Seven are cast to TextView or SimpleDraweeView, while the one under R.id.view is
 * kept as a plain View.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ProjectOrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectOrderAdapter.ViewHolder target, Object source) {
    View view;
    // Each findRequiredView call fails when its id is missing and reports the quoted field. A cast
    // fails if the view found has another class.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) view;
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  /**
   * Dropping every reference means the holder no longer keeps the views.
   */
  public static void reset(ProjectOrderAdapter.ViewHolder target) {
    target.time = null;
    target.state = null;
    target.firstImage = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.num = null;
    target.view = null;
  }
}
