/*
 * Shows a paged list of activities for one category in a pull-to-refresh list and opens the detail
 * screen for a tapped item. Every load path (resume, becoming visible, pull refresh, the refresh
 * button and load-more) sets the shared page counter and then calls loadDatas. loadDatas shows a
 * wait dialog and requests that page for the category set by setCatId. The success callback
 * replaces or appends adapter data and decides whether more pages may exist or the empty state
 * shows; the failure callback rolls the page back and may log the user out.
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
import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.adapter.HomeActivityAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityHomeInfo;
import com.lanravan.monsoonmusic.bean.ActivityInfo;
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

public class MyActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    /**
     * Page 1 replaces the list and any later page appends to it. Refresh, resuming and being shown
     * again reset it to 1.
     */
    private int page = 1;
    /**
     * Created with no data; all content arrives through clear and append in the load callbacks.
     */
    private HomeActivityAdapter homeActivityAdapter;
    /**
     * catId and title stay null until setCatId is called, so it should be called before the first
     * load; title is only used in the empty-state text.
     */
    private String catId;
    private String title;

    @Override
    public int getRootViewId() {
        return R.layout.video_fragment;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        // Starts with the empty-state text, image and button cleared, so they show nothing until a
        // load finds no data.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initXRecyclerView() {

        homeActivityAdapter = new HomeActivityAdapter(getActivity(), null);
        mRecyclerview.setAdapter(homeActivityAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //设置刷新样式
        mRecyclerview.setRefreshProgressStyle(22);
        //设置加载更多样式
        mRecyclerview.setLoadingMoreProgressStyle(7);
        //设置下拉刷新箭头
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        //上拉加载是否支持，true 支持
        mRecyclerview.setLoadingMoreEnabled(true);
        //设置属性
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        //监听
        mRecyclerview.setLoadingListener(this);
        //下拉刷新
        mRecyclerview.setPullRefreshEnabled(true);

        // Passes only the tapped item's activityId to the detail screen, under the extra key
        // "activityId".
        homeActivityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<ActivityInfo>() {
            @Override
            public void onItemClick(View view, List<ActivityInfo> datas, int pos) {
                ActivityInfo activityInfo = datas.get(pos);
                Intent intent = new Intent(getActivity(), ActivityDetActivity.class);
                intent.putExtra("activityId", activityInfo.getActivityId());
                startActivity(intent);
            }
        });
        // Load-more is marked finished until a full page arrives, so nothing more is requested
        // before the first response.
        mRecyclerview.setNoMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1, so the list is replaced instead of appended to.
        page = 1;
        initData();
    }

    /**
     * Registered with priority 100 on the main thread, but the handler does nothing with the
     * event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss buss) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // Every exit of both callbacks dismisses this dialog, including the early returns.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().activityListHome(catId, page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                Tools.dismissWaitDialog();
                // The response can arrive after onDestroyView has reset the bound fields;
                // returning here avoids touching views that are gone.
                if (locatedRe == null || mRecyclerview == null) {
                    return;
                }
                locatedRe.setVisibility(View.GONE);
                mRecyclerview.refreshComplete();
                ActivityHomeInfo activityHomeInfo = (ActivityHomeInfo) result.getModel();
                if (activityHomeInfo == null) {
                    return;
                }
                List<ActivityInfo> newActivityInfos = activityHomeInfo.getAllGoodsList();
                // Page 1 replaces the list, so a refresh does not leave stale rows above the new
                // ones.
                if (page == 1) {
                    homeActivityAdapter.clear();
                }
                homeActivityAdapter.append(newActivityInfos);
                // Ten or more items are taken to mean another page may exist. For example, a page
                // of 10 keeps load-more on, while a page of 7 ends paging with setNoMore.
                if (newActivityInfos != null && newActivityInfos.size() >= 10) {
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // The empty state appears only when the first page is empty. An empty later
                    // page just ends paging and keeps the rows already shown.
                    if (page == 1 && (newActivityInfos == null || newActivityInfos.size() == 0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                        homeTextRefresh.setText("暂无" + title + "数据");
                        homeButtonRefresh.setVisibility(View.VISIBLE);
                        textReshre.setText("刷新");
                        homeNoSuccessImage.setBackgroundResource(R.mipmap.run_ranking_empty);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setNoMore(true);
                }
            }

            @Override
            public void onFail(String code, String detail, String message) {
                Tools.dismissWaitDialog();
                if (locatedRe == null || mRecyclerview == null) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                locatedRe.setVisibility(View.VISIBLE);
                mRecyclerview.refreshComplete();
                // Undoes the increment from onLoadMore. For example, if loading page 3 fails, page
                // returns to 2, so the next load-more asks for 3 again. Page 1 never goes below 1.
                if (page > 1) {
                    page -= 1;
                }
                // Codes 2, 4 and 5 end the session: stored flags and the user are cleared, the
                // push alias is emptied, LOGIN_OUT is broadcast, and the login screen replaces the
                // host activity.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, ActivityHomeInfo.class);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed request steps it back in onFail.
        page += 1;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment is shown again, as onResume does.
        if (!hidden) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view, so setViews and loads can
        // use the fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The retry runs only when a network is available; otherwise the click does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }

    /**
     * Stores the category to request and the title for the empty-state message; it does not
     * trigger a load itself.
     */
    public void setCatId(String catId, String title) {
        this.catId = catId;
        this.title = title;
    }
}
