/*
 * Binds three clickable views of a ProjectOrderListActivity (play, colse and homeButtonRefresh) so
 * that a tap on any of them calls the activity's onViewClicked, which tells them apart by view id.
 * Only listeners are installed and no fields are assigned, so reset has nothing to clear.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ProjectOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ProjectOrderListActivity target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the string names the bound
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.play, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.colse, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
  }
  public static void reset(com.lanravan.monsoonmusic.activity.ProjectOrderListActivity target) {
  }
}
