/*
 * Binds the phone-binding screen's views into the activity's fields, and sends clicks on the code
 * button, the submit layout and the skip layout to the activity's one onViewClicked handler. reset
 * clears every bound field.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class BindPhoneOtherActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is missing from the source, so the layout must
   * contain all six ids. The string only names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final BindPhoneOtherActivity target, Object source) {
    target.usename = (EditText) finder.findRequiredView(source, R.id.usename, "field 'usename'");
    target.password = (EditText) finder.findRequiredView(source, R.id.password, "field 'password'");
    View view;
    view = finder.findRequiredView(source, R.id.getcode_text, "field 'getcodeText' and method 'onViewClicked'");
    target.getcodeText = (TextView) view;
    // Each listener forwards the clicked view, so onViewClicked can tell the three controls apart
    // by id.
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
  }

  /**
   * Nulls all six view references so the activity no longer holds views once unbound.
   */
  public static void reset(BindPhoneOtherActivity target) {
    target.usename = null;
    target.password = null;
    target.getcodeText = null;
    target.reLogin = null;
    target.nextRe = null;
    target.getCodeState = null;
  }
}
