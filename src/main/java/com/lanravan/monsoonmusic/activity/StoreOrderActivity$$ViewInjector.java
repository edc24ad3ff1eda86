/*
 * Binds each view field of StoreOrderActivity to its view in the layout by resource id, and wires
 * the refresh button's clicks to the activity's onViewClicked. inject must run before the activity
 * touches any of these fields, and it looks every view up through the supplied finder in the given
 * source. reset puts the same sixteen fields back to null so the activity no longer holds its
 * views.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

public class StoreOrderActivity$$ViewInjector {
  /**
   * Each findRequiredView call searches source for one id; the quoted text names the field so that
   * a missing view can be reported against the field that needed it.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.StoreOrderActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // This field is typed as a plain View, so the lookup result is stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.orderIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.order_indicator, "field 'orderIndicator'");
    target.orderViewpager = (ViewPager) finder.findRequiredView(source, R.id.order_viewpager, "field 'orderViewpager'");
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    View view;
    // A single lookup serves both the field and the click binding, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view itself is passed on, so the switch on getId in onViewClicked matches
          // the homeButtonRefresh case.
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
  }

  /**
   * This clears exactly the fields inject assigned. It does not detach the click listener already
   * set on the refresh button.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.StoreOrderActivity target) {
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
    target.orderIndicator = null;
    target.orderViewpager = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
  }
}
