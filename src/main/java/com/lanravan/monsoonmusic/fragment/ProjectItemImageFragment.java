/*
 * Shows a web page in a WebView, using the URL passed in through setData. onCreateView binds the
 * webview field, and each onResume calls initData, which loads the stored url into it. The
 * EventBus handler does nothing with its event.
 */
package com.lanravan.monsoonmusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectItemImageFragment extends BaseFragment {


    @InjectView(R.id.webview)
    WebView webview;
    /**
     * Read on every resume rather than when it is set.
     */
    private String url;

    @Override
    public int getRootViewId() {
        return R.layout.project_item_image;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss buss) {

    }






    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // The whole page is reloaded each time the fragment resumes.
        initWebview(url);
    }

    private void initWebview(String url) {
        webview.loadUrl(url);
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
     * Only stores the url; it takes effect at the next onResume, so it should be called before the
     * fragment is resumed.
     */
    public void setData(String url){
        this.url=url;
    }
}
