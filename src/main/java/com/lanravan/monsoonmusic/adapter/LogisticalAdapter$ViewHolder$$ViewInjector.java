/*
 * Connects LogisticalAdapter.ViewHolder's fields to the views of an inflated item, and clears them
 * in reset. ButterKnife.inject in the holder constructor reaches inject, so all four fields are
 * set before binding.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class LogisticalAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogisticalAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = (TextView) view;
      view = finder.findRequiredView(source, R.id.data, "field 'data'");
      target.data = (TextView) view;
      // The view field takes the plain View with no cast, so any widget type may sit at R.id.view.
      view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.view = view;
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = (TextView) view;
  }

  public static void reset(LogisticalAdapter.ViewHolder target) {
      target.time = null;
      target.data = null;
      target.view = null;
      target.content = null;
  }
}
