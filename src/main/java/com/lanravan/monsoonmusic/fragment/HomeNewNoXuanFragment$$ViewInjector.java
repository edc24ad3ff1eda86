/*
 * Binds the home fragment's layout views to its fields and wires their click handlers, looking
 * each view up by resource id in source through the ButterKnife finder. inject must run once the
 * fragment's root view exists, and reset clears the same fields when that view goes away. Four of
 * the views (share_image, homeButtonRefresh, location_re and ll_name) send their clicks to the one
 * onViewClicked method, which tells them apart by view id.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class HomeNewNoXuanFragment$$ViewInjector {
  /**
   * Each view is found by id in source and cast to the field's type. The quoted text names the
   * field, and the method where one is bound, for the finder's error when a required view is
   * absent. target is final so the anonymous click listeners can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final HomeNewNoXuanFragment target, Object source) {
    View view;
    // The same view instance is stored in the field and given the listener, so the field and the
    // click source are always the same widget. onViewClicked receives that view and switches on
    // getId().
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that need no click listener are cast and assigned directly, without going through the
    // local view.
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
    target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
    view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
    target.homeButtonRefresh = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    target.homeRecyclerviw = (XRecyclerView) finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.dengji = (TextView) finder.findRequiredView(source, R.id.dengji, "field 'dengji'");
    view = finder.findRequiredView(source, R.id.location_re, "field 'locationRe' and method 'onViewClicked'");
    target.locationRe = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mMineHeadImg = (SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
  }

  /**
   * Nulls every field that inject assigned, so the fragment stops holding views from a destroyed
   * layout. The fragment's network callbacks test some of these fields for null before touching
   * them.
   */
  public static void reset(HomeNewNoXuanFragment target) {
    target.shareImage = null;
    target.headView = null;
    target.homeNoSuccessImage = null;
    target.homeTextRefresh = null;
    target.homeButtonRefresh = null;
    target.locatedRe = null;
    target.homeRecyclerviw = null;
    target.ll = null;
    target.dengji = null;
    target.locationRe = null;
    target.mMineHeadImg = null;
    target.name = null;
    target.llName = null;
    target.textReshre = null;
  }
}
