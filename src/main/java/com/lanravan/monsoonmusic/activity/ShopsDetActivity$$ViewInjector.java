/*
 * Connects ShopsDetActivity's layout to its view fields. inject asks the supplied
 * ButterKnife.Finder for each resource id inside source, casts the view it finds to the field's
 * declared type and stores it on target. For seven of those views it also installs a click
 * listener that forwards to target.onViewClicked. reset undoes the field half by writing null into
 * the same forty fields. Neither method keeps state, and inject has to run before the activity
 * reads any of these fields, since they hold null until then.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

//injector
public class ShopsDetActivity$$ViewInjector {
  /**
   * Works through the ids one at a time in a fixed order. findRequiredView raises an error when an
   * id is missing from source, and the description string passed with each id names the field, and
   * the handler if there is one, in that error. A layout that lacks one id therefore stops
   * injection at that point, with the remaining fields still null.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ShopsDetActivity target, Object source) {
    // One scratch reference serves every lookup. Each cast reads it straight after it is assigned,
    // so an earlier value never reaches the next field.
    View view;
    view = finder.findRequiredView(source, R.id.mHomeBanner, "field 'xBanner'");
    // If the view under this id is not an XBanner, this cast throws ClassCastException. The same
    // holds for every cast below.
    target.xBanner = (XBanner) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'pri'");
    target.pri = (TextView) view;
    view = finder.findRequiredView(source, R.id.oldPrice, "field 'oldPrice'");
    target.oldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'");
    target.yunfei = (TextView) view;
    view = finder.findRequiredView(source, R.id.sellNum, "field 'sellNum'");
    target.sellNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.haveNum, "field 'haveNum'");
    target.haveNum = (TextView) view;
    // Ids bound to both a field and a method get both: the field is assigned first, then a
    // listener is set on the same view object, replacing any click listener it already had.
    view = finder.findRequiredView(source, R.id.selectedShopName, "field 'selectedShopName' and method 'onViewClicked'");
    target.selectedShopName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Every forwarding listener calls the same onViewClicked, which tells the seven views
          // apart by p0.getId(). p0 is the clicked view, so its id matches the id looked up here.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yunfeiSort, "field 'yunfeiSort'");
    target.yunfeiSort = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
    view = finder.findRequiredView(source, R.id.webLL, "field 'webLL'");
    target.webLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.listLL, "field 'listLL'");
    target.listLL = (LinearLayout) view;
    // back_re, collect_re, share_re, addCar, buyNow and homeButtonRefresh repeat this pattern.
    // Only the cast target changes (RelativeLayout or TextView); the listener body is the same.
    view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
    target.backRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.collect_re, "field 'collectRe' and method 'onViewClicked'");
    target.collectRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_re, "field 'shareRe' and method 'onViewClicked'");
    target.shareRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.indicator_text, "field 'indicatorText'");
    target.indicatorText = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.addCar, "field 'addCar' and method 'onViewClicked'");
    target.addCar = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    // The target field is declared as plain View, so this assignment takes the view without a cast
    // and accepts any view class.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yuanjia, "field 'yuanjia'");
    target.yuanjia = (TextView) view;
    view = finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.textReshre = (TextView) view;
    view = finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    // Last lookup; once it completes, every field that reset clears has been assigned.
    target.stretbackscrollview = (StretBackScrollView) view;
  }

  /**
   * Writes null into the same forty fields that inject fills, releasing the activity's references
   * to the views. It clears fields only, so the click listeners set in inject stay on the views.
   * It performs no lookups, so it can run whether or not inject has run.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.ShopsDetActivity target) {
    target.xBanner = null;
    target.title = null;
    target.content = null;
    target.pri = null;
    target.oldPrice = null;
    target.yunfei = null;
    target.sellNum = null;
    target.haveNum = null;
    target.selectedShopName = null;
    target.yunfeiSort = null;
    target.webview = null;
    target.webLL = null;
    target.recyclerview = null;
    target.listLL = null;
    target.backRe = null;
    target.collectRe = null;
    target.shareRe = null;
    target.ll = null;
    target.indicatorText = null;
    target.num = null;
    target.addCar = null;
    target.buyNow = null;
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
    target.llEmpty = null;
    target.yuanjia = null;
    target.textReshre = null;
    target.stretbackscrollview = null;
  }
}
