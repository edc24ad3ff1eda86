/*
 * Shows the signed-in user's activity orders as a paged, pull-to-refresh list. Each page comes
 * from the server through loadDatas, keyed by the shared page counter. Resume, re-show, pull-down,
 * the refresh button and a successful delete all reset the counter to 1; scrolling to the end
 * increments it. A long press on an order whose status is not "0" asks for confirmation and then
 * deletes it. Failure codes "2", "4" and "5" from either request sign the user out and open the
 * login screen.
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
import android.view.WindowManager;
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
import com.lanravan.monsoonmusic.adapter.MineActivityAdapter;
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

/**
 * 活动订单界面
 */

public class MineActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Holds the rows of every page loaded so far; a page-1 response clears it before appending.
     */
    private MineActivityAdapter activityAdapter;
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
     * One-based page number sent to the server. onFail steps it back when it is above 1, so a
     * failed load-more retries the same page next time.
     */
    private int page=1;

    @Override
    public int getRootViewId() {
        return R.layout.video_fragment;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        // Blanks the empty-state text, image and button until the first successful response fills
        // them in.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initXRecyclerView(){

        // Starts with no data; rows arrive later through append.
        activityAdapter = new MineActivityAdapter(getActivity(),null);
        mRecyclerview.setAdapter(activityAdapter);
        // One span laid out vertically gives a plain single-column list.
        StaggeredGridLayoutManager layout= new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layout.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layout);
        // Pull-down calls onRefresh and reaching the end calls onLoadMore on this fragment.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        activityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                // The list is cast item by item to ActivityOrderInfo, and only the nested
                // activity's id is passed to the detail screen.
                final ActivityOrderInfo orderInfo = (ActivityOrderInfo) list.get(position);
                Intent intent=new Intent(getActivity(), ActivityDetActivity.class);
                intent.putExtra("activityId",orderInfo.getActivity().getActivityId());
                startActivity(intent);
            }
        });
        activityAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                final ActivityOrderInfo orderInfo = (ActivityOrderInfo) list.get(position);
                // Orders whose status equals "0" get no dialog, so a long press on them does
                // nothing.
                if (!TextUtils.equals("0",orderInfo.getOrderStatus())){
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                    final AlertDialog create = new AlertDialog.Builder(getActivity()).setView(view1).create();
                    TextView content = (TextView) view1.findViewById(R.id.content);
                    TextView cancle = (TextView) view1.findViewById(R.id.cancle);
                    TextView sure = (TextView) view1.findViewById(R.id.sure);
                    content.setText("确定删除活动订单?");
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            // The dialog is dismissed before the delete request starts, so a
                            // second tap on sure cannot arrive while the request runs.
                            delectAddre(orderInfo);
                        }
                    });
                    create.show();
                    // The window is set up after show(). The width divides before it multiplies,
                    // so a 1080-pixel screen gives 1080/4 = 270, then 270*3 = 810 pixels.
                    create.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                    create.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext())/4*3, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from the first page, which replaces whatever rows
        // were shown.
        page=1;
        initData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // Both callbacks below dismiss this wait dialog before doing anything else.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getActivityOrderList("1", page + "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                // onDestroyView nulls the bound fields, so a response that arrives after the view
                // is gone stops here.
                if (mRecyclerview == null) {
                    return;
                }
                // The empty-state content is prepared on every success. It is only seen when
                // locatedRe is made visible below.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_empty);
                textReshre.setText("刷新");
                homeTextRefresh.setText("您的未开始订单为空！" );
                homeButtonRefresh.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();//停止加载动画
                mRecyclerview.refreshComplete();//停止刷新动画
                List<ActivityOrderInfo> list= (List<ActivityOrderInfo>) model.getModelList();
                // Page 1 replaces the list, while later pages add to it.
                if (page==1){
                    activityAdapter.clear();//更新数据,所以清空以前的数据
                }
                activityAdapter.append(list);
                // Fewer than 10 rows marks the last page. For example, if page 2 returns 4 rows,
                // they are appended, the placeholder stays hidden and load-more is turned off. If
                // page 1 returns no rows or null, the empty placeholder is shown.
                if (list == null||list.size()<10) {
                    if (page ==1&& ( list== null || list.size()==0)){
                        locatedRe.setVisibility(View.VISIBLE);
                    }else{
                        locatedRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setNoMore(true);//没有更多数据
                    return;
                }else{
                    locatedRe.setVisibility(View.GONE);
                    // A full page turns load-more back on after an earlier setNoMore.
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String errormsg,String detail) {
                Tools.dismissWaitDialog();
                if (mRecyclerview == null) {
                    return;
                }
                if(!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                if (page > 1) {
                    page--;
                }
                // The placeholder is shown on any failure, even when rows from earlier pages are
                // still listed.
                locatedRe.setVisibility(View.VISIBLE);
                mRecyclerview.refreshComplete();
                mRecyclerview.loadMoreComplete();//停止加载动画
                // These three codes sign the user out. Two preference keys are deleted, the push
                // alias is set to an empty string, the stored user is set to null, LOGIN_OUT is
                // posted, the host activity is finished and the login screen is opened.
                if (TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else if (TextUtils.equals("404", code)){
                    // A "404" code turns the placeholder into the no-network layout.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        },ActivityOrderInfo.class);
    }
    private void delectAddre(ActivityOrderInfo orderInfo){
        Tools.showDialog(getActivity());
        NetUtils.getInstance().activityOrderDelect(orderInfo.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // Reloading page 1 takes the deleted order off the list. The wait dialog shown
                // above is dismissed by loadDatas's callbacks rather than here.
                onRefresh();
            }

            @Override
            public void onFail(String code, String errormsg,String detail) {
                Tools.dismissWaitDialog();
                if(!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                // Uses the same sign-out steps as the failure path in loadDatas.
                if (TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                SpUtil.delete(getContext(), "showPlayer");
                SpUtil.delete(getContext(), "showHomePop");
                JPushInterface.setAlias(getContext(), 1, "");
                MyApplication.getInstance().saveUser(null);
                EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                getActivity().finish();
                startActivity(new Intent(getContext(), LoginActivity.class));}
            }
        },String.class );
    }
    @Override
    public void onRefresh() {
        page=1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; if the request fails, onFail undoes the
        // increment.
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads from the first page; hiding it does not load
        // anything.
        if (!hidden){
            page=1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the fields that setViews and the callbacks use, and it wires the
        // refresh button's click.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in the network callbacks rely on.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // When the network check fails, the tap is ignored and nothing is shown.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }
}
