/*
 * Binds the title, title1, view, view1 and ll views of a SizeAdapter row to its ViewHolder fields.
 * ButterKnife.inject in the holder's constructor reaches inject here, and reset undoes it.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class SizeAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if the row layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final SizeAdapter.ViewHolder target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title1 = (TextView) finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  /**
   * Nulls every field so that the holder no longer refers to the row's views.
   */
  public static void reset(SizeAdapter.ViewHolder target) {
    target.title = null;
    target.title1 = null;
    target.view = null;
    target.view1 = null;
    target.ll = null;
  }
}
