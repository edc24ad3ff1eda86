/*
 * Binds and unbinds the views of a MineActivityOverAdapter row holder. inject looks up each view
 * in the source by its resource id and stores it in the matching holder field, and reset sets the
 * same six fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MineActivityOverAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MineActivityOverAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // here must exist in the row layout.
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.location = (TextView) finder.findRequiredView(source, R.id.location, "field 'location'");
    target.state = (TextView) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  public static void reset(MineActivityOverAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.time = null;
    target.location = null;
    target.state = null;
    target.view = null;
  }
}
