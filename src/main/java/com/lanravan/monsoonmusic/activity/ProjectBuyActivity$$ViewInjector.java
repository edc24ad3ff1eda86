/*
 * Binds ProjectBuyActivity's view fields to the views of its layout, and sends taps on the coupon
 * row and the buy row to the activity's onViewClicked. inject looks up each field's view by
 * resource id in the given source, casts it to the field's type and stores it on the target. reset
 * later drops those references. The activity starts inject through ButterKnife.inject in its
 * onCreate.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ProjectBuyActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so each of these ids is expected to exist in the
   * source's view hierarchy. The quoted text names the field and handler, so a failed lookup can
   * be reported against them. Each cast relies on the layout declaring that id with a matching
   * widget type.
   */
  public static void inject(final ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ProjectBuyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = (View) view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.firstImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    // card_re is both stored and given a listener. The listener passes the clicked view on
    // unchanged, so onViewClicked must tell this row apart from buy_re by its id.
    view = finder.findRequiredView(source, R.id.card_re, "field 'cardRe' and method 'onViewClicked'");
    target.cardRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Shares the same handler as card_re; the switch in onViewClicked sends this click to order
    // creation through R.id.buy_re.
    view = finder.findRequiredView(source, R.id.buy_re, "field 'buyRe' and method 'onViewClicked'");
    target.buyRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.old_money, "field 'oldMoney'");
    target.oldMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.noCardText, "field 'noCardText'");
    target.noCardText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardMoney, "field 'cardMoney'");
    target.cardMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.allMoney, "field 'allMoney'");
    target.allMoney = (TextView) view;
  }

  /**
   * Nulls every reference set by inject, so the target stops holding the views. The click
   * listeners set on card_re and buy_re are not removed here.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.ProjectBuyActivity target) {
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
    target.firstImage = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.num = null;
    target.cardRe = null;
    target.buyRe = null;
    target.ll = null;
    target.oldMoney = null;
    target.noCardText = null;
    target.cardMoney = null;
    target.allMoney = null;
  }
}
