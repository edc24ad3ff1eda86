/*
 * Loads a paged list of cards of one type into a pull-to-refresh XRecyclerView. page holds the
 * number of the last requested page: onRefresh, the REFRESH_CARDS event and showing the fragment
 * again set it to 1, onLoadMore adds one, and a failed request takes one back. loadDatas sends
 * type and page; for page 1 the adapter is cleared before the reply is appended, and a reply
 * shorter than ten items calls setNoMore(true). Views are bound in onCreateView and nulled in
 * onDestroyView, so the callbacks check locatedRe and mRecyclerview before touching them.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.adapter.CardAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class CardFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    /**
     * Used only in the empty-state text; if setTitle was never called, Java concatenates it as the
     * word null.
     */
    public String title;

    private CardAdapter cardAdapter;

    private int page = 1;
    private int type = 0;

    @Override

    public int getRootViewId() {
        return R.layout.order_home;
    }


    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        initXRecyclerView();
        locatedRe.setBackgroundColor(getResources().getColor(R.color.alittle_gray));
    }


    private void initXRecyclerView() {
        // The adapter starts without data and receives type here, so a later setType changes the
        // requests but not the adapter.
        cardAdapter = new CardAdapter(getActivity(), null);
        mRecyclerview.setAdapter(cardAdapter);
        cardAdapter.setType(type);

        // With one column, the staggered grid lays items out as a single vertical list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(mLayoutManager);
        // This fragment is the listener: pull-to-refresh calls onRefresh and reaching the end
        // calls onLoadMore.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        // Any item opens MainActivity with extra id 0 and finishes the current activity; position
        // and object are not used.
        cardAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("id", 0);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Resets to the first page and reloads, so the list is replaced.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_CARDS) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().myBonusList(type, page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();

                // The fields are null once onDestroyView has run, and the reply is then dropped
                // apart from closing the dialog.
                if (locatedRe != null && mRecyclerview != null) {
                    locatedRe.setVisibility(View.GONE);
                    // The empty-state image and texts are set on each success, so they are ready
                    // whenever locatedRe is shown below.
                    homeNoSuccessImage.setBackgroundResource(R.mipmap.run_ranking_empty);
                    textReshre.setText("刷新");
                    homeTextRefresh.setText("暂无" + title + "优惠券");
                    List data = model.getModelList();
                    if (mRecyclerview != null) {
                        // Both indicators are ended, since the request may have come from a
                        // refresh or a load-more.
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    // Page 1 replaces the list: after three pages of 10, a refresh clears all 30
                    // items and appends the new first page.
                    if (page == 1) {
                        cardAdapter.clear();
                    }
                    cardAdapter.append(data);
                    // A page with fewer than 10 items is the last one
                    if (data == null || data.size() < 10) {
                        // The empty state shows only when page 1 comes back empty. For example,
                        // page 3 returning 4 items appends them, hides locatedRe and calls
                        // setNoMore(true).
                        if (page == 1 && (data == null || data.size() == 0)) {
                            locatedRe.setVisibility(View.VISIBLE);
                        } else {
                            locatedRe.setVisibility(View.GONE);
                        }
                        mRecyclerview.setNoMore(true);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                        // A full page of 10 or more items keeps load-more on for the next page.
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                }

            }

            @Override
            public void onFail(String code, String desc, String message) {
                Tools.dismissWaitDialog();
                // Rolls back the increment from onLoadMore, so the next attempt asks for the same
                // page: page goes from 2 to 3, the request fails, page returns to 2, and the next
                // load-more requests 3 again. Page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }

                if (locatedRe != null && mRecyclerview != null) {
                    // Any failure shows locatedRe, whether or not the list already holds items,
                    // and stops both loading indicators.
                    locatedRe.setVisibility(View.VISIBLE);
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(getContext(), message);
                    }
                    // Codes 2, 4 and 5 end the session: clear local user state and go back to login
                    if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                        // Local user state is cleared and LOGIN_OUT is posted before the activity
                        // finishes and LoginActivity starts.
                        SpUtil.delete(getContext(), "showPlayer");
                        SpUtil.delete(getContext(), "showHomePop");
                        JPushInterface.setAlias(getContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        getActivity().finish();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else if (TextUtils.equals("404", code)) {
                        // A 404 lets CheckNetwork fill the already visible locatedRe with the
                        // no-network layout.
                        CheckNetwork.setNoIntnetLayout(locatedRe);
                    }
                }
            }
        }, CardInfo.class);
    }

    /**
     * Reloads from page 1 only when CheckNetwork reports a network; otherwise the click does
     * nothing.
     */
    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas();
    }

    /**
     * page is raised before the request, and onFail lowers it again if the request fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads from page 1, which replaces the list.
        if (!hidden) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);//解除绑定
    }

    /**
     * The EventBus registration from setViews lasts until here, so a REFRESH_CARDS event after
     * onDestroyView still sends a request whose callbacks skip the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read by each later request; the adapter keeps the type it had when initXRecyclerView ran.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
