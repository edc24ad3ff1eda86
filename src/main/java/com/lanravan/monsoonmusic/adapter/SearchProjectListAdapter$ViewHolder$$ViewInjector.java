/*
 * Binds the title TextView and the nested RecyclerView of a SearchProjectListAdapter.ViewHolder by
 * id, failing when an id is absent. reset sets both fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class SearchProjectListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchProjectListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
  }

  public static void reset(SearchProjectListAdapter.ViewHolder target) {
    target.title = null;
    target.recyclerview = null;
  }
}
