/*
 * Shows a paged list of help articles inside the base list screen. The first window focus starts
 * the first load. Pull-to-refresh, the refresh button and a REFRESH_ADDR event go back to page 1,
 * while load-more moves to the next page. Every load goes through loadDatas, whose callback fills
 * the shared helpAdapter, shows or hides the empty/no-network layout and tells the list whether
 * more pages exist. EventBus registration in setHeadViews is paired with unregistration in
 * onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.HelpAdapter;
import com.lanravan.monsoonmusic.base.BaseListActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HelpInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class HelpListActivity extends BaseListActivity {

    /**
     * Assigned only in getAdapter; the load callbacks clear it and append to it.
     */
    public HelpAdapter helpAdapter;
    /**
     * Lets only the first gain of window focus start a load; later focus changes do not reload.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // Pairs with the unregister call in onDestroy; without this registration onDataSynEvent
        // never receives events.
        EventBus.getDefault().register(this);
        setTitleTv("帮助中心");
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void initData() {
    }

    /**
     * Delivered on the main thread so it can touch views; every state other than REFRESH_ADDR is
     * ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        int state = event.getState();
        switch (state) {
            case EventBuss.REFRESH_ADDR:
                onRefresh();
                break;
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        helpAdapter = new HelpAdapter(this, null);
        return helpAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is true each time the window regains focus, so the flag limits this to one
        // automatic load.
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }


    /**
     * Shows a wait dialog and requests page pageNum of HelpInfo items. Both callbacks dismiss the
     * dialog and end the list's refresh and load-more indicators, so the spinners stop whatever
     * the outcome.
     */
    private void loadDatas() {
        Tools.showDialog(this);
       NetUtils.getInstance().myArticle(
                1, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
                    @Override
                    public void onSuccess(String statusCode, String message, ResultModel bean) {
                        Tools.dismissWaitDialog();
                        // Sets the empty-state image and texts ahead of time so they are ready if
                        // noInterLL is shown below.
                        homeNoSuccessImage.setBackgroundResource(R.mipmap.run_ranking_empty);
                        homeTextRefresh.setText("暂无数据");
                        textReshre.setText("刷新");
                        noInterLL.setVisibility(View.GONE);
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        List<HelpInfo> modelList = bean.getModelList();
                        // Page 1 replaces the list contents; later pages append to what is already
                        // shown.
                        if (pageNum == 1) {
                            helpAdapter.clear();
                        }
                        helpAdapter.append(modelList);
                        // Fewer than 20 items marks the last page. With 12 items on page 1 the
                        // empty layout stays hidden and load-more turns off; with 0 items on page
                        // 1 the empty layout shows; with 20 items loading more stays enabled.
                        if (modelList == null || modelList.size() < 20) {
                            if (pageNum == 1) {
                                if (modelList == null || modelList.size() == 0) {
                                    noInterLL.setVisibility(View.VISIBLE);
                                } else {
                                    noInterLL.setVisibility(View.GONE);
                                }
                            } else {
                                noInterLL.setVisibility(View.GONE);
                            }
                            mRecyclerview.setNoMore(true);
                        } else {
                            noInterLL.setVisibility(View.GONE);
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(String statusCode, String message, String errorMsg) {
                        Tools.dismissWaitDialog();
                        // Undoes the increment from onLoadMore so a retry asks for the same page.
                        // For example, a failed move from page 2 to 3 leaves pageNum at 2. Page 1
                        // is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        noInterLL.setVisibility(View.VISIBLE);
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(getApplicationContext(), errorMsg);
                        }
                        // Codes 2, 4 and 5 get only the toast and the empty layout above; 404 also
                        // switches that layout to its no-network form.
                        if (TextUtils.equals("2", statusCode)
                                || TextUtils.equals("4", statusCode)
                                || TextUtils.equals("5", statusCode)) {
                            // 这些状态码不做额外处理
                        } else if (TextUtils.equals("404", statusCode)) {
                            noInterLL.setVisibility(View.VISIBLE);
                            CheckNetwork.setNoIntnetLayout(noInterLL);
                        }
                    }
                }, HelpInfo.class);
    }

    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Refreshes only when a network is available; otherwise the click does nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success callback clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onFail rolls it back if the page fails.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
