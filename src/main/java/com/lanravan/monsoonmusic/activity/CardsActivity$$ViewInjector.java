/*
 * Binds the coupon screen's title bar, tab strip, pager and container views into CardsActivity's
 * fields. No click handlers are attached here, and reset clears each field again.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

public class CardsActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these fourteen ids fails at bind time
   * rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final CardsActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // No cast here because the target field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    // The tab strip and the pager are found separately here, and the activity connects them later.
    target.pstsIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.psts_indicator, "field 'pstsIndicator'");
    target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.nextBackTv = (TextView) finder.findRequiredView(source, R.id.next_back_tv, "field 'nextBackTv'");
    // ll is the anchor the activity centres its popups on.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  /**
   * Drops all fourteen view references, undoing inject.
   */
  public static void reset(CardsActivity target) {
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
    target.pstsIndicator = null;
    target.viewpager = null;
    target.nextBackTv = null;
    target.ll = null;
  }
}
