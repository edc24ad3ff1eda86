/*
 * Binds the feedback screen's views to the fields of a SuggestBackActivity and wires its click
 * handling. inject looks up each view by resource id in the given source and casts it to the
 * field's type. It gives the back and submit views listeners that both forward to the single
 * onViewClicked method, and that method tells them apart by view id. reset clears every bound
 * field so the activity no longer holds references to its views.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class SuggestBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.SuggestBackActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field and method in that error, so a layout missing back_img is reported by name.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.suggestEt = (EditText) finder.findRequiredView(source, R.id.suggestEt, "field 'suggestEt'");
    target.mRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.phone = (EditText) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
    target.updata = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.imageNum = (TextView) finder.findRequiredView(source, R.id.imageNum, "field 'imageNum'");
  }

  /**
   * Sets exactly the seven fields bound in inject back to null; it does not remove the click
   * listeners.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.SuggestBackActivity target) {
    target.backImg = null;
    target.suggestEt = null;
    target.mRecyclerview = null;
    target.phone = null;
    target.updata = null;
    target.num = null;
    target.imageNum = null;
  }
}
