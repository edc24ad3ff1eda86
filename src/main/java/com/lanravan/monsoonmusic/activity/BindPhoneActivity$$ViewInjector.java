/*
 * Looks up BindPhoneActivity's six views by resource id and stores each one in its field. It wires
 * the code button, the register row and the close row to the activity's shared onViewClicked
 * handler, which tells them apart by id. reset clears the same six fields.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class BindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindPhoneActivity target, Object source) {
    View view;
    target.usename = (EditText) finder.findRequiredView(source, R.id.usename, "field 'usename'");
    target.password = (EditText) finder.findRequiredView(source, R.id.password, "field 'password'");
    // The description names both the field and the click method, so a view missing from the layout
    // reports which binding needed it.
    view = finder.findRequiredView(source, R.id.getcode_text, "field 'getcodeText' and method 'onViewClicked'");
    target.getcodeText = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.re_login, "field 'reLogin' and method 'onViewClicked'");
    target.reLogin = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.next_re, "field 'nextRe' and method 'onViewClicked'");
    target.nextRe = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0)
          ;
        }
      });
    // getCodeState gets no listener; the activity only makes it visible once a code has been sent.
    target.getCodeState = (TextView) finder.findRequiredView(source, R.id.getCodeState, "field 'getCodeState'");
  }

  /**
   * Clears exactly the fields that inject assigned, leaving the activity with no view references.
   */
  public static void reset(BindPhoneActivity target) {
    target.usename = null;
    target.password = null;
    target.getcodeText = null;
    target.reLogin = null;
    target.nextRe = null;
    target.getCodeState = null;
  }
}
