/*
 * Binds the four views of a ProjectHistoryItemAdapter.ViewHolder by id from a given source, and
 * reset sets the same four fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ProjectHistoryItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectHistoryItemAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field name in its message.
    // Each cast fails if the view found has another class.
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = (TextView) view;
  }

  public static void reset(ProjectHistoryItemAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.content = null;
    target.current = null;
  }
}
