/*
 * Connects the refresh button in WrongOrderListActivity to its handler: inject finds the required
 * view by id and installs a click listener that forwards the clicked view to onViewClicked, and
 * reset clears nothing.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class WrongOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WrongOrderListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(WrongOrderListActivity target) {
  }
}
