/*
 * Binds CardFragment's layout views to its fields, casting each found view to the field's type,
 * and routes the refresh button's clicks to onViewClicked; reset nulls the same six fields.
 * CardFragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class CardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.CardFragment target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (android.widget.RelativeLayout) view;
    // Passes the clicked view on so that onViewClicked's switch on its id reaches the refresh
    // case.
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
    view = finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.textReshre = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject set; the fragment's callbacks check locatedRe and mRecyclerview
   * for null to detect this. The button's click listener is not removed.
   */
  public static void reset(com.lanravan.monsoonmusic.fragment.CardFragment target) {
    target.mRecyclerview = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.textReshre = null;
  }
}
