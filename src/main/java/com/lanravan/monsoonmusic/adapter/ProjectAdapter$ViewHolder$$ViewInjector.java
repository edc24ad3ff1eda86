/*
 * Assigns the five row views of a ProjectAdapter holder from the source by resource id, each
 * required to exist. reset sets those five fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ProjectAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProjectAdapter.ViewHolder target, Object source) {
    // The image field is a Fresco SimpleDraweeView, which lets the adapter load it straight from a
    // URI string.
    target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  public static void reset(ProjectAdapter.ViewHolder target) {
    target.firstImage = null;
    target.title = null;
    target.content = null;
    target.money = null;
    target.num = null;
  }
}
