/*
 * Binds the content TextView, the RelativeLayout re and the ImageView rightImage of a
 * QuestionAdapter.ViewHolder by id, and reset nulls all three. findRequiredView fails if an id is
 * missing, and a cast fails on a type mismatch.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class QuestionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuestionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
    target.rightImage = (ImageView) view;
  }

  /**
   * Nulling the fields lets the holder release the views.
   */
  public static void reset(QuestionAdapter.ViewHolder target) {
    target.content = null;
    target.re = null;
    target.rightImage = null;
  }
}
