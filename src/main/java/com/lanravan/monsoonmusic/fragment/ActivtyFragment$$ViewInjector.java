/*
 * Binds ActivtyFragment's layout views to its fields and forwards the refresh button's clicks to
 * it, while reset clears the same fields again. inject looks up each id in source through the
 * Finder and casts the result to the field's type, so a layout view of another type fails with a
 * ClassCastException. The fragment calls ButterKnife.inject in onCreateView and ButterKnife.reset
 * in onDestroyView.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ActivtyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.ActivtyFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_indicator, "field 'activityIndicator'");
    target.activityIndicator = (com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.activity_viewpager, "field 'activityViewpager'");
    target.activityViewpager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (android.widget.RelativeLayout) view;
    // target is final so the anonymous listener can capture it, and the clicked view is passed on
    // so that onViewClicked's switch matches the button id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls each field that inject set, which the fragment's network callbacks detect through
   * locatedRe; the click listener stays on the button.
   */
  public static void reset(com.lanravan.monsoonmusic.fragment.ActivtyFragment target) {
    target.headView = null;
    target.activityIndicator = null;
    target.activityViewpager = null;
    target.ll = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
  }
}
