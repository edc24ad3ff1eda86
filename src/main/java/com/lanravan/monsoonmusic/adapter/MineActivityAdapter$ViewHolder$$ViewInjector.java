/*
 * Fills MineActivityAdapter.ViewHolder's six fields from an inflated item view and clears them in
 * reset. The holder constructor calls ButterKnife.inject, which reaches inject, so every field is
 * set before MineActivityAdapter binds a row. reset drops the holder's references to those views.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MineActivityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineActivityAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
      target.firstImage = (SimpleDraweeView) view;
      view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (TextView) view;
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = (TextView) view;
      view = finder.findRequiredView(source, R.id.location, "field 'location'");
      target.location = (TextView) view;
      view = finder.findRequiredView(source, R.id.state, "field 'state'");
      target.state = (TextView) view;
      // The view field receives the plain View without a cast. The other fields are cast and throw
      // if the layout uses another widget type.
      view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.view = view;
  }

  public static void reset(MineActivityAdapter.ViewHolder target) {
      target.firstImage = null;
      target.title = null;
      target.time = null;
      target.location = null;
      target.state = null;
      target.view = null;
  }
}
