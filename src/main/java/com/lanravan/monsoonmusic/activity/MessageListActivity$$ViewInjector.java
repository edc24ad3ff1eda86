/*
 * Binds MessageListActivity's homeButtonRefresh view and forwards its clicks to onViewClicked.
 * Since no view fields are bound, reset has nothing to clear.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class MessageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.MessageListActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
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

  public static void reset(com.lanravan.monsoonmusic.activity.MessageListActivity target) {
  }
}
