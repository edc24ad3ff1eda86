/*
 * Fills and clears the six view fields of a FreeListAdapter row holder. inject resolves each id
 * against source through finder and casts the result to the field's type, and reset nulls those
 * same fields.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class FreeListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FreeListAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.sort = (TextView) finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
    // money and num are looked up in the same way as the four fields the FreeAdapter holder also
    // has. A layout missing either id makes findRequiredView fail.
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  public static void reset(FreeListAdapter.ViewHolder target) {
    target.firstImage = null;
    target.sort = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.num = null;
  }
}
