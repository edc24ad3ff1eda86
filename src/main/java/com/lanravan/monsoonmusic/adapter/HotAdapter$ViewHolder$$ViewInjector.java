/*
 * Binds HotAdapter.ViewHolder's three TextViews and unbinds them. inject runs from the holder
 * constructor through ButterKnife.inject, and reset nulls each field so the holder drops its view
 * references.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class HotAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.num, "field 'num'");
      target.num = (TextView) view;
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = (TextView) view;
      // The id hot_title feeds the field hotTitle, so the id and the field name differ here.
      view = finder.findRequiredView(source, R.id.hot_title, "field 'hotTitle'");
      target.hotTitle = (TextView) view;
  }

  public static void reset(HotAdapter.ViewHolder target) {
      target.num = null;
      target.content = null;
      target.hotTitle = null;
  }
}
