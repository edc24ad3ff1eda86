/*
 * Binds the course-detail screen's layout views to the fields of ProjectDetActivity and wires its
 * click handling. inject looks up every field by resource id through the ButterKnife finder, casts
 * it to the field's declared type and stores it on the target. Five of those views also get a
 * click listener, and each listener forwards the clicked view to target.onViewClicked. reset later
 * sets every field back to null. The activity's fields must therefore not be used before inject
 * runs or after reset.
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
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.NoEmptyViewPager;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

public class ProjectDetActivity$$ViewInjector {
  /**
   * The finder decides how source is searched, for example an activity's window or a view tree.
   * findRequiredView throws instead of returning null when an id is absent, and the quoted
   * description names the field in that error. Each cast fails with ClassCastException if the
   * layout declares a different widget type for the id.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectDetActivity target, Object source) {
    // The local view is reused only for the clickable views. It needs to hold the uncast View so
    // the same object can be stored in a field and then given a listener.
    View view;
    target.projectBanner = (SimpleDraweeView) finder.findRequiredView(source, R.id.project_banner, "field 'projectBanner'");
    target.mMineHeadImg = (SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.pstsIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.project_det_psts_indicator, "field 'pstsIndicator'");
    target.viewpager = (NoEmptyViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewpager'");
    // The same three steps repeat for each clickable view: look it up, store it cast in its field,
    // then attach a listener. The description mentions both the field and onViewClicked because a
    // failed lookup breaks both.
    view = finder.findRequiredView(source, R.id.collect_re, "field 'collectRe' and method 'onViewClicked'");
    target.collectRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // target is a final parameter so the anonymous listener can capture it. The clicked view
          // p0 is passed on because onViewClicked picks its action by switching on p0's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_re, "field 'shareRe' and method 'onViewClicked'");
    target.shareRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.teacher_ll, "field 'teacherLl' and method 'onViewClicked'");
    target.teacherLl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.ll = (RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.collectImage = (ImageView) finder.findRequiredView(source, R.id.collect_image, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.buy_re, "field 'buyRe' and method 'onViewClicked'");
    target.buyRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The buy button is wired here even when it is not clickable. Android only delivers
          // clicks while setClickable(true) is in effect, and the activity toggles that per
          // course.
          target.onViewClicked(p0);
        }
      });
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.numClass = (TextView) finder.findRequiredView(source, R.id.num_class, "field 'numClass'");
    target.numPeople = (TextView) finder.findRequiredView(source, R.id.num_people, "field 'numPeople'");
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // The target field named view holds a plain View with no cast. It is separate from the local
    // variable view used above.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.llEmpty = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.sortText = (TextView) finder.findRequiredView(source, R.id.sortText, "field 'sortText'");
    target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.rePopple = (RelativeLayout) finder.findRequiredView(source, R.id.re_popple, "field 'rePopple'");
    target.sort = (TextView) finder.findRequiredView(source, R.id.sort, "field 'sort'");
    target.sortRe = (RelativeLayout) finder.findRequiredView(source, R.id.sortRe, "field 'sortRe'");
    target.topLL = (LinearLayout) finder.findRequiredView(source, R.id.top_LL, "field 'topLL'");
    target.layout = (LinearLayout) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.stretbackscrollview = (StretBackScrollView) finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
    target.headReBackImg = (ImageView) finder.findRequiredView(source, R.id.headRe_back_img, "field 'headReBackImg'");
    target.headTitle = (TextView) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headRe = (RelativeLayout) finder.findRequiredView(source, R.id.headRe, "field 'headRe'");
    target.rlLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.llIndicator = (LinearLayout) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
  }

  /**
   * Clears exactly the fields that inject assigned, in the same order. The click listeners
   * attached by inject stay on their views and still reference the target.
   */
  public static void reset(ProjectDetActivity target) {
    target.projectBanner = null;
    target.mMineHeadImg = null;
    target.name = null;
    target.pstsIndicator = null;
    target.viewpager = null;
    target.collectRe = null;
    target.shareRe = null;
    target.teacherLl = null;
    target.price = null;
    target.ll = null;
    target.collectImage = null;
    target.buyRe = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.title = null;
    target.numClass = null;
    target.numPeople = null;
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
    target.llEmpty = null;
    target.sortText = null;
    target.textReshre = null;
    target.rePopple = null;
    target.sort = null;
    target.sortRe = null;
    target.topLL = null;
    target.layout = null;
    target.stretbackscrollview = null;
    target.headReBackImg = null;
    target.headTitle = null;
    target.headRe = null;
    target.rlLayout = null;
    target.llIndicator = null;
  }
}
