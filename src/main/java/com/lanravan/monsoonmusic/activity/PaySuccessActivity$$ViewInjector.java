/*
 * Binds the PaySuccessActivity header views and the home_back label to their fields by resource id
 * through the ButterKnife Finder. The header's back area and the home_back label also get click
 * listeners that forward to target.onViewClicked. reset nulls each field that inject assigns, so
 * the view fields cannot be used afterwards until inject runs again.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class PaySuccessActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is not found in source. Each cast
   * throws if the view's class differs from the field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.PaySuccessActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    // The back area is looked up once into the local view so the same instance can be stored on
    // target and also given a listener.
    View view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack' and method 'onViewClicked'");
    target.lyBack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    // The home_back label is bound the same way, so both clicks reach the single handler, which
    // switches on view id.
    view = finder.findRequiredView(source, R.id.home_back, "field 'homeBack' and method 'onViewClicked'");
    target.homeBack = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.lanravan.monsoonmusic.activity.PaySuccessActivity target) {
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
