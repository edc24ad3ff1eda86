/*
 * Binds the five view fields of MyCollectionActivityFragment to views in a source by id, and
 * routes clicks on the refresh button to the fragment's onViewClicked; reset sets the same fields
 * back to null.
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

public class MyCollectionActivityFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout fails at bind time instead
   * of leaving a null field. The string names the field for that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.MyCollectionActivityFragment target, Object source) {
    target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    View view;
    // The refresh button is looked up once and used twice: it is stored in the field and given a
    // listener that passes each click, with the clicked view, to onViewClicked.
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
  }

  public static void reset(com.lanravan.monsoonmusic.fragment.MyCollectionActivityFragment target) {
    target.mRecyclerview = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
  }
}
