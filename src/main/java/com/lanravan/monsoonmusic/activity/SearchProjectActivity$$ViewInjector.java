/*
 * Wires the search screen's views into SearchProjectActivity. inject looks up each view by
 * resource id in the given source and casts it into the matching activity field. It also attaches
 * click listeners to three of those views, and all of them forward to the single onViewClicked
 * handler. reset nulls every field that inject set, so the two methods must be kept in step
 * whenever a view is added or removed.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class SearchProjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchProjectActivity target, Object source) {
    View view;
    // The description text is what the library reports if the id cannot be found; it names both
    // the field and the click method bound here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // Every listener passes the clicked view itself, so onViewClicked tells back, search and
    // clearImage apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.edit = (EditText) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.nocontentRe = (RelativeLayout) finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.recyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.hotRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.hot_recyclerview, "field 'hotRecyclerview'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.clearImage, "field 'clearImage' and method 'onViewClicked'");
    target.clearImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the same nine fields that inject assigned, dropping the view references; the click
   * listeners set in inject are not removed here.
   */
  public static void reset(SearchProjectActivity target) {
    target.back = null;
    target.edit = null;
    target.search = null;
    target.image = null;
    target.nocontentRe = null;
    target.recyclerview = null;
    target.hotRecyclerview = null;
    target.ll = null;
    target.clearImage = null;
  }
}
