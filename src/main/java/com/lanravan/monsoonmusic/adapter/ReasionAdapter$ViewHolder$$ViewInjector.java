/*
 * Binds the single content TextView of a ReasionAdapter.ViewHolder by id, failing if the id is
 * absent, and reset clears it to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ReasionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReasionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
  }

  public static void reset(ReasionAdapter.ViewHolder target) {
    target.content = null;
  }
}
