/*
 * Binds MessageItemAdapter.ViewHolder's seven fields to views of an inflated item and nulls them
 * in reset. ButterKnife.inject in the holder constructor reaches inject, so MessageItemAdapter can
 * read every field during binding.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MessageItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageItemAdapter.ViewHolder target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (TextView) view;
      // The view field keeps the found View uncast, so any widget may back R.id.view. The other
      // lookups throw on a missing id or a mismatched widget type, with the quoted field name in
      // the error.
      view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.view = view;
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = (TextView) view;
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = (TextView) view;
      view = finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
      target.addressLL = (LinearLayout) view;
      view = finder.findRequiredView(source, R.id.ll, "field 'll'");
      target.ll = (LinearLayout) view;
      view = finder.findRequiredView(source, R.id.image, "field 'image'");
      target.image = (SimpleDraweeView) view;
  }

  public static void reset(MessageItemAdapter.ViewHolder target) {
      target.title = null;
      target.view = null;
      target.content = null;
      target.time = null;
      target.addressLL = null;
      target.ll = null;
      target.image = null;
  }
}
