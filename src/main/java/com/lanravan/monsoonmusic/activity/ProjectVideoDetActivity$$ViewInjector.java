/*
 * Connects a ProjectVideoDetActivity to its layout. inject looks up each view by id in source,
 * casts it to the type of the matching field and stores it on target. For tappable views it also
 * installs a listener that forwards the tap to target.onViewClicked. reset sets every field that
 * inject assigned back to null, in the same order. inject has to run before the activity reads any
 * of these fields.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

/**
 * Holds only static methods; the only state they touch is the target's own fields.
 */
public class ProjectVideoDetActivity$$ViewInjector {
  /**
   * source is the object searched for views, and target receives the fields and click callbacks. A
   * missing id or a view of the wrong type stops injection at that field with an exception,
   * leaving the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity target, Object source) {
    // Reused for each view that gets both a field and a listener, so the view is looked up once
    // and the same object is both stored and given the listener.
    View view;
    // The string argument names the field in the error raised when the id is absent from the
    // layout.
    target.projectDetPstsIndicator1 = (com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.project_det_psts_indicator1, "field 'projectDetPstsIndicator1'");
    target.recyclerview = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.projectLl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.project_ll, "field 'projectLl'");
    target.recyclerview1 = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.storeLl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.store_ll, "field 'storeLl'");
    // Views bound to both a field and onViewClicked are looked up once, with a description naming
    // both, then assigned and given a listener.
    view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
    target.backRe = (android.widget.RelativeLayout) view;
    // Each listener only forwards the tapped view, so one onViewClicked receives taps from all of
    // these views, with the view as its only clue to which one was tapped.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is final in the method signature so these anonymous listeners can capture it.
          target.onViewClicked(p0);
        }
      }
    );
    target.ll = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.viewPager1 = (com.lanravan.monsoonmusic.views.CustomNewViewpager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    view = finder.findRequiredView(source, R.id.question_image, "field 'questionImage' and method 'onViewClicked'");
    target.questionImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    // The empty-state image, text and refresh button are bound here, and only homeButtonRefresh of
    // the three gets a listener.
    target.homeNoSuccessImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (android.widget.TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    target.locatedRe = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    // load is a CircleProgressBar that also gets a listener, so taps on it go to onViewClicked
    // like the buttons.
    view = finder.findRequiredView(source, R.id.load, "field 'load' and method 'onViewClicked'");
    target.load = (com.lanravan.monsoonmusic.views.CircleProgressBar) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    target.llUse = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_use, "field 'llUse'");
    target.textReshre = (android.widget.TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    // The seek bar and the two time texts get fields only; this method sets no listener on them.
    target.bottomSeekProgress1 = (android.widget.SeekBar) finder.findRequiredView(source, R.id.bottom_seek_progress1, "field 'bottomSeekProgress1'");
    target.current1 = (android.widget.TextView) finder.findRequiredView(source, R.id.current1, "field 'current1'");
    target.total1 = (android.widget.TextView) finder.findRequiredView(source, R.id.total1, "field 'total1'");
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.start1, "field 'start1' and method 'onViewClicked'");
    target.start1 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    // videoLL and mp3LL both get listeners, while the text and indicator views bound further down
    // (videoText, videoView, mp3Text and mp3View) get fields only.
    view = finder.findRequiredView(source, R.id.videoLL, "field 'videoLL' and method 'onViewClicked'");
    target.videoLL = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.mp3LL, "field 'mp3LL' and method 'onViewClicked'");
    target.mp3LL = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    target.projectTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.projectTitle, "field 'projectTitle'");
    target.mp3Re = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.mp3Re, "field 'mp3Re'");
    // Cast to MyVideo, so the layout must hold that class at this id or injection stops here.
    target.videoplayer = (com.lanravan.monsoonmusic.views.MyVideo) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoText = (android.widget.TextView) finder.findRequiredView(source, R.id.videoText, "field 'videoText'");
    // videoView, mp3View and view are stored as plain View with no cast, so any view type at those
    // ids is accepted.
    target.videoView = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.mp3Text = (android.widget.TextView) finder.findRequiredView(source, R.id.mp3Text, "field 'mp3Text'");
    target.mp3View = finder.findRequiredView(source, R.id.mp3View, "field 'mp3View'");
    target.backImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (android.widget.TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (android.widget.TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.llEmpty = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    // mMineHeadImg is a Fresco SimpleDraweeView, cast like the other fields.
    target.mMineHeadImg = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.projectName = (android.widget.TextView) finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
  }
  /**
   * Clears field references only. The listeners set in inject are not removed here.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity target) {
    // Follows the same order as the assignments in inject, so when a binding is added or removed,
    // both methods can be checked line against line.
    target.projectDetPstsIndicator1 = null;
    target.recyclerview = null;
    target.projectLl = null;
    target.recyclerview1 = null;
    target.storeLl = null;
    target.backRe = null;
    target.ll = null;
    target.viewPager1 = null;
    target.questionImage = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.collect = null;
    target.share = null;
    target.load = null;
    target.llUse = null;
    target.textReshre = null;
    target.bottomSeekProgress1 = null;
    target.current1 = null;
    target.total1 = null;
    target.last = null;
    target.start1 = null;
    target.next = null;
    target.videoLL = null;
    target.mp3LL = null;
    target.projectTitle = null;
    target.mp3Re = null;
    target.videoplayer = null;
    target.videoText = null;
    target.videoView = null;
    target.mp3Text = null;
    target.mp3View = null;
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
    target.mMineHeadImg = null;
    target.projectName = null;
  }
}
