/*
 * Binds the three annotated views of ADActivity from the given source by resource id and sends
 * clicks on the skip area to the activity's onViewClicked. reset clears the same fields, so the
 * activity stops holding its views.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ADActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ADActivity target, Object source) {
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.mMineHeadImg = (SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    View view;
    // One lookup both fills nextRe and receives the click listener, matching the combined
    // field-and-method description passed to findRequiredView.
    view = finder.findRequiredView(source, R.id.next_re, "field 'nextRe' and method 'onViewClicked'");
    target.nextRe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  public static void reset(ADActivity target) {
    target.time = null;
    target.mMineHeadImg = null;
    target.nextRe = null;
  }
}
