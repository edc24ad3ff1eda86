/*
 * Shows a paged list of refund and after-sales orders and lets the user open or delete them.
 * Loading goes through loadDatas, which fetches page pageNum and writes the result into
 * orderAdapter. onRefresh resets pageNum to 1 and onLoadMore increments it, so pageNum is the
 * cursor these methods share. The first load waits for window focus, each onResume refreshes
 * again, and a REFRESH_ADDR event on EventBus does the same. Failure codes 2, 4 or 5 from either
 * request clear the stored user state and send the user to LoginActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.OrderAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseListActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 售后退款
 * */

public class WrongOrderListActivity extends BaseListActivity {
    /**
     * Created in getAdapter and then cleared and appended to by loadDatas, so load results rely on
     * getAdapter having run first.
     */
    public OrderAdapter orderAdapter;
    /**
     * Makes the focus-triggered load in onWindowFocusChanged run only the first time the window
     * gains focus.
     */
    private boolean firstFlag=true;
    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // Pairs with the unregister in onDestroy, and lets onDataSynEvent receive EventBuss posts
        // in between.
        EventBus.getDefault().register(this);
        setTitleTv("退款/售后");
        // Empties the empty-state text and image and hides the retry button; loadDatas fills in
        // the empty-state image and text after a successful response.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause, paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, not full screen, with content fitted inside the system
        // windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * Runs on the main thread so that onRefresh can touch views. Only REFRESH_ADDR is handled and
     * any other state is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss msgEvent) {
        switch (msgEvent.getState()) {

            case EventBuss.REFRESH_ADDR:
                onRefresh();
                break;
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with no data; rows arrive later through append in loadDatas.
        orderAdapter=new OrderAdapter(this,null);
        orderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The cast holds because loadDatas only appends OrderListBean rows. The detail
                // screen opens only when the order id is non-empty.
                StoreOrderInfo.OrderListBean orderListBean= (StoreOrderInfo.OrderListBean) data.get(position);
                if (orderListBean!=null&&orderListBean.getOrderId()!=null&&!TextUtils.isEmpty(orderListBean.getOrderId())){
                    Intent intent=new Intent(getApplicationContext(),OrderShopDetActivity.class);
                    intent.putExtra("OrderId",orderListBean.getOrderId());
                    startActivity(intent);
                }
            }


        });
        orderAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                // Here position picks the action rather than a row: 0 opens the after-sales
                // detail, 1 asks to delete, and any other value does nothing.
                final StoreOrderInfo.OrderListBean orderListBean= (StoreOrderInfo.OrderListBean) data;
                switch (position){
                    case 0:
                        if (orderListBean!=null&&orderListBean.getOrderId()!=null&&!TextUtils.isEmpty(orderListBean.getOrderId())){
                            Intent intent=new Intent(getApplicationContext(),OrderWrongShopDetActivity.class);
                            intent.putExtra("OrderId",orderListBean.getOrderId());
                            startActivity(intent);
                        }

                        break;
                    case 1:
                        // Deletion is offered only for order status "3" or "4". A null bean or any
                        // other status ignores the tap.
                        if (orderListBean!=null&&(TextUtils.equals(orderListBean.getOrderStatus(),"3")||TextUtils.equals(orderListBean.getOrderStatus(),"4"))){
                            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                            final AlertDialog dialog=new AlertDialog.Builder(WrongOrderListActivity.this).setView(contentView).create();
                            final TextView content= (TextView) contentView.findViewById(R.id.content);
                            TextView cancle= (TextView) contentView.findViewById(R.id.cancle);
                            TextView sure= (TextView) contentView.findViewById(R.id.sure);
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
                                    delectOrder(orderListBean);
                                }
                            });
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setBackgroundDrawableResource(R.drawable.corner44);
                            // Background and size are applied after show(). The width is three
                            // quarters of the screen, divided first: 1080 px gives 1080/4 = 270,
                            // times 3 = 810, and 1079 px gives 269 × 3 = 807.
                            window.setLayout(ScreenUtils.getScreenWidth(getApplicationContext())/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);

                        }

                        break;
                }
            }
        });
        return orderAdapter;
    }

    /**
     * Shows a wait dialog and asks the server to drop the order, sending the current time. On
     * success it reloads page 1 so the removed order disappears. On failure it closes the dialog,
     * toasts any error text, and logs out for codes 2, 4 or 5.
     */
    private void delectOrder(StoreOrderInfo.OrderListBean orderListBean) {

        Tools.showDialog(WrongOrderListActivity.this);

        NetUtils.getInstance().getGoodsOrderDrop(orderListBean.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String desc, ResultModel data) {
                initData();
                Tools.dismissWaitDialog();
                onRefresh();

            }

            @Override
            public void onFail(String code, String desc, String errors) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errors)) {
                    ToastUtil.showToast(getApplicationContext(), errors);
                }

                // Treated as a lost session: both stored flags are deleted, the push alias is
                // blanked, the saved user becomes null, and LOGIN_OUT is broadcast. This screen
                // then finishes and LoginActivity opens.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) ||TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(),"showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    //发送登录退出的消息
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }


            }
        }, String.class);


    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain starts the initial load. Clearing firstFlag keeps later focus
        // changes from loading again.
        if (hasFocus&&firstFlag){
            firstFlag=false;
            loadDatas();
        }
    }

    /**
     * Requests page pageNum, sent as a string, together with the current time. Both callbacks
     * dismiss the wait dialog and end the list's refresh and load-more spinners.
     */
    private void loadDatas() {
        Tools.showDialog(this);
        NetUtils.getInstance().getWorngOrders(pageNum + "", DateUtil.getCurrentTime(), new NetCallBack<StoreOrderInfo.OrderListBean>() {
            @Override
            public void onSuccess(String code, String desc, ResultModel<StoreOrderInfo.OrderListBean> data) {
                Tools.dismissWaitDialog();
                // Sets the empty-state image and texts on every success, so they are ready
                // whenever noInterLL becomes visible.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_empty);
                textReshre.setText("刷新");
                homeTextRefresh.setText("您的订单为空！");
                 noInterLL.setVisibility(View.GONE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<StoreOrderInfo.OrderListBean> datas=data.getModelList();

                // Page 1 replaces the rows and later pages add to them. For example, a refresh
                // after pages 1 to 3 were loaded clears 30 rows before appending the new first
                // page.
                if (pageNum==1) {
                    orderAdapter.clear();
                }
                orderAdapter.append(datas);
                // A page with fewer than 10 rows is taken as the last one. For example, page 2
                // returning 7 rows stops load-more, and page 1 returning none or null also shows
                // the empty layout. When the final page has exactly 10 rows, one more load-more
                // request is needed to reach the end.
                if (datas==null||datas.size()<10) {
                    if (pageNum==1&&(datas==null||datas.size()==0)){
                        noInterLL.setVisibility(View.VISIBLE);
                    }else {
                        noInterLL.setVisibility(View.GONE);
                    }
                   mRecyclerview.setNoMore(true);

                }else {
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String desc, String errors) {

                Tools.dismissWaitDialog();
                // Undoes the increment from onLoadMore so the same page is requested again next
                // time. For example, a failed page 3 sets pageNum back to 2, and the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                 noInterLL.setVisibility(View.VISIBLE);
                mRecyclerview.refreshComplete();
                mRecyclerview.loadMoreComplete();

                if (!TextUtils.isEmpty(errors)) {
                    ToastUtil.showToast(getApplicationContext(), errors);
                }

                // Same logout handling as in delectOrder. Code 404 instead keeps noInterLL visible
                // and switches it to the no-network layout.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) ||TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(),"showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    //发送登录退出的消息
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else if (TextUtils.equals("404", code)) {
                    noInterLL.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(noInterLL);
                }

            }
        }, StoreOrderInfo.OrderListBean.class);
    }


    @Override
    public void initData() {

    }

    /**
     * Also bound through the view injector. The list refreshes only when CheckNetwork reports a
     * connection; otherwise the tap does nothing.
     */
    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    onRefresh();

                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the shared cursor, which makes loadDatas clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading; the onFail branch in loadDatas reverts this if the request
        // fails.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads page 1 on every resume, so coming back from the detail or after-sales screens
        // shows current orders.
        onRefresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setHeadViews.
        EventBus.getDefault().unregister(this);
    }
}
