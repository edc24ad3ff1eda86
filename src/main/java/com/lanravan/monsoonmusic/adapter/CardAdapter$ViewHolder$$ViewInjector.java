/*
 * Binds the eight views of one card row (labels, a new marker, a state image and a use area) to
 * CardAdapter.ViewHolder. inject casts each required view found by id to the field's type. Two
 * fields come from ids with an underscore, image_new and state_image. reset sets every field back
 * to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class CardAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardAdapter.ViewHolder target, Object source) {
    target.type = (TextView) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.imageNew = (ImageView) finder.findRequiredView(source, R.id.image_new, "field 'imageNew'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.typeName = (TextView) finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.stateImage = (ImageView) finder.findRequiredView(source, R.id.state_image, "field 'stateImage'");
    target.useRe = (RelativeLayout) finder.findRequiredView(source, R.id.use_re, "field 'useRe'");
  }

  public static void reset(CardAdapter.ViewHolder target) {
    target.type = null;
    target.num = null;
    target.imageNew = null;
    target.title = null;
    target.typeName = null;
    target.time = null;
    target.stateImage = null;
    target.useRe = null;
  }
}
