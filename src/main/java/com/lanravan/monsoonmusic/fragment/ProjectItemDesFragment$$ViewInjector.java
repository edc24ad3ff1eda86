/*
 * Binds the required webview view to ProjectItemDesFragment.webView by id, passing a label that
 * names the field, and sets the field back to null on reset.
 */
package com.lanravan.monsoonmusic.fragment;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ProjectItemDesFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.ProjectItemDesFragment target, Object source) {
        target.webView = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webView'");
    }

    public static void reset(com.lanravan.monsoonmusic.fragment.ProjectItemDesFragment target) {
        target.webView = null;
    }
}
