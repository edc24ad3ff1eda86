package com.lanravan.monsoonmusic.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanravan.monsoonmusic.R;

/**
 * Shows the web page of extra "url" under the title of extra "title".
 */
public class BaseWebActivity extends BaseActivity {

    @Override
    public int getRootViewId() {
        return R.layout.base_web_activity;
    }

    @Override
    public void setViews() {
        setTitleTv(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {
    }
}
