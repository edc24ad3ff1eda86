/*
 * Binds the views of ChangePhoneActivity's layout to its fields and sends every clickable view to
 * the activity's single onViewClicked handler. inject fills the fields and attaches the listeners,
 * and reset later nulls the fields. Each findRequiredView call takes a description string that
 * names the field or method the id is meant for.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ChangePhoneActivity$$ViewInjector {
  /**
   * Each looked-up view is cast to its field type. getcode_text, re_login, next_re and back_img
   * each get a listener that forwards the clicked view to target.onViewClicked, which then
   * switches on its id.
   */
  public static void inject(ButterKnife.Finder finder, final ChangePhoneActivity target, Object source) {
    target.usename = (EditText) finder.findRequiredView(source, R.id.usename, "field 'usename'");
    target.password = (EditText) finder.findRequiredView(source, R.id.password, "field 'password'");
    View view;
    view = finder.findRequiredView(source, R.id.getcode_text, "field 'getcodeText' and method 'onViewClicked'");
    target.getcodeText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_login, "field 'reLogin' and method 'onViewClicked'");
    target.reLogin = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_re, "field 'nextRe' and method 'onViewClicked'");
    target.nextRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.getCodeState = (TextView) finder.findRequiredView(source, R.id.getCodeState, "field 'getCodeState'");
    // back_img gets a click listener but is stored in no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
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
   * Clears only the six injected fields; the click listeners set in inject are not removed here.
   */
  public static void reset(ChangePhoneActivity target) {
    target.usename = null;
    target.password = null;
    target.getcodeText = null;
    target.reLogin = null;
    target.nextRe = null;
    target.getCodeState = null;
  }
}
