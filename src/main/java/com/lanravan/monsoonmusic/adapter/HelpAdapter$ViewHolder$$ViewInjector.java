/*
 * Sets and clears the five view fields of a HelpAdapter row holder. inject finds each id in source
 * through finder and casts it to the field's type, and reset nulls the fields in the same order.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class HelpAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HelpAdapter.ViewHolder target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    // The ids check_image and check_re map to the fields checkImage and checkRe. findRequiredView
    // fails if either id is missing from the layout.
    target.checkImage = (ImageView) finder.findRequiredView(source, R.id.check_image, "field 'checkImage'");
    target.checkRe = (RelativeLayout) finder.findRequiredView(source, R.id.check_re, "field 'checkRe'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.addressLL = (LinearLayout) finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
  }

  public static void reset(HelpAdapter.ViewHolder target) {
    target.title = null;
    target.checkImage = null;
    target.checkRe = null;
    target.content = null;
    target.addressLL = null;
  }
}
