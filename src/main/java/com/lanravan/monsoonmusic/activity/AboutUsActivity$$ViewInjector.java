/*
 * Attaches the about-screen activity's view fields and click handling to a loaded layout. `inject`
 * looks up each layout id in `source` through the `finder`, casts the result to the field's
 * declared type and stores it on `target`. Five of those views also get a listener that forwards
 * every tap to the single `target.onViewClicked` dispatcher. `reset` clears the stored references
 * afterwards so the activity no longer holds its views.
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

public class AboutUsActivity$$ViewInjector {
  /**
   * Every lookup is required. The quoted description names the field or method that depends on the
   * id, and the finder uses it to say which binding failed when the view is absent. The casts rely
   * on each id pointing at a view of the matching widget class; otherwise a ClassCastException is
   * thrown at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.AboutUsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as plain View, so no cast is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mShopImg, "field 'mShopImg'");
    target.mShopImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = (TextView) view;
    // The four ids about_mine, rule_text, rule1_text and updata are bound both to a field and to
    // the click handler. All of them route to the same method, which branches on the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.about_mine, "field 'aboutMine' and method 'onViewClicked'");
    target.aboutMine = (RelativeLayout) view;
    // The listener captures the final `target`, so each click calls the activity instance that was
    // passed to `inject`.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = (TextView) view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rule_text, "field 'ruleText' and method 'onViewClicked'");
    target.ruleText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rule1_text, "field 'rule1Text' and method 'onViewClicked'");
    target.rule1Text = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newText, "field 'newText'");
    target.newText = (TextView) view;
    // This id has no field; it is looked up only so that its listener can be attached.
    view = finder.findRequiredView(source, R.id.re_vx, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all 23 fields that `inject` set. The click listeners stay on the views, so they still
   * reach `target` if those views receive events after this call.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.AboutUsActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.ll = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.mShopImg = null;
    target.name = null;
    target.version = null;
    target.aboutMine = null;
    target.wx = null;
    target.text = null;
    target.text1 = null;
    target.ruleText = null;
    target.rule1Text = null;
    target.image = null;
    target.updata = null;
    target.newText = null;
  }
}
