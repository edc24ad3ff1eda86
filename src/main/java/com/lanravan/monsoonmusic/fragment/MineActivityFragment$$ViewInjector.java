/*
 * Binds the order-list fragment's views by resource id into its fields, and clears those fields
 * again. inject looks up six views in the given source, casts each to its widget type and stores
 * it on the target. It also sends clicks on the refresh button to the fragment's onViewClicked.
 * reset nulls the same six fields, so view references are not kept once the view is gone.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class MineActivityFragment$$ViewInjector {
  /**
   * Each lookup goes through finder against source, so one routine serves whatever source object
   * the caller binds from.
   */
  public static void inject(ButterKnife.Finder finder, final MineActivityFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    // The listener captures target, so clicks on the refresh button reach onViewClicked with the
    // clicked view for as long as this view lives.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.textReshre = (TextView) view;
  }
  /**
   * Only the six bound fields are nulled; the click listener stays on the view object itself.
   */
  public static void reset(MineActivityFragment target) {
    target.mRecyclerview = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.textReshre = null;
  }
}
