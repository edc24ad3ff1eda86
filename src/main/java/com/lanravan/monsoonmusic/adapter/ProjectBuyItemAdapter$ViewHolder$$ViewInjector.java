/*
 * Looks up the image, title and content views of a ProjectBuyItemAdapter holder by resource id and
 * stores them. reset sets those three fields to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ProjectBuyItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProjectBuyItemAdapter.ViewHolder target, Object source) {
    // A missing id stops injection with an error that quotes the field name.
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
  }

  public static void reset(ProjectBuyItemAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.content = null;
  }
}
