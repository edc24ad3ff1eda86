/*
 * Assigns MessageAdapter.ViewHolder's seven fields from an inflated item view and nulls them in
 * reset. The holder constructor's ButterKnife.inject call reaches inject, so every field is set
 * before MessageAdapter binds a row. reset lets a holder drop its view references.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MessageAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView fails with a message naming the field when the id is absent, and each
   * cast fails if the layout's widget type differs. Each id is looked up on its own, so the order
   * of the lookups has no effect.
   */
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (TextView) view;
      view = finder.findRequiredView(source, R.id.image, "field 'image'");
      target.image = (SimpleDraweeView) view;
      view = finder.findRequiredView(source, R.id.num, "field 'num'");
      target.num = (TextView) view;
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = (TextView) view;
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = (TextView) view;
      view = finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
      target.addressLL = (LinearLayout) view;
      view = finder.findRequiredView(source, R.id.num_re, "field 'num_re'");
      target.num_re = (RelativeLayout) view;
  }

  public static void reset(MessageAdapter.ViewHolder target) {
      target.title = null;
      target.image = null;
      target.num = null;
      target.content = null;
      target.time = null;
      target.addressLL = null;
      target.num_re = null;
  }
}
