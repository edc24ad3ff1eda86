/*
 * Binds each view of the order-detail layout to its field on ProjectOrderDetActivity, looking it
 * up by resource id in source through the Finder. Six of the views (homeButtonRefresh, canle, pay,
 * copy, play, colse) also get a click listener that hands the clicked view to the activity's
 * single onViewClicked method, which tells them apart by id. The activity's onCreate calls
 * ButterKnife.inject(this), which runs inject and fills these fields. reset later sets the same
 * fields back to null so the activity stops holding the views.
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

/**
 * Static helper with no state. Every field it writes is package-visible on
 * ProjectOrderDetActivity, so it must stay in the same package as that class.
 */
public class ProjectOrderDetActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes inject fail, and the
   * error names the field in the description string. The casts must match the view types in the
   * layout, or inject throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectOrderDetActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // No cast here because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    // One local is reused for each clickable view so that the same object can be cast into its
    // field and then given a listener.
    View view;
    // The description names both the field and the click method, so a missing id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    // The anonymous listener captures target, which is why the parameter is final. It forwards the
    // clicked view unchanged so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.syTime = (TextView) finder.findRequiredView(source, R.id.syTime, "field 'syTime'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    // Same pattern as homeButtonRefresh: the cancel-order button gets a field and a click
    // listener.
    view = finder.findRequiredView(source, R.id.canle, "field 'canle' and method 'onViewClicked'");
    target.canle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The pay button is wired the same way, and its clicks reach the same handler under the id
    // R.id.pay.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.noPayLL = (LinearLayout) finder.findRequiredView(source, R.id.noPayLL, "field 'noPayLL'");
    target.canleLL = (LinearLayout) finder.findRequiredView(source, R.id.canleLL, "field 'canleLL'");
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.people = (TextView) finder.findRequiredView(source, R.id.people, "field 'people'");
    target.orderNum = (TextView) finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    // The copy button is bound here. Its click copies the order number in onViewClicked.
    view = finder.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.paySort = (TextView) finder.findRequiredView(source, R.id.paySort, "field 'paySort'");
    target.payTime = (TextView) finder.findRequiredView(source, R.id.payTime, "field 'payTime'");
    target.payLL = (LinearLayout) finder.findRequiredView(source, R.id.payLL, "field 'payLL'");
    target.projectMoney = (TextView) finder.findRequiredView(source, R.id.projectMoney, "field 'projectMoney'");
    target.yhMoney = (TextView) finder.findRequiredView(source, R.id.yhMoney, "field 'yhMoney'");
    target.yhMoneyRe = (RelativeLayout) finder.findRequiredView(source, R.id.yhMoneyRe, "field 'yhMoneyRe'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.ll = (RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.playerImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
    target.playerTitle = (TextView) finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
    // The mini-player play/pause icon is bound as an ImageView, and its click is sent to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The mini-player close button is bound here. This is the last of the six views that have a
    // listener.
    view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
    target.colse = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.musicRe = (RelativeLayout) finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
  }

  /**
   * Clears every field that inject set, in the same order, so that the views and their listeners
   * can be garbage collected with the layout. It does not remove the click listeners from the
   * views. It only drops the activity's references.
   */
  public static void reset(ProjectOrderDetActivity target) {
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
    target.textReshre = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.syTime = null;
    target.price = null;
    target.canle = null;
    target.pay = null;
    target.noPayLL = null;
    target.canleLL = null;
    target.firstImage = null;
    target.title = null;
    target.content = null;
    target.people = null;
    target.orderNum = null;
    target.copy = null;
    target.paySort = null;
    target.payTime = null;
    target.payLL = null;
    target.projectMoney = null;
    target.yhMoney = null;
    target.yhMoneyRe = null;
    target.money = null;
    target.ll = null;
    target.playerImage = null;
    target.playerTitle = null;
    // The listener-bearing views are cleared like the rest. Their anonymous listeners still
    // reference target until the views themselves are released.
    target.play = null;
    target.colse = null;
    target.musicRe = null;
  }
}
