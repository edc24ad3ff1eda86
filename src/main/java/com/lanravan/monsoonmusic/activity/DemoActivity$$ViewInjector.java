/*
 * Looks up every view that DemoActivity needs in the given source through the ButterKnife finder,
 * casts it to the type of the matching field and stores it on the target. Eleven of the ids also
 * get a click listener, and each of those listeners passes the tapped view to the same
 * target.onViewClicked, which tells them apart by id. inject has to run once the layout holding
 * all of these ids is present in source, and reset later nulls the same 33 fields.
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
import com.lanravan.monsoonmusic.views.CircleProgressBar;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.CustomViewpager;
import com.lanravan.monsoonmusic.views.MyVideo;

@SuppressWarnings("ALL")
public class DemoActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it, and source is the object the
   * finder searches for each id.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.DemoActivity target, Object source) {
    // One local is reused for every lookup, so each cast and each setOnClickListener call must
    // come right after its own findRequiredView, before the next lookup overwrites the variable.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure; the cast on the next line fails in turn if the
    // layout declares a different view type at this id.
    view = finder.findRequiredView(source, R.id.project_det_psts_indicator1, "field 'projectDetPstsIndicator1'");
    target.projectDetPstsIndicator1 = (CornerPagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.project_ll, "field 'projectLl'");
    target.projectLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.store_ll, "field 'storeLl'");
    target.storeLl = (LinearLayout) view;
    // A description that names both a field and a method means the view is stored and then gets a
    // click listener in the lines that follow.
    view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
    target.backRe = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is forwarded unchanged, so onViewClicked can switch on p0.getId();
          // every listener in this method has this same body, which is how one handler serves all
          // eleven ids.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    target.viewPager1 = (CustomViewpager) view;
    view = finder.findRequiredView(source, R.id.question_image, "field 'questionImage' and method 'onViewClicked'");
    target.questionImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views whose description names only a field get the field assignment and no listener.
    view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeNoSuccessImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    target.homeTextRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.locatedRe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.load, "field 'load' and method 'onViewClicked'");
    target.load = (CircleProgressBar) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_use, "field 'llUse'");
    target.llUse = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.textReshre = (TextView) view;
    // The seek bar and the current1 and total1 texts are only stored here; no listener is attached
    // to any of them.
    view = finder.findRequiredView(source, R.id.bottom_seek_progress1, "field 'bottomSeekProgress1'");
    target.bottomSeekProgress1 = (SeekBar) view;
    view = finder.findRequiredView(source, R.id.current1, "field 'current1'");
    target.current1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.total1, "field 'total1'");
    target.total1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start1, "field 'start1' and method 'onViewClicked'");
    target.start1 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.videoLL, "field 'videoLL' and method 'onViewClicked'");
    target.videoLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mp3LL, "field 'mp3LL' and method 'onViewClicked'");
    target.mp3LL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.projectTitle, "field 'projectTitle'");
    target.projectTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.mp3Re, "field 'mp3Re'");
    target.mp3Re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = (MyVideo) view;
    view = finder.findRequiredView(source, R.id.videoText, "field 'videoText'");
    target.videoText = (TextView) view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // videoView and mp3View are declared as plain View, so these two casts accept whatever view
    // type the layout uses at those ids.
    target.videoView = (View) view;
    view = finder.findRequiredView(source, R.id.mp3Text, "field 'mp3Text'");
    target.mp3Text = (TextView) view;
    view = finder.findRequiredView(source, R.id.mp3View, "field 'mp3View'");
    target.mp3View = (View) view;
  }

  /**
   * Only the field references are cleared; the listeners attached in inject stay on the view
   * objects, and any later read of these fields in the activity gets null.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.DemoActivity target) {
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
  }
}
