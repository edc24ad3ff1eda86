/*
 * Binds the pay-order screen's views to the fields of an ActivityPayBuyActivity and connects its
 * three clickable rows to that activity's onViewClicked handler. inject looks up each view by
 * resource id in the given source through the finder, casts it to the field's type and stores it.
 * reset sets the same fields back to null so the activity stops holding view references. All three
 * click listeners forward to one handler, which tells the rows apart by the clicked view's id.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ActivityPayBuyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityPayBuyActivity target, Object source) {
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from the layout, so every id listed here must exist in the inflated screen.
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
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.orderNum = (TextView) finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    // One local variable is reused for each clickable view so it can be stored in its field and
    // also given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.pay_re, "field 'payRe' and method 'onViewClicked'");
    target.payRe = (RelativeLayout) view;
    // The listener captures the final target and passes on the clicked view, so the pay, WeChat
    // and Alipay rows all reach the same method.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.priceBottem = (TextView) finder.findRequiredView(source, R.id.priceBottem, "field 'priceBottem'");
    target.wxImage = (ImageView) finder.findRequiredView(source, R.id.wxImage, "field 'wxImage'");
    view = finder.findRequiredView(source, R.id.payWX, "field 'payWX' and method 'onViewClicked'");
    target.payWX = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.alImage = (ImageView) finder.findRequiredView(source, R.id.alImage, "field 'alImage'");
    view = finder.findRequiredView(source, R.id.payAL, "field 'payAL' and method 'onViewClicked'");
    target.payAL = (RelativeLayout) view;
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
   * Clears every field that inject assigned, including the three clickable rows; the listeners set
   * on those views are not removed here.
   */
  public static void reset(ActivityPayBuyActivity target) {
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
    target.time = null;
    target.price = null;
    target.orderNum = null;
    target.payRe = null;
    target.priceBottem = null;
    target.wxImage = null;
    target.payWX = null;
    target.alImage = null;
    target.payAL = null;
  }
}
