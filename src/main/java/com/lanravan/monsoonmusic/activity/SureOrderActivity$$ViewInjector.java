/*
 * Binds SureOrderActivity's view fields to views in its inflated layout and wires the click
 * handling for four of them. It is located by ButterKnife when the activity calls
 * ButterKnife.inject(this) in onCreate. The inject method fills the fields before any listener can
 * fire. The reset method clears the same fields afterwards. Every lookup uses findRequiredView, so
 * each of these ids must be present in the layout the activity inflates.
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
import com.lanravan.monsoonmusic.views.ScrollEditText;

public class SureOrderActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an exception rather than returning null when the id is
   * absent from source. The quoted text, such as "field 'backImg'", names the binding in that
   * failure message. Casts assume the layout declares each id with the matching widget type, so a
   * type change in the XML must be mirrored here and in the activity's field.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.SureOrderActivity target, Object source) {
    target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    // One local is reused for the four views that need both a field and a click listener, so the
    // view can be stored and wired without a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.mNoAddrLL, "field 'mNoAddrLL' and method 'onViewClicked'");
    target.mNoAddrLL = (LinearLayout) view;
    // The four clickable views (mNoAddrLL, mHaveAddrLL, pay_re and cardRe) all share
    // target.onViewClicked, which tells them apart by view id. A new click target therefore needs
    // a case added there as well as a listener here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mAddrPlace = (TextView) finder.findRequiredView(source, R.id.mAddrPlace, "field 'mAddrPlace'");
    target.mAddrName = (TextView) finder.findRequiredView(source, R.id.mAddrName, "field 'mAddrName'");
    target.mAddrPhone = (TextView) finder.findRequiredView(source, R.id.mAddrPhone, "field 'mAddrPhone'");
    view = finder.findRequiredView(source, R.id.mHaveAddrLL, "field 'mHaveAddrLL' and method 'onViewClicked'");
    target.mHaveAddrLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.sendSort = (TextView) finder.findRequiredView(source, R.id.sendSort, "field 'sendSort'");
    target.cardSort = (TextView) finder.findRequiredView(source, R.id.cardSort, "field 'cardSort'");
    target.shopNum = (TextView) finder.findRequiredView(source, R.id.shopNum, "field 'shopNum'");
    target.shopPrice = (TextView) finder.findRequiredView(source, R.id.shopPrice, "field 'shopPrice'");
    // talkText is cast to the project's ScrollEditText rather than a plain EditText, so the layout
    // must declare that custom class for this id.
    target.talkText = (ScrollEditText) finder.findRequiredView(source, R.id.talkText, "field 'talkText'");
    target.mFinalMoney = (TextView) finder.findRequiredView(source, R.id.mFinalMoney, "field 'mFinalMoney'");
    view = finder.findRequiredView(source, R.id.pay_re, "field 'payRe' and method 'onViewClicked'");
    target.payRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mBootomRv = (RelativeLayout) finder.findRequiredView(source, R.id.mBootomRv, "field 'mBootomRv'");
    target.mLL = (LinearLayout) finder.findRequiredView(source, R.id.mLL, "field 'mLL'");
    view = finder.findRequiredView(source, R.id.cardRe, "field 'cardRe' and method 'onViewClicked'");
    target.cardRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.shopNumBottom = (TextView) finder.findRequiredView(source, R.id.shopNumBottom, "field 'shopNumBottom'");
  }

  /**
   * Nulls every field set by inject so the activity stops referencing the view tree. Click
   * listeners attached in inject are not removed by this method.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.SureOrderActivity target) {
    target.recyclerview = null;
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
    target.mNoAddrLL = null;
    target.mAddrPlace = null;
    target.mAddrName = null;
    target.mAddrPhone = null;
    target.mHaveAddrLL = null;
    target.sendSort = null;
    target.cardSort = null;
    target.shopNum = null;
    target.shopPrice = null;
    target.talkText = null;
    target.mFinalMoney = null;
    target.payRe = null;
    target.mBootomRv = null;
    target.mLL = null;
    target.cardRe = null;
    target.shopNumBottom = null;
  }
}
