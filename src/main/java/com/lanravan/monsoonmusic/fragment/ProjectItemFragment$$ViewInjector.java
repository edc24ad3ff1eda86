/*
 * Binds ProjectItemFragment's four view fields to views found by id in a source, and later clears
 * them. inject looks up each id with findRequiredView and passes a field description for its error
 * message. reset sets the same four fields back to null.
 */
package com.lanravan.monsoonmusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ProjectItemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectItemFragment target, Object source) {
    target.mRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.textNo = (TextView) finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.nocontentRe = (RelativeLayout) finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
  }

  /**
   * Lets the fragment release its view references once its view is destroyed.
   */
  public static void reset(ProjectItemFragment target) {
    target.mRecyclerview = null;
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
  }
}
