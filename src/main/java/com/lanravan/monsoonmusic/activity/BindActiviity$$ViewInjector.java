/*
 * Looks up the views of BindActiviity's layout by resource id, stores each one in its matching
 * field, and sends clicks on the back button, the unbind/bind label and the change label to the
 * activity's single onViewClicked handler. reset clears the same seven fields, so the activity is
 * left with no view references.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class BindActiviity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindActiviity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The quoted text names both the
    // field and the click method, so the failure points at the binding that needed the view.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = (LinearLayout) view;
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
    // Views without a click binding are only cast and stored. A widget of another type under this
    // id would fail here with a ClassCastException.
    target.reBind = (RelativeLayout) finder.findRequiredView(source, R.id.re_bind, "field 'reBind'");
    view = finder.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onViewClicked'");
    target.unbind = (TextView) view;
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
    target.mobile = (TextView) finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.change, "field 'change' and method 'onViewClicked'");
    target.change = (TextView) view;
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
    target.wxRe = (RelativeLayout) finder.findRequiredView(source, R.id.wx_re, "field 'wxRe'");
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  /**
   * Must mirror inject: every field assigned there is set back to null here.
   */
  public static void reset(BindActiviity target) {
    target.backImg = null;
    target.reBind = null;
    target.unbind = null;
    target.mobile = null;
    target.change = null;
    target.wxRe = null;
    target.view = null;
  }
}
