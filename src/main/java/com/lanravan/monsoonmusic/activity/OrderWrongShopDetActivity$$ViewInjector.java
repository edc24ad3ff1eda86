/*
 * Binds the views of the OrderWrongShopDetActivity layout to that activity's fields by resource
 * id. It also wires click handling for the refresh button and the copy label. inject looks up each
 * id in source through the ButterKnife Finder, casts the view to the field's type and stores it on
 * target. The two clickable views get listeners that forward to target.onViewClicked, which tells
 * them apart by view id. reset sets every field that inject fills back to null, so the activity's
 * view fields must not be used afterwards until inject runs again.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class OrderWrongShopDetActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string, which names the field, when the
   * id is not found in source, so injection stops at the first missing id. A view whose class
   * differs from the field type makes the cast throw a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.OrderWrongShopDetActivity target, Object source) {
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
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    // The local view holds the views that also need a listener. Its description names both the
    // field and the click method, so a missing id reports both.
    View view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    // The anonymous listener captures target, which is why the parameter is final. The click is
    // passed on unchanged, with the clicked view as the argument.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.overLL = (LinearLayout) finder.findRequiredView(source, R.id.overLL, "field 'overLL'");
    target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.yPrice = (TextView) finder.findRequiredView(source, R.id.yPrice, "field 'yPrice'");
    target.cardprice = (TextView) finder.findRequiredView(source, R.id.cardprice, "field 'cardprice'");
    target.reasionSM = (TextView) finder.findRequiredView(source, R.id.reasionSM, "field 'reasionSM'");
    target.reasion = (TextView) finder.findRequiredView(source, R.id.reasion, "field 'reasion'");
    target.orderNum = (TextView) finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    // The same local is reused for the copy label, which is bound like the refresh button, so both
    // clicks reach the one handler.
    view = finder.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.stateText = (TextView) finder.findRequiredView(source, R.id.stateText, "field 'stateText'");
    target.tkFail = (TextView) finder.findRequiredView(source, R.id.tkFail, "field 'tkFail'");
    target.tkWay = (TextView) finder.findRequiredView(source, R.id.tkWay, "field 'tkWay'");
  }

  /**
   * Clears the same fields that inject assigned, dropping the activity's references to its views.
   * The click listeners set on those views are not removed here.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.OrderWrongShopDetActivity target) {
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
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.overLL = null;
    target.recyclerview = null;
    target.num = null;
    target.yPrice = null;
    target.cardprice = null;
    target.reasionSM = null;
    target.reasion = null;
    target.orderNum = null;
    target.copy = null;
    target.ll = null;
    target.stateText = null;
    target.tkFail = null;
    target.tkWay = null;
  }
}
