/*
 * Binds the views of an ActivityDetActivity to its fields, and later drops those references again.
 * inject looks up each view by resource id through the Butter Knife Finder, casts it to the
 * field's declared type and stores it on the target. Six of the views also get a click listener
 * that forwards to the target's single onViewClicked handler. reset nulls each field that inject
 * assigned, in the same order, so the activity no longer holds the view tree. inject must run
 * after the layout is in place, because every lookup is required.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.NoEmptyScrollview;
import com.lanravan.monsoonmusic.views.NoEmptyViewPager;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityDetActivity$$ViewInjector {
  /**
   * source is the object the Finder searches, such as the activity itself, so the same method
   * serves any root the Finder supports. Every lookup uses findRequiredView, which raises an error
   * carrying the quoted description when an id is missing from the layout. A layout edit that
   * drops one of these ids therefore fails here instead of leaving a null field. A view of the
   * wrong type for an id fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ActivityDetActivity target, Object source) {
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    // One local holds each clickable view in turn, so it can both be cast into its field and be
    // given a listener. It is reassigned before each such pair.
    View view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    // The listener is anonymous and captures target, so it stays tied to this activity instance
    // for as long as the view keeps it. The same pattern repeats for dhText, collectRe, shareRe,
    // buyRe and llLocation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // All six listeners call the same method with the clicked view, leaving the target to
          // tell them apart by view.getId().
          target.onViewClicked(v);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.llEmpty = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.xBanner = (XBanner) finder.findRequiredView(source, R.id.mHomeBanner, "field 'xBanner'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.location = (TextView) finder.findRequiredView(source, R.id.location, "field 'location'");
    target.place = (TextView) finder.findRequiredView(source, R.id.place, "field 'place'");
    // dhText is bound as a TextView, yet, like the layout containers, it routes its taps to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.dhText, "field 'dhText' and method 'onViewClicked'");
    target.dhText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.activityDetPstsIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.activity_det_psts_indicator, "field 'activityDetPstsIndicator'");
    target.activityPager = (NoEmptyViewPager) finder.findRequiredView(source, R.id.activity_pager, "field 'activityPager'");
    target.collectImage = (ImageView) finder.findRequiredView(source, R.id.collect_image, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.collect_re, "field 'collectRe' and method 'onViewClicked'");
    target.collectRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_re, "field 'shareRe' and method 'onViewClicked'");
    target.shareRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_re, "field 'buyRe' and method 'onViewClicked'");
    target.buyRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.finalPrice = (TextView) finder.findRequiredView(source, R.id.finalPrice, "field 'finalPrice'");
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // The field is typed View, so this lookup needs no cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.ll = (RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.stateText = (TextView) finder.findRequiredView(source, R.id.stateText, "field 'stateText'");
    // llLocation and dhText lead into the same branch of onViewClicked, so both taps behave alike.
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.topLL = (LinearLayout) finder.findRequiredView(source, R.id.top_LL, "field 'topLL'");
    target.layout = (LinearLayout) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.rlLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.stretbackscrollview = (NoEmptyScrollview) finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.headReBackImg = (ImageView) finder.findRequiredView(source, R.id.headRe_back_img, "field 'headReBackImg'");
    target.headRe = (RelativeLayout) finder.findRequiredView(source, R.id.headRe, "field 'headRe'");
    target.headTitle = (TextView) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views. Calling reset without a prior inject just writes nulls. After reset, any target code
   * that touches these fields reads null.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.ActivityDetActivity target) {
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.llEmpty = null;
    target.xBanner = null;
    target.title = null;
    target.price = null;
    target.time = null;
    target.location = null;
    target.place = null;
    target.dhText = null;
    target.activityDetPstsIndicator = null;
    target.activityPager = null;
    target.collectImage = null;
    target.collectRe = null;
    target.shareRe = null;
    target.buyRe = null;
    target.finalPrice = null;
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
    target.ll = null;
    target.stateText = null;
    target.llLocation = null;
    target.topLL = null;
    target.layout = null;
    target.textReshre = null;
    target.rlLayout = null;
    target.stretbackscrollview = null;
    target.headReBackImg = null;
    target.headRe = null;
    target.headTitle = null;
  }
}
