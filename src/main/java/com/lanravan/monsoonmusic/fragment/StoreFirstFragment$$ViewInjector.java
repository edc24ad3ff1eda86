/*
 * Binds the six view fields of StoreFirstFragment to views looked up by id in a source object, and
 * clears them again. inject also routes clicks on the retry button to the fragment's
 * onViewClicked, and reset undoes the field assignments.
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

public class StoreFirstFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView with a description of the field, so an id missing
   * from source fails at this point rather than leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.StoreFirstFragment target, Object source) {
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    View view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    // The listener captures target, so clicks reach the same fragment instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.recyclerviw = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerviw, "field 'recyclerviw'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  /**
   * Nulls exactly the six fields that inject set. The fragment's network callbacks test locatedRe
   * and recyclerviw for null so they can ignore replies that arrive afterwards.
   */
  public static void reset(com.lanravan.monsoonmusic.fragment.StoreFirstFragment target) {
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.recyclerviw = null;
    target.ll = null;
  }
}
