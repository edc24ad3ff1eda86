/*
 * Binds every view field of ProjectsBuiedActivity to its layout id and wires click handling for
 * it. ButterKnife.inject(this) in the activity's onCreate runs inject, which looks up each id in
 * the source, casts it and stores it on the target. Three of the views get click listeners that
 * all forward to the activity's single onViewClicked. reset nulls the same fields so the activity
 * holds no view references afterwards.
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
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class ProjectsBuiedActivity$$ViewInjector {
  /**
   * Each lookup result is cast to the field's declared type, so a layout element of a different
   * class makes this throw ClassCastException during onCreate rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectsBuiedActivity target, Object source) {
    View view;
    // Every binding here is required: findRequiredView fails with the quoted description if the id
    // is absent from the source, so the layout must contain all of these ids.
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
    // homeButtonRefresh, play and colse all share one handler, onViewClicked, which tells them
    // apart by view id. Any new clickable id must also get a case there.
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
    view = finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.textReshre = (TextView) view;
    view = finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
    target.playerImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
    target.playerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
    target.colse = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
    target.musicRe = (RelativeLayout) view;
  }

  /**
   * Clears the same fields inject set, in the same order. Any field added to inject should be
   * cleared here too, or the activity keeps a reference to that view.
   */
  public static void reset(ProjectsBuiedActivity target) {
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
    target.homeRecyclerviw = null;
    target.ll = null;
    target.textReshre = null;
    target.playerImage = null;
    target.playerTitle = null;
    target.play = null;
    target.colse = null;
    target.musicRe = null;
  }
}
