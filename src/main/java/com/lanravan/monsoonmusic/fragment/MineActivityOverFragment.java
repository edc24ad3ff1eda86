/*
 * Shows the signed-in user's activity orders as a paged list with pull-to-refresh and load-more.
 * The page field drives every request: resume, unhide, pull, the refresh button and a finished
 * delete all reset it to 1, and load-more increments it. Each path goes through loadDatas, whose
 * callback clears the adapter on page 1 and appends otherwise. A long press opens a confirm dialog
 * that deletes the order and then reloads page 1. Certain failure codes from either request sign
 * the user out and open the login screen.
 */
package com.lanravan.monsoonmusic.fragment;

import android.app.AlertDialog;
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
import com.lanravan.monsoonmusic.adapter.MineActivityOverAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityOrderInfo;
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

public class MineActivityOverFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * One-based page index sent to the server. A failed later page decrements it, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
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
    private MineActivityOverAdapter activityAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.video_fragment;
    }

    @Override
    public void setViews() {
        // Empty-state hints are cleared here so they don't show before the first response, which
        // fills them in again.
        initXRecyclerView();
        //清空所有提示
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initXRecyclerView() {
        // The adapter starts with no data, and rows arrive only through append in loadDatas.
        activityAdapter = new MineActivityOverAdapter(getActivity(), null);
        mRecyclerview.setAdapter(activityAdapter);
        // Span count 1 with vertical orientation makes the staggered grid a single-column list.
        StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        mRecyclerview.setLayoutManager(gridManager);//设置布局管理器
        // Pull-down and scroll-to-end now call this fragment's onRefresh and onLoadMore.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        activityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List bean, int position) {
                // The cast relies on the adapter holding only ActivityOrderInfo items, as
                // loadDatas appends them.
                ActivityOrderInfo orderInfo = (ActivityOrderInfo) bean.get(position);
                Intent intentDet = new Intent(getActivity(), ActivityDetActivity.class);
                intentDet.putExtra("activityId", orderInfo.getActivity().getActivityId());
                startActivity(intentDet);
            }
        });
        activityAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List bean, int position) {
                final ActivityOrderInfo orderInfo = (ActivityOrderInfo) bean.get(position);
                // Orders whose status is "0" ignore the long press, and no delete dialog opens.
                if (TextUtils.equals("0",orderInfo.getOrderStatus())){
                    return;
                }
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
                TextView editName = (TextView) dialogView.findViewById(R.id.content);
                TextView editPhone = (TextView) dialogView.findViewById(R.id.cancle);
                TextView textNext = (TextView) dialogView.findViewById(R.id.sure);
                editName.setText("确定删除活动订单?");
                //按钮设置
                editPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                textNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        delectAddre(orderInfo);
                    }
                });
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                // Width is three quarters of the screen, divided before multiplying: 1080 gives
                // 1080/4*3 = 810, and 1079 gives 269*3 = 807.
                dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always reloads from the first page.
        page = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss busEvent) {
    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // A wait dialog is shown for every request, and both callbacks dismiss it.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getActivityOrderList("2", page + "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel resultModle) {
                Tools.dismissWaitDialog();
                // A null list means ButterKnife.reset has run because the view was destroyed
                // before the response came back, so the callback stops before touching nulled
                // fields.
                if (mRecyclerview == null) {
                    return;
                }
                // The empty-state content is set on every success, but it appears only when
                // locatedRe is visible.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_empty);
                textReshre.setText("刷新");
                homeTextRefresh.setText("您的已结束订单为空！");
                homeButtonRefresh.setVisibility(View.VISIBLE);
                //完成或者停止刷新
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<ActivityOrderInfo> modelList = resultModle.getModelList();
                // Page 1 replaces the list, and later pages are added after the existing rows.
                if (page == 1) {
                    activityAdapter.clear();
                }
                activityAdapter.append(modelList);
                // Ten or more items means more pages may exist. Fewer ends paging: page 1 with 0
                // items shows the empty layout, page 1 with 4 items hides it, and both call
                // setNoMore.
                if ((modelList != null && modelList.size() >= 10)) {
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (page == 1 && (modelList == null||modelList.size()==0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setNoMore(true);
                }
            }

            @Override
            public void onFail(String result, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                if (mRecyclerview == null) {
                    return;
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getContext(), errorMsg);
                }
                // Rolls back the increment from onLoadMore: if page 3 fails, page returns to 2.
                if (page > 1) {
                    page--;
                }
                // The empty or error layout is shown on any failure.
                locatedRe.setVisibility(View.VISIBLE);
                mRecyclerview.refreshComplete();
                mRecyclerview.loadMoreComplete();
                // Result codes "2", "4" and "5" sign the user out. The sequence clears two
                // preference keys, blanks the push alias, clears the saved user, posts LOGIN_OUT,
                // finishes the host activity and opens LoginActivity.
                if (TextUtils.equals("2", result) || TextUtils.equals("4", result) || TextUtils.equals("5", result)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", result)) {
                    //显示无网络布局
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, ActivityOrderInfo.class);

    }

    /**
     * Deletes one order by its ID. On success it reloads the list from page 1 instead of removing
     * the row locally.
     */
    private void delectAddre(final ActivityOrderInfo orderInfo) {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().activityOrderDelect(orderInfo.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel resultModle) {
                // The wait dialog is not dismissed here, because loadDatas shows it again and its
                // callbacks dismiss it.
                onRefresh();
            }

            @Override
            public void onFail(String result, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getContext(), errorMsg);
                }
                // Runs the same sign-out sequence as loadDatas for codes "2", "4" and "5", but
                // this request has no no-network branch.
                if (TextUtils.equals("2", result) || TextUtils.equals("4", result) || TextUtils.equals("5", result)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    @Override
    public void onRefresh() {
        // Any earlier paging is dropped, and the list is rebuilt from page 1.
        page=1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page, and loadDatas appends it because page is no longer 1.
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list reloads from page 1 only when the fragment becomes visible again, not when it
        // is hidden.
        if (!hidden) {
            page=1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields stay null until this call, so setViews and the list setup depend on it
        // having run.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the network callbacks check
        // mRecyclerview before updating the UI.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The refresh button reloads only when CheckNetwork reports a connection, and
                // otherwise the click does nothing.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }
}
