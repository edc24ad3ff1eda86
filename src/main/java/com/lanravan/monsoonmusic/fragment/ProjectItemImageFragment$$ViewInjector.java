/*
 * Binds ProjectItemImageFragment's webview field to the view with id webview through
 * findRequiredView; reset sets that field back to null.
 */
package com.lanravan.monsoonmusic.fragment;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ProjectItemImageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectItemImageFragment target, Object source) {
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
  }

  public static void reset(ProjectItemImageFragment target) {
    target.webview = null;
  }
}
