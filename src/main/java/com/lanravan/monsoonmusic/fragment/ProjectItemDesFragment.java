/*
 * Shows the page at a stored URL in a WebView. setData keeps the URL, and each onResume goes
 * through initData and loadDatas to initWebview, which configures the view and loads that URL. The
 * cache is cleared and disabled, so every resume fetches the page again. The view is injected in
 * onCreateView and reset in onDestroyView.
 */
package com.lanravan.monsoonmusic.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectItemDesFragment extends BaseFragment {
    @InjectView(R.id.webview)
    WebView webView;
    /**
     * Set by setData; if setData was never called it is still null when initWebview loads it.
     */
    private String url;

    @Override
    public int getRootViewId() {
        return R.layout.project_item_des;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the web view is configured again and the page reloads each time
        // the fragment comes back.
        initData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {

    }


    @Override
    public void initData() {
        loadDatas();

    }

    private void loadDatas() {
        initWebview(url);
    }

    private void initWebview(String string) {
        // Only super is called, so SSL errors get the default WebViewClient handling, which
        // cancels the load.
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

        };
        webView.setWebViewClient(mWebViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Together with clearCache(true), this makes each load come from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(false);
        // Used to decode pages that declare no character set.
        webView.getSettings().setDefaultTextEncodingName("gb2312");
        //开启DOM
        webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. NEVER_ALLOW stops an https page from
        // loading http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(string);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Must be called before the fragment resumes, since each resume loads whatever URL is stored
     * here.
     */
    public void setData(String string) {
        this.url = string;
    }

}
