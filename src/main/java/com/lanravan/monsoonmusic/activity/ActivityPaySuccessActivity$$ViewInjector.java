/*
 * Binds the payment-success screen's header views and its home_back text to the fields of an
 * ActivityPaySuccessActivity. inject looks up each view by id through the finder and casts it to
 * its field type. It also sends clicks on home_back to the activity's onViewClicked. reset sets
 * the same fields back to null.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ActivityPaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityPaySuccessActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    View view;
    // The description names both the field and the method, so a missing home_back id produces an
    // error that mentions both.
    view = finder.findRequiredView(source, R.id.home_back, "field 'homeBack' and method 'onViewClicked'");
    target.homeBack = (TextView) view;
    // target is final so the listener can capture it, and the clicked view is passed on so the
    // handler can switch on its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields that inject set, including homeBack; the click listener stays on the view.
   */
  public static void reset(ActivityPaySuccessActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.homeBack = null;
  }
}
