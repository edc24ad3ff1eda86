/*
 * Binds the layout views of a SuperProjectListActivity to its fields and wires up click handling,
 * and can later undo the field binding. inject looks up each view by its resource id in the given
 * source through the finder and casts it to the field's type. Three of the views,
 * homeButtonRefresh, play and colse, also get a click listener that passes the clicked view to the
 * activity's onViewClicked. reset sets each field that inject assigns back to null but leaves the
 * listeners on the views.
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

public class SuperProjectListActivity$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can capture it; source is what the finder
   * searches, such as the activity itself when it calls ButterKnife.inject(this) from its
   * onCreate.
   */
  public static void inject(ButterKnife.Finder finder, final SuperProjectListActivity target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so every one of these ids must exist; the cast also fails if the view's class does
    // not match the field type.
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    // One local holds each view that needs both a field and a listener, so the listener is
    // attached to exactly the view stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // All three listeners call the same method with the clicked view, so onViewClicked must
          // tell them apart by the view's id.
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.homeRecyclerviw = (XRecyclerView) finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
    target.playerImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
    target.playerTitle = (TextView) finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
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
    target.musicRe = (RelativeLayout) finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
  }

  /**
   * Dropping the references lets the activity let go of its views; it must run only once the views
   * are no longer used, since any later field access sees null.
   */
  public static void reset(SuperProjectListActivity target) {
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
