/*
 * Fills and clears the three view fields of a MyUpImageAdapter holder. inject resolves each
 * resource id in the source and casts the view to the field's type, and reset sets the fields back
 * to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MyUpImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MyUpImageAdapter.ViewHolder target, Object source) {
    target.mMineHeadImg = (SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
    // The field name differs from the id, so the quoted text names the field rather than the id.
    target.delectImage = (ImageView) finder.findRequiredView(source, R.id.delect_image, "field 'delectImage'");
    target.imageRe = (RelativeLayout) finder.findRequiredView(source, R.id.image_re, "field 'imageRe'");
  }

  public static void reset(MyUpImageAdapter.ViewHolder target) {
    target.mMineHeadImg = null;
    target.delectImage = null;
    target.imageRe = null;
  }
}
