/*
 * Fills and clears the view fields of a FreeAdapter row holder. inject looks up each child of
 * source by id and casts it to the field's type, and reset sets the same four fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class FreeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FreeAdapter.ViewHolder target, Object source) {
    // findRequiredView fails when the id is not in source, and the quoted field name identifies
    // which field it was.
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.sort = (TextView) finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
  }

  public static void reset(FreeAdapter.ViewHolder target) {
    target.firstImage = null;
    target.sort = null;
    target.title = null;
    target.content = null;
  }
}
