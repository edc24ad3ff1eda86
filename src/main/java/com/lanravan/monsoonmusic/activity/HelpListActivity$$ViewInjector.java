/*
 * Binds the refresh button in a HelpListActivity's views to its onViewClicked handler, and the
 * string names that binding in the lookup's error report. reset has nothing to clear because no
 * fields are bound.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

/*** Generated code from Butter Knife. Do not modify!
 */
public class HelpListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HelpListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(HelpListActivity target) {
  }
}
