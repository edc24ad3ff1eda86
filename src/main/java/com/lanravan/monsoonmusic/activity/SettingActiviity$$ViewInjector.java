/*
 * Binds the settings screen's views onto a SettingActiviity instance. inject looks up each
 * required view by id in source, casts it into the matching field, and sends clicks on five of
 * those views to the one onViewClicked handler. reset nulls the same fields so the activity stops
 * holding them. The activity reaches inject through the ButterKnife.inject(this) call in its
 * onCreate.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class SettingActiviity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActiviity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method so the failure shows which binding broke.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = (LinearLayout) view;
    // Each listener passes on the clicked view, so onViewClicked can choose its action by the
    // view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // A display-only view, so it gets a field but no click listener.
    target.cacheTv = (TextView) finder.findRequiredView(source, R.id.cacheTv, "field 'cacheTv'");
    view = finder.findRequiredView(source, R.id.clerCacheRv, "field 'clerCacheRv' and method 'onViewClicked'");
    target.clerCacheRv = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginOutTv, "field 'loginOutTv' and method 'onViewClicked'");
    target.loginOutTv = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both images are only stored; initData toggles their visibility.
    target.phoneImage = (ImageView) finder.findRequiredView(source, R.id.phoneImage, "field 'phoneImage'");
    target.wxImage = (ImageView) finder.findRequiredView(source, R.id.wxImage, "field 'wxImage'");
    view = finder.findRequiredView(source, R.id.re_bind, "field 'reBind' and method 'onViewClicked'");
    target.reBind = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This view is wired for clicks only and kept in no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.zx_re, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the seven field references without removing the listeners set in inject.
   */
  public static void reset(SettingActiviity target) {
    target.backImg = null;
    target.cacheTv = null;
    target.clerCacheRv = null;
    target.loginOutTv = null;
    target.phoneImage = null;
    target.wxImage = null;
    target.reBind = null;
  }
}
