/*
 * Shows a paged list of store orders of one type, fetched from the server and shown in an
 * XRecyclerView. A single page counter links the methods: onRefresh sets it to 1 and onLoadMore
 * raises it, and both then call loadDatas. Its callback replaces or appends rows and decides
 * whether more pages exist. Deleting an order asks for confirmation, calls the server, then
 * reloads from page 1. Failure codes "2", "4" and "5" from either request log the user out and
 * open the login screen. setType should run before any load, because type is sent as it stands.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.OrderShopDetActivity;
import com.lanravan.monsoonmusic.adapter.OrderAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Acting as the LoadingListener lets the list's pull-down and scroll-to-end call onRefresh and
 * onLoadMore.
 */
public class OrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Page number of the latest request, starting at 1. A failed load-more moves it back one step.
     */
    private int page = 1;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.refresh)
    TextView refresh;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    private OrderAdapter storeAdapter;
    /**
     * Order filter passed unchanged to getGoodsOrderList. It is null until setType is called.
     */
    private String type;

    @Override
    public int getRootViewId() {
        return R.layout.order_fragment;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private void initXRecyclerView() {
        // The adapter starts with no data. Rows arrive only through clear and append in loadDatas.
        storeAdapter = new OrderAdapter(getActivity(), null);
        mRecyclerview.setAdapter(storeAdapter);
        // A one-column staggered grid with vertical orientation behaves as a plain vertical list.
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, 1);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        // Tapping a row opens the order details only when the row has a non-empty order id; other
        // rows do nothing.
        storeAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View v, List list, int position) {
                StoreOrderInfo.OrderListBean info = (StoreOrderInfo.OrderListBean) list.get(position);
                if (info != null) {
                    if (info.getOrderId() != null && !TextUtils.isEmpty(info.getOrderId())) {
                        Intent intent = new Intent(getActivity(), OrderShopDetActivity.class);
                        intent.putExtra("OrderId", info.getOrderId());
                        startActivity(intent);
                    }
                }
            }
        });
        // In this callback, position selects an action, not a row: 0 opens the details of the
        // given order and 1 offers to delete it.
        storeAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                final StoreOrderInfo.OrderListBean bean = (StoreOrderInfo.OrderListBean) object;
                switch (position) {
                    case 0:
                        if (bean != null) {
                            if (bean.getOrderId() != null && !TextUtils.isEmpty(bean.getOrderId())) {
                                Intent intent = new Intent(getActivity(), OrderShopDetActivity.class);
                                intent.putExtra("OrderId", bean.getOrderId());
                                startActivity(intent);
                            }
                        }
                        break;
                    case 1:
                        if (bean != null) {
                            // Deletion is offered only for status "3" or "4". A tap on an order
                            // with any other status is ignored.
                            if (TextUtils.equals(bean.getOrderStatus(), "3") || TextUtils.equals(bean.getOrderStatus(), "4")) {
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.high_opinion_dialog_layout, (ViewGroup) null, false);
                                // The dialog is final so both button listeners can dismiss it.
                                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
                                TextView content = (TextView) view.findViewById(R.id.content);
                                TextView cancle = (TextView) view.findViewById(R.id.cancle);
                                TextView sure = (TextView) view.findViewById(R.id.sure);
                                content.setText("确定删除当前订单?");
                                cancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        delectOrder(bean);
                                    }
                                });

                                dialog.show();
                                dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                                // The width is three quarters of the screen, with integer division
                                // first: a 1080 px screen gives 1080 / 4 * 3 = 810 px.
                                dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        }

                        break;
                }

            }
        });
    }

    /**
     * Shows the wait dialog and asks the server to drop the order. On success the list is reloaded
     * from page 1, and that load dismisses the dialog.
     */
    private void delectOrder(StoreOrderInfo.OrderListBean bean) {
        Tools.showDialog(getActivity());
        // The current time is sent along with the order id.
        NetUtils.getInstance().getGoodsOrderDrop(bean.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                onRefresh();
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(s2)) {
                    ToastUtil.showToast(getContext(), s2);
                }
                // These codes count as a lost session. Two stored flags and the push alias are
                // cleared, the saved user is dropped, LOGIN_OUT is broadcast, the host activity
                // finishes and the login screen opens.
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

            }
        }, String.class);

    }

    /**
     * The first load uses whatever page currently holds, which is 1 unless a refresh or load-more
     * has already changed it.
     */
    @Override
    public void initData() {
        loadDatas();

    }

    private void loadDatas() {
        // The wait dialog appears on every load, including pull-to-refresh and load-more, and each
        // callback dismisses it.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getGoodsOrderList(type, page + "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // onDestroyView nulls these fields, so a response that arrives after the view is
                // gone only dismisses the dialog.
                if (nocontentRe != null && mRecyclerview != null) {
                    // Both stop calls run because the callback cannot tell whether a refresh or a
                    // load-more started the request.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();


                    StoreOrderInfo model = (StoreOrderInfo) resultModel.getModel();
                    if (model != null) {
                        List<StoreOrderInfo.OrderListBean> list = model.getOrderList();
                        // Page 1 replaces the rows; later pages add to them.
                        if (page == 1) {
                            storeAdapter.clear();
                        }
                        storeAdapter.append(list);
                        // Fewer than 10 rows, or none, marks the last page. With 7 rows on page 2
                        // the list stops loading more, while 10 rows keeps it enabled. The empty
                        // view shows only when page 1 comes back empty, and a null model leaves
                        // the screen unchanged.
                        if (list == null || (list != null && list.size() < 10)) {
                            if (page == 1 && (list == null || list.size() == 0)) {
                                nocontentRe.setVisibility(View.VISIBLE);
                            } else {
                                nocontentRe.setVisibility(View.GONE);
                            }
                            mRecyclerview.setNoMore(true);
                        } else {
                            nocontentRe.setVisibility(View.GONE);
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    }
                }

            }

            @Override
            public void onFail(String s, String s1, String s2) {
                Tools.dismissWaitDialog();
                // Stepping back lets a retry ask for the same page: if page 3 fails, page returns
                // to 2 and the next onLoadMore requests 3 again.
                if (page > 1) page--;
                if (nocontentRe != null && mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    if (!TextUtils.isEmpty(s2)) {
                        ToastUtil.showToast(getContext(), s2);
                    }
                    // A lost session is handled the same way as in delectOrder.
                    if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                        SpUtil.delete(getContext(), "showPlayer");
                        SpUtil.delete(getContext(), "showHomePop");
                        JPushInterface.setAlias(getContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        getActivity().finish();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }

                }
            }
        }, StoreOrderInfo.class);
    }

    @Override
    public void onRefresh() {
        // Reached from pull-to-refresh, the refresh view, onResume and a successful delete. It
        // always restarts from page 1.
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request. The failure callback undoes this.
        page++;
        loadDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is refetched when the user comes back from
        // the details screen.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs after the base class has built the view. The annotated fields are usable
        // from this point.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views here is what the null checks in the load callbacks rely on.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.refresh})
    public void onViewClicked(View view) {
        // The injector's listener on refresh calls this method.
        switch (view.getId()) {
            case R.id.refresh:
                onRefresh();
                break;
        }
    }

    /**
     * Should be called before the fragment loads data, since every request sends this value.
     */
    public void setType(String type) {
        this.type = type;
    }
}
