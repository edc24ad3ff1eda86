/*
 * Binds the seven views of a SaleAdapter.ViewHolder by id: the SimpleDraweeView firstImage and six
 * TextViews. reset sets all seven back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class SaleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails on a missing id and names the field in its message. Each cast fails
    // if the view found is of another type.
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.sort = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.oldMoney, "field 'oldMoney'");
    target.oldMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
  }

  /**
   * After reset the holder keeps no view references until inject runs again.
   */
  public static void reset(SaleAdapter.ViewHolder target) {
    target.firstImage = null;
    target.sort = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.oldMoney = null;
    target.num = null;
  }
}
