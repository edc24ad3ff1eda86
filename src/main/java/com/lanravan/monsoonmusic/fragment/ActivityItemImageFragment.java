/*
 * Shows one activity page in a WebView placed inside the layout's webview_re container.
 * onCreateView inflates the layout and builds the WebView once per fragment instance; on later
 * calls it returns the same view after removing it from its former parent. initView gets the
 * activityInfo URL with a param and a sign, both made by NetUtils from activityId, type and the
 * current time. It logs the URL, configures the WebView, and loads the page once. A null or empty
 * id adds an empty WebView.
 */
package com.lanravan.monsoonmusic.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.views.NoEmptyViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityItemImageFragment extends BaseFragment {





    /**
     * Holds the root view between calls, so the WebView built inside it is created only once.
     */
    private View mView;
    private String activityId;
    private int type;
    /**
     * Final field; the no-argument constructor sets it to null.
     */
    private final NoEmptyViewPager activityPager;

    /**
     * With no arguments activityId stays null and no page is loaded.
     */
    public ActivityItemImageFragment() {
        this.activityPager = null;
    }

    public ActivityItemImageFragment(String activityId, int type, NoEmptyViewPager activityPager) {
        this.activityId = activityId;
        this.type = type;
        this.activityPager=activityPager;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_item_image;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * EventBuss subscriber, called on the main thread at priority 100.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, getRootViewId(), null);
            RelativeLayout webview_ll = mView.findViewById(R.id.webview_re);

            initView(webview_ll);
        } else {
            // Android allows one parent per view, so the cached view is detached from the last
            // container before it is returned for reuse.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        return mView;
    }


    private void initView(RelativeLayout webview_ll) {

        WebView webView = new WebView(getContext());

        // Null and empty ids both lead straight to addView with nothing loaded.
        if (activityId == null) {
        } else if (TextUtils.isEmpty(activityId)) {
        } else {
            // Each NetUtils call reads DateUtil.getCurrentTime separately for the param and sign
            // values.
            String url = "https://app.example/api/tool/activityInfo?param=" + NetUtils.getInstance().MapToJsonActivityH5(activityId,type, DateUtil.getCurrentTime()) + "&sign=" + NetUtils.getInstance().MapToJsonSignActivityH5(activityId,type, DateUtil.getCurrentTime());
            // Writes the full URL, including param and sign, to the log at error level under the
            // tag "url".
            Log.e("url",url);
            webView.setVerticalScrollBarEnabled(false);//滚动条
            // Links stay in this WebView. SSL errors go to the default handler, which cancels the
            // load.
            webView.setWebViewClient(new WebViewClient() { //在webview内打开网页，而不是用外部浏览器
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setSavePassword(false);//设置webview是否保存密码,true是保存，false是不保存
            webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSettings.setDatabaseEnabled(true);   //开启数据库存储
            webSettings.setJavaScriptEnabled(false);//如果需要使用到JS需要设置true,不过会有安全问题存在
            webSettings.setAllowFileAccess(false);// 禁止访问文件
            webSettings.setAllowContentAccess(true);//允许访问Content Provider
            webSettings.setBuiltInZoomControls(false);   //不显示内置缩放控件
            webSettings.setAppCacheEnabled(true);//开启应用程序缓存功能
            webSettings.setGeolocationEnabled(true);  //开启地理定位功能
            // With clearCache(true) below, each load bypasses stored responses.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //设置允许JS弹窗

            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(false);//关闭JS
            webView.getSettings().setDefaultTextEncodingName("gb2312");
            webView.getSettings().setDomStorageEnabled(true);//允许DOM存储(可以使用HTML5 的LocalStorage,但有风险)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21, HTTP resources on an HTTPS page are blocked.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // The only load in this method; every setting above is already in place.
            webView.loadUrl(url);

        }

        webview_ll.addView(webView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets ButterKnife bindings for this fragment; the cached mView is kept.
        ButterKnife.reset(this);
    }





}
