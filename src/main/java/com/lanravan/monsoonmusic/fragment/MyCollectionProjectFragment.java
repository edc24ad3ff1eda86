/*
 * Shows the collected projects as a paged, pull-to-refresh list, and a long press removes an entry
 * after a confirmation dialog. The paging state is page: onResume, onHiddenChanged (when the
 * fragment is shown), onRefresh and the refresh button reset it to 1, onLoadMore raises it, and
 * loadDatas sends it to NetUtils.mycollectionLists. Page 1 replaces the ProjectAdapter contents,
 * later pages append to it, and a short page stops further loading. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView, so the network callbacks check the bound fields
 * first. Some failure codes sign the user out and open LoginActivity.
 */
package com.lanravan.monsoonmusic.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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
import com.lanravan.monsoonmusic.activity.ProjectDetActivity;
import com.lanravan.monsoonmusic.adapter.ProjectAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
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

public class MyCollectionProjectFragment extends BaseFragment implements XRecyclerView.LoadingListener {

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
    /**
     * A 1-based page number sent with each request. It is reset to 1 for every full reload, raised
     * by onLoadMore, and lowered again in onFail when a later page fails.
     */
    private int page = 1;

    /**
     * Created once in initXRecyclerView with no items; loadDatas clears it and appends to it.
     */
    private ProjectAdapter projectAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.video_fragment;
    }

    /**
     * Blanks the empty-state text and image and hides the refresh button, so nothing shows before
     * the first response; onSuccess later sets the empty-collection image and text.
     */
    @Override
    public void setViews() {
        initXRecyclerView();
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets up the list as a single-column vertical staggered grid with pull-to-refresh and
     * load-more both on and this fragment as its LoadingListener, then attaches the tap and
     * long-press handlers to the adapter.
     */
    private void initXRecyclerView() {
        projectAdapter = new ProjectAdapter(getActivity(), null);
        mRecyclerview.setAdapter(projectAdapter);
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置加载样式
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        projectAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List items, int position) {
                // Items are ProjectInfo. A tap opens ProjectDetActivity and passes the item's
                // course id in the extra "courseId".
                ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                Intent intent = new Intent(getContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        projectAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View itemView, List items, int position) {
                // A long press asks for confirmation in a custom dialog. The sure button dismisses
                // the dialog and calls collect; cancle only dismisses it.
                final ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                final AlertDialog builder = new AlertDialog.Builder(getActivity())
                        .setView(inflate1).create();
                TextView content = (TextView) inflate1.findViewById(R.id.content);
                final TextView cancle = (TextView) inflate1.findViewById(R.id.cancle);
                final TextView sure = (TextView) inflate1.findViewById(R.id.sure);
                content.setText("确定取消收藏?");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        collect(projectInfo);
                    }
                });
                builder.show();
                // Window background and width are set after show(). The width is three quarters of
                // the screen with the division done first, e.g. 1080 / 4 * 3 = 810 px, and the
                // height wraps the content.
                builder.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                builder.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }


    /**
     * Reloads on every resume, starting again from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // page must be reset before initData, because loadDatas reads it to decide whether the
        // adapter is cleared.
        page = 1;
        initData();
    }

    /**
     * Subscribed on the main thread at priority 100; the body is empty, so any event delivered
     * here changes nothing.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    /**
     * Shows the wait dialog, then requests one page of collections with type "0", the current page
     * and the current time, with items parsed as ProjectInfo. Both callbacks dismiss the dialog
     * first.
     */
    private void loadDatas() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().mycollectionLists("0", page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                Tools.dismissWaitDialog();
                // The response can arrive after onDestroyView, when ButterKnife has nulled the
                // bound views, so the callback stops here if they are gone.
                if (locatedRe == null || mRecyclerview == null) {
                    return;
                }
                // The empty-state content is set even when items come back; whether the container
                // shows is decided below through locatedRe.
                homeButtonRefresh.setVisibility(View.GONE);
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_collection);
                homeTextRefresh.setText("收藏夹为空！");
                // Both spinners are ended because this same method serves pull-to-refresh and
                // load-more.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List modelList = result.getModelList();
                // Page 1 replaces the adapter contents and later pages append. A pull-to-refresh
                // that returns 3 items after 25 were loaded leaves exactly 3.
                if (page == 1) {
                    projectAdapter.clear();
                }
                projectAdapter.append(modelList);

                // Fewer than 10 items, or a null list, counts as the last page, and
                // setNoMore(true) stops load-more. The empty-state container shows only when page
                // 1 returns nothing. A page of 10 or more hides the container and keeps load-more
                // on.
                if (modelList == null || modelList.size() < 10) {
                    if (page == 1 && (modelList == null || modelList.size() == 0)) {
                        if (locatedRe != null) {
                            locatedRe.setVisibility(View.VISIBLE);
                        } else {
                            locatedRe.setVisibility(View.GONE);
                        }
                    } else {
                        if (locatedRe != null) {
                            locatedRe.setVisibility(View.GONE);
                        }
                    }
                    if (mRecyclerview != null) {
                        mRecyclerview.setNoMore(true);
                    }
                } else {
                    if (mRecyclerview == null) {
                        return;
                    }
                    locatedRe.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String msg, String model) {
                Tools.dismissWaitDialog();
                // A failed load-more steps page back, so the next onLoadMore asks for the same
                // page again. For example, page 3 fails, page becomes 2, and the next scroll
                // requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                if (locatedRe == null || mRecyclerview == null) {
                    return;
                }
                // On failure the empty-state container is shown however many items the adapter
                // already holds, and both spinners are stopped.
                locatedRe.setVisibility(View.VISIBLE);
                mRecyclerview.refreshComplete();
                mRecyclerview.loadMoreComplete();

                // Codes "2", "4" and "5" sign the user out. Two stored flags are deleted, the
                // JPush alias is set to an empty string, the saved user is cleared, LOGIN_OUT is
                // posted on the default EventBus, the host activity finishes and LoginActivity
                // starts.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("404", code)) {
                    // Code "404" passes the container to CheckNetwork.setNoIntnetLayout; any other
                    // code leaves it as set above.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }

            }

        }, ProjectInfo.class);

    }
    /**
     * The refresh button reloads from page 1 only when CheckNetwork.NetWorkStatus returns true;
     * otherwise the click does nothing.
     */
    @OnClick({R.id.homeButtonRefresh})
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

    @Override
    public void onLoadMore() {
        // page is raised before the request, and onFail undoes this if the request fails.
        page++;
        loadDatas();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment becomes visible again, as onResume does.
        if (!hidden) {
            page = 1;
            loadDatas();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields to the root view from BaseFragment; those fields are null
        // until this runs.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so they are not held after the view is destroyed; the pending
        // network callbacks check for this.
        ButterKnife.reset(this);
    }
    /**
     * Sends the collect request with type "0" and the item's course id once the user confirms in
     * the long-press dialog, and reloads from page 1 on success so the list shows the change. A
     * null or empty course id shows a toast and sends nothing.
     */
    private void collect(final ProjectInfo projectInfo) {
        if (projectInfo.getCourseId() == null || TextUtils.isEmpty(projectInfo.getCourseId())) {
            ToastUtil.showToast(getContext(), "课程不存在");
            return;
        }
        String currentTime = DateUtil.getCurrentTime();
        NetUtils.getInstance().collect("0", projectInfo.getCourseId(), currentTime, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                onRefresh();
            }

            @Override
            public void onFail(String code, String msg, String model) {
                Tools.dismissWaitDialog();
                // A non-empty failure body is shown as a toast, and codes "2", "4" and "5" sign
                // the user out the same way loadDatas does.
                if (!TextUtils.isEmpty(model)) {
                    ToastUtil.showToast(getContext(), model);

                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, ProjectDetInfo.class);
    }
}
