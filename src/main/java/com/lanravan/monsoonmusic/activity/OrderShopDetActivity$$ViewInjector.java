/*
 * Binds the view fields of OrderShopDetActivity to the views of its layout by resource id, and
 * hooks seven of them (cancel, pay, copy, checkText, backShop, homeButtonRefresh, sureGetShop) to
 * the activity's one onViewClicked handler. inject does the binding and listener wiring in a
 * single pass over the ids. reset clears the same fields afterwards. inject must run after the
 * activity's content view exists, because every lookup uses findRequiredView and none of the
 * bindings is optional.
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

public class OrderShopDetActivity$$ViewInjector {
  /**
   * Each step looks up one id in source, casts the result to the field's declared type and stores
   * it on target. A view of the wrong class fails at its cast. A missing id stops the pass at that
   * point, and the fields after it stay unset. The quoted text names the field, and the method
   * where there is one, so that such a failure points at the right binding.
   */
  public static void inject(ButterKnife.Finder finder, final OrderShopDetActivity target, Object source) {
    // A single local is reused for every lookup, so it only ever holds the view most recently
    // found.
    View view;
    // Ids and field names usually match, but not always: located_re feeds locatedRe and
    // head_view_re feeds headViewRe. When renaming, check both sides.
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
    // The view field is declared as a plain View, so no cast is needed and any widget type with
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mAddrPlace, "field 'mAddrPlace'");
    target.mAddrPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.mAddrName, "field 'mAddrName'");
    target.mAddrName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mAddrPhone, "field 'mAddrPhone'");
    target.mAddrPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    // This view is both stored in a field and made clickable, which is why its description names
    // the onViewClicked method as well.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = (TextView) view;
    // The anonymous listener passes the clicked view straight on. onViewClicked then tells the
    // seven sources apart only by view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
    target.allPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.yPrice, "field 'yPrice'");
    target.yPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardprice, "field 'cardprice'");
    target.cardprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.realPrice, "field 'realPrice'");
    target.realPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.lyText, "field 'lyText'");
    target.lyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkText, "field 'checkText' and method 'onViewClicked'");
    target.checkText = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.backShop, "field 'backShop' and method 'onViewClicked'");
    target.backShop = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.getShopLL, "field 'getShopLL'");
    target.getShopLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.overLL, "field 'overLL'");
    target.overLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payLL, "field 'payLL'");
    target.payLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noPay, "field 'noPay'");
    target.noPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.canleLL, "field 'canleLL'");
    target.canleLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.waitSendLL, "field 'waitSendLL'");
    target.waitSendLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payType, "field 'payType'");
    target.payType = (TextView) view;
    view = finder.findRequiredView(source, R.id.payTime, "field 'payTime'");
    target.payTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (TextView) view;
    // homeButtonRefresh is a RelativeLayout, not a TextView. Any clickable view type works,
    // because only setOnClickListener is needed.
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The field is typed LinearLayout, so the layout's located_re element must be a LinearLayout
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.kdNum, "field 'kdNum'");
    target.kdNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.sureGetShop, "field 'sureGetShop' and method 'onViewClicked'");
    target.sureGetShop = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets to null every field that inject assigned, including the clickable ones. It does not
   * remove the click listeners from the views themselves.
   */
  public static void reset(OrderShopDetActivity target) {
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
    target.recyclerview = null;
    target.mAddrPlace = null;
    target.mAddrName = null;
    target.mAddrPhone = null;
    target.ll = null;
    target.time = null;
    target.price = null;
    target.cancel = null;
    target.pay = null;
    target.num = null;
    target.allPrice = null;
    target.yPrice = null;
    target.cardprice = null;
    target.realPrice = null;
    target.lyText = null;
    target.orderNum = null;
    target.copy = null;
    target.checkText = null;
    target.backShop = null;
    target.getShopLL = null;
    target.overLL = null;
    target.payLL = null;
    target.noPay = null;
    target.canleLL = null;
    target.waitSendLL = null;
    target.payType = null;
    target.payTime = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.kdNum = null;
    target.sureGetShop = null;
  }
}
