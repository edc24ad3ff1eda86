/*
 * Fills HomeHeadAdapter.ViewHolder's three view fields from an inflated item view, and clears them
 * again in reset. The holder constructor calls ButterKnife.inject(this, view), which reaches
 * inject here, so the fields are set before any binding reads them.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class HomeHeadAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from source. Each
   * cast throws if the layout uses a different widget type at that id.
   */
  public static void inject(ButterKnife.Finder finder, final HomeHeadAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.mHomeHeadLL, "field 'mHomeHeadLL'");
      target.mHomeHeadLL = (RelativeLayout) view;
      view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
      target.head_title = (TextView) view;
      view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
      target.head_image = (SimpleDraweeView) view;
  }

  public static void reset(HomeHeadAdapter.ViewHolder target) {
      target.mHomeHeadLL = null;
      target.head_title = null;
      target.head_image = null;
  }
}
