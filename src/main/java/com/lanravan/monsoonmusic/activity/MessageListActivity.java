/*
 * Shows the list of message categories returned by myInfos. Tapping a category opens
 * MessageItemListActivity with that category's type and title. Loading runs on every onResume, on
 * the first window focus, on pull-to-refresh, on REFRESH_ADDR events, and on the retry button when
 * the network check passes. The whole list comes from one request: load-more only raises pageNum
 * and marks the list as having no more rows. A failure with request code 2, 4 or 5 clears the
 * stored user and opens LoginActivity, while a 404 switches the empty view to its no-network
 * layout.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.MessageAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseListActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.MessageInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseListActivity {

    /**
     * Created in getAdapter and used without a null check by loadDatas and its callbacks.
     */
    public MessageAdapter messageAdapter;
    /**
     * Lets only the first focus gain trigger a load from onWindowFocusChanged.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }
    @Override
    protected void setHeadViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, and needed for onDataSynEvent to be reached.
        EventBus.getDefault().register(this);
        setTitleTv("我的消息");

        // Blanks the empty-state text and image and hides the retry button until a reply arrives.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).fullScreen(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows
                (true).navigationBarColor(R.color.colorPrimary).init();
    }
    /**
     * 收到地址刷新之后加载一次
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_ADDR) {
            onRefresh();
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        messageAdapter = new MessageAdapter(this, null);
        return messageAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
//创建一个获取焦点的方法，只走一次，以免执行两遍
        if (hasFocus && firstFlag) {
            firstFlag = false;//修改标志位，下次不在进入此方法。
            loadDatas();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
        // Every resume, including the return from MessageItemListActivity, reloads from page 1, so
        // the adapter is cleared and refilled.
        pageNum = 1;
        loadDatas();
    }
    private void loadDatas() {
        messageAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // MessageItemListActivity reads these extras in initData and setHeadViews to
                // choose what to load and what title to show.
                MessageInfo info= (MessageInfo) data.get(position);

                Intent intent=new Intent(MessageListActivity.this,MessageItemListActivity.class);

                intent.putExtra("type",info.getType());
                intent.putExtra("title",info.getTitle());
                startActivity(intent);
            }
        });
        Tools.showDialog(this);
        // myInfos takes no page number. Here pageNum only decides whether the reply clears the
        // adapter or appends to it.
        NetUtils.getInstance().myInfos(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String info, ResultModel result) {
                Tools.dismissWaitDialog();
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_message);
                homeTextRefresh.setText("没有任何消息！");
                textReshre.setText("刷新");
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();

                List<MessageInfo> data = result.getModelList();
                if (pageNum == 1) {
                    messageAdapter.clear();
                }
                messageAdapter.append(data);

                //判断页数，控制显示无数据错误界面
                if (data != null && data.size() >= 20) {
                    // A reply of 20 or more categories enables load-more, but onLoadMore never
                    // requests anything more.
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // For example, 5 categories on page 1 hide the empty view and disable
                    // load-more. Zero categories on page 1 show the empty view.
                    if (pageNum != 1 || (data != null && data.size() != 0)) {

                        noInterLL.setVisibility(View.GONE);
                    } else {
                        noInterLL.setVisibility(View.VISIBLE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String requestCode, String info, String errorMsg) {
                Tools.dismissWaitDialog();
                // Unlike MessageItemListActivity, a failure here does not roll back pageNum,
                // because onLoadMore never issues a request.
                noInterLL.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }

                // Logout sequence: the showPlayer and showHomePop prefs are deleted, the JPush
                // alias is set to an empty string, the saved user is cleared, LOGIN_OUT is
                // broadcast, and this screen closes and opens LoginActivity.
                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    // 推送用户退出登录
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else  if (TextUtils.equals("404", requestCode)) {
                    // A 404 code swaps the empty view for the no-network layout instead of logging
                    // out.
                    CheckNetwork.setNoIntnetLayout(noInterLL);
                }


            }
        }, MessageInfo.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Only raises pageNum and ends the load-more footer; the next onResume or onRefresh sets
        // pageNum back to 1.
        pageNum += 1;
        mRecyclerview.setNoMore(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in setHeadViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound through MessageListActivity$$ViewInjector. The retry button stays invisible until
     * setHeadViews' settings are changed elsewhere.
     */
    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Reloads only when CheckNetwork.NetWorkStatus reports a connection; otherwise the
                // tap does nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    onRefresh();
                }
                break;
        }
    }
}
