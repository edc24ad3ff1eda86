/*
 * Fills and clears the seven view fields of a HomeAdapter row holder. inject looks each id up in
 * source through finder and casts it to the field's type, and reset nulls those fields so the
 * holder no longer references its views.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class HomeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeAdapter.ViewHolder target, Object source) {
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.sort = (TextView) finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    // oldMoney is required like the other fields, even though the adapter hides it unless the
    // item's type is "2".
    target.oldMoney = (TextView) finder.findRequiredView(source, R.id.oldMoney, "field 'oldMoney'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  public static void reset(HomeAdapter.ViewHolder target) {
    target.firstImage = null;
    target.sort = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.oldMoney = null;
    target.num = null;
  }
}
