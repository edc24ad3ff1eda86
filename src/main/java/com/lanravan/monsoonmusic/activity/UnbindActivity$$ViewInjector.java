/*
 * Binds the views of UnbindActivity's layout to that activity's fields and routes clicks on the
 * code text and the submit row to its onViewClicked; reset clears every field that inject
 * assigned. inject must run once the layout exists in source, because each lookup is required.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class UnbindActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it. Each findRequiredView call fails
   * when its id is absent from source, and the quoted text names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final UnbindActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    // This field is typed as a plain View, so no cast is applied here.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.usename = (TextView) finder.findRequiredView(source, R.id.usename, "field 'usename'");
    target.password = (EditText) finder.findRequiredView(source, R.id.password, "field 'password'");
    // One local is reused for both clickable views. It holds each found view just long enough to
    // store it and attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.getcode_text, "field 'getcodeText' and method 'onViewClicked'");
    target.getcodeText = (TextView) view;
    // Both listeners forward to the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_login, "field 'reLogin' and method 'onViewClicked'");
    target.reLogin = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all fourteen fields set by inject so the activity stops holding view references. The
   * click listeners stay attached to the views themselves.
   */
  public static void reset(UnbindActivity target) {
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
    target.usename = null;
    target.password = null;
    target.getcodeText = null;
    target.reLogin = null;
  }
}
