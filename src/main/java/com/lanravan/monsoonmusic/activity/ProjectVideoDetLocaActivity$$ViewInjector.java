/*
 * Looks up each view of ProjectVideoDetLocaActivity's layout by resource id through a ButterKnife
 * Finder, casts it to the field's declared type and stores it on the activity, then clears those
 * fields again. inject must run after the layout is in place and before the activity reads any of
 * these fields; reset undoes it by nulling the same 47 fields. Eleven of the views also get a
 * click listener, and every one of those listeners forwards to the single
 * target.onViewClicked(View). Both methods are static and keep no state of their own; all state
 * lives on the target.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ProjectVideoDetLocaActivity$$ViewInjector {
  /**
   * The Finder turns source into a view tree to search, so the same code serves whatever source
   * the caller passes with a matching Finder. findRequiredView throws if an id is absent, and its
   * third argument names the field (and method) in that error message. A wrong widget type in the
   * layout fails at the cast instead. Either way, inject stops partway, and fields after the
   * failing one stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.ProjectVideoDetLocaActivity target, Object source) {
    // Reused holder for the views that need both a field assignment and a listener, so the found
    // view can be cast for the field and still have setOnClickListener called on it.
    View view;
    target.projectDetPstsIndicator1 = ((com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.project_det_psts_indicator1, "field 'projectDetPstsIndicator1'"));
    target.recyclerview = ((RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"));
    target.projectLl = ((LinearLayout) finder.findRequiredView(source, R.id.project_ll, "field 'projectLl'"));
    target.recyclerview1 = ((RecyclerView) finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'"));
    target.storeLl = ((LinearLayout) finder.findRequiredView(source, R.id.store_ll, "field 'storeLl'"));
    // The description mentions both the field and onViewClicked because this one lookup serves the
    // assignment below and the listener after it.
    view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
    target.backRe = ((RelativeLayout) view);
    // The listener is an anonymous class that captures target (hence the final parameter), so the
    // view keeps a reference to the activity for as long as the listener stays set.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          // Passing clickedView along is the only way the shared handler learns which of the
          // eleven clickable views was tapped, since every listener here makes this identical
          // call.
          target.onViewClicked(clickedView);
        }
      });
    // From here on, lookups alternate between plain fields and clickable ones. The order has no
    // dependency between entries, but it sets which field is left unset if a lookup fails.
    target.ll = ((RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'"));
    target.viewPager1 = ((com.lanravan.monsoonmusic.views.CustomNewViewpager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'"));
    view = finder.findRequiredView(source, R.id.question_image, "field 'questionImage' and method 'onViewClicked'");
    target.questionImage = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.homeNoSuccessImage = ((ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'"));
    target.homeTextRefresh = ((TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'"));
    // homeButtonRefresh is a RelativeLayout made clickable, not a Button, so the layout container
    // itself receives the tap.
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = ((RelativeLayout) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.locatedRe = ((LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'"));
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // load is a CircleProgressBar, and it is wired to the same click handler as the buttons, so
    // tapping the progress view also reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.load, "field 'load' and method 'onViewClicked'");
    target.load = ((com.lanravan.monsoonmusic.views.CircleProgressBar) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.llUse = ((LinearLayout) finder.findRequiredView(source, R.id.ll_use, "field 'llUse'"));
    target.textReshre = ((TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'"));
    target.bottomSeekProgress1 = ((SeekBar) finder.findRequiredView(source, R.id.bottom_seek_progress1, "field 'bottomSeekProgress1'"));
    target.current1 = ((TextView) finder.findRequiredView(source, R.id.current1, "field 'current1'"));
    target.total1 = ((TextView) finder.findRequiredView(source, R.id.total1, "field 'total1'"));
    // last, start1 and next are three ImageViews that go through the same listener pattern. They
    // sit next to the seek bar and the current1/total1 time labels bound just above.
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.start1, "field 'start1' and method 'onViewClicked'");
    target.start1 = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // videoLL and mp3LL are clickable LinearLayouts. The matching videoText/videoView and
    // mp3Text/mp3View pairs are bound further down without listeners.
    view = finder.findRequiredView(source, R.id.videoLL, "field 'videoLL' and method 'onViewClicked'");
    target.videoLL = ((LinearLayout) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.mp3LL, "field 'mp3LL' and method 'onViewClicked'");
    target.mp3LL = ((LinearLayout) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.projectTitle = ((TextView) finder.findRequiredView(source, R.id.projectTitle, "field 'projectTitle'"));
    target.mp3Re = ((RelativeLayout) finder.findRequiredView(source, R.id.mp3Re, "field 'mp3Re'"));
    // videoplayer is cast to the project's MyVideo view, so the layout must declare that exact
    // class (or a subclass) under this id.
    target.videoplayer = ((com.lanravan.monsoonmusic.views.MyVideo) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"));
    target.videoText = ((TextView) finder.findRequiredView(source, R.id.videoText, "field 'videoText'"));
    // No cast here: videoView, mp3View and view are stored as plain View, so any widget type in
    // the layout is accepted for these ids.
    target.videoView = (finder.findRequiredView(source, R.id.videoView, "field 'videoView'"));
    target.mp3Text = ((TextView) finder.findRequiredView(source, R.id.mp3Text, "field 'mp3Text'"));
    target.mp3View = (finder.findRequiredView(source, R.id.mp3View, "field 'mp3View'"));
    target.backImg = ((ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'"));
    target.backTv = ((TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'"));
    target.lyBack = ((LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'"));
    target.titleTv = ((TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"));
    target.nextTv = ((TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'"));
    target.nextImg = ((ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'"));
    target.searhNextImg = ((ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'"));
    target.view = (finder.findRequiredView(source, R.id.view, "field 'view'"));
    target.headViewRe = ((RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'"));
    target.headView = ((LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'"));
    target.llEmpty = ((LinearLayout) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"));
    // The head image is a Fresco SimpleDraweeView, so the layout must use that class for
    // mMineHeadImg or the cast throws.
    target.mMineHeadImg = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'"));
    target.llNointe = ((LinearLayout) finder.findRequiredView(source, R.id.ll_nointe, "field 'llNointe'"));
    // projectName is the last lookup; once it returns, every field listed in reset has been
    // assigned.
    target.projectName = ((TextView) finder.findRequiredView(source, R.id.project_name, "field 'projectName'"));
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity stops holding its view
   * objects. After this call, any code that reads these fields gets null. The click listeners set
   * in inject are not touched here, and they still reference target.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.ProjectVideoDetLocaActivity target) {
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
    target.llNointe = null;
    target.projectName = null;
  }
}
