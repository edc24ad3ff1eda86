/*
 * Shows the user's activity orders as a paged list, using the recycler view and empty-state views
 * of BaseListActivity. onRefresh resets pageNum to 1 and onLoadMore increments it, and both call
 * loadDatas. Its callback from NetUtils.getActivityOrderList either replaces or appends adapter
 * rows and sets the load-more state. Loads start on the first window focus, on every onResume, on
 * the refresh button and on a REFRESH_ADDR event from EventBus. A long press opens a confirm
 * dialog that deletes the order on the server and reloads page 1.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.ActivityOrderAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseListActivity;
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

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ActivityOrderListActivity extends BaseListActivity {

    /**
     * Created in getAdapter with no data. Only loadDatas fills it, by clearing and appending, and
     * the click handlers read rows from the list the adapter hands back.
     */
    public ActivityOrderAdapter activityOrderAdapter;
    /**
     * Stays true until the window first gains focus, so onWindowFocusChanged triggers a single
     * initial load.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // This registration is paired with unregister in onDestroy, and onDataSynEvent receives
        // events only while it is registered.
        EventBus.getDefault().register(this);
        setTitleTv("活动订单");
        re_recycler.setBackgroundResource(R.color.white);
        homeNoSuccessImage.setBackgroundResource(R.mipmap.order_empty);
        textReshre.setText("刷新");
        homeTextRefresh.setText("加载中");
        // Starts with the empty-state layout hidden, blank text and an invisible refresh button.
        // loadDatas later fills these in and shows or hides the layout depending on the result.
        noInterLL.setVisibility(View.GONE);
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons and keeps the content below it through
        // fitsSystemWindows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * Runs on the main thread with priority 100. An EventBuss whose state is REFRESH_ADDR reloads
     * from page 1, and other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss even) {
        if (even.getState() == com.lanravan.monsoonmusic.event.EventBuss.REFRESH_ADDR) {
            onRefresh();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
        MobclickAgent.onResume(this);

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        activityOrderAdapter = new ActivityOrderAdapter(this, null);
        activityOrderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The position indexes the adapter's data list. The order id is passed to
                // ActivityOrderDetActivity under the "orderId" extra.
                ActivityOrderInfo addreBean = (ActivityOrderInfo) data.get(position);
                Intent intent = new Intent(ActivityOrderListActivity.this, ActivityOrderDetActivity.class);
                intent.putExtra("orderId",addreBean.getOrderId());
                startActivity(intent);
            }
        });
        activityOrderAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                final ActivityOrderInfo addreBean = (ActivityOrderInfo) data.get(position);
                // Deletion is offered only when the order status is not "0". For status "0" a long
                // press does nothing.
                if (!TextUtils.equals("0",addreBean.getOrderStatus())){
                    final View dialog_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                    final AlertDialog dialog = new AlertDialog.Builder(ActivityOrderListActivity.this)
                            .setView(dialog_view)
                            .create();
                    final TextView content = (TextView) dialog_view.findViewById(R.id.content);
                    TextView cancle = (TextView) dialog_view.findViewById(R.id.cancle);
                    TextView sure = (TextView) dialog_view.findViewById(R.id.sure);
                    content.setText("确定删除活动订单?");
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            delectAddre(addreBean);
                        }
                    });
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                    // The width is three quarters of the screen, with the integer division done
                    // first: a 1080-pixel screen gives 1080/4 = 270, and 270 × 3 = 810 pixels. The
                    // height wraps the content.
                    dialog.getWindow().setLayout((ScreenUtils.getScreenWidth(getApplicationContext())/ 4) * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        return activityOrderAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    //首次获得焦点时加载数据
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flag is cleared before loading, so later focus gains do not load again.
            if (firstFlag) {
                firstFlag = false;
                loadDatas();
            }
        }
    }

    @OnClick({R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The refresh runs only when CheckNetwork reports a connection; otherwise the
                // click does nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    onRefresh();
                }
                break;
        }
    }

    private void loadDatas() {
        Tools.showDialog(this);
        // Requests page pageNum, sent as a string, together with the current time from DateUtil.
        // Both callbacks dismiss the wait dialog shown above.
        NetUtils.getInstance().getActivityOrderList("0", pageNum + "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // The empty-state texts and refresh button are set on every success. The layout
                // holding them is shown below only for an empty first page.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_empty);
                textReshre.setText("刷新");
                homeTextRefresh.setText("您的活动订单为空！");
                homeButtonRefresh.setVisibility(View.VISIBLE);
                noInterLL.setVisibility(View.GONE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<ActivityOrderInfo> list = resultModel.getModelList();

                // Page 1 replaces the existing rows, and later pages are appended after them.
                if (pageNum == 1) {
                    activityOrderAdapter.clear();
                }

                activityOrderAdapter.append(list);

                // A page of 10 or more rows keeps load-more on, while fewer rows or a null list
                // end paging. For example, a first page of 4 rows is shown with no-more set. A
                // first page of 0 rows also shows the empty layout.
                if (list != null && list.size() >= 10) {
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (list == null || list.size() == 0)) {
                        noInterLL.setVisibility(View.VISIBLE);
                    } else {
                        noInterLL.setVisibility(View.GONE);
                    }

                    mRecyclerview.setNoMore(true);
                }
            }

            @Override
            public void onFail(String s, String s1, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                noInterLL.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Undoes the increment from onLoadMore so that a retry asks for the same page. A
                // failed load of page 3 leaves pageNum at 2, and the next onLoadMore requests page
                // 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // For status codes "2", "4" and "5", it clears the stored player and popup flags,
                // the push alias and the saved user. It then broadcasts LOGIN_OUT, closes this
                // screen and opens LoginActivity.
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", s)) {
                    noInterLL.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(noInterLL);
                }
            }
        }, ActivityOrderInfo.class);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail in loadDatas steps it back if that page fails.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //删除
    private void delectAddre(ActivityOrderInfo addreBean) {
        Tools.showDialog(this);
        // On success, the list reloads from page 1. This path does not dismiss the wait dialog
        // itself; the reload's own callback calls Tools.dismissWaitDialog.
        NetUtils.getInstance().activityOrderDelect(addreBean.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                onRefresh();
            }

            @Override
            public void onFail(String s, String s1, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // Uses the same logout handling as loadDatas for codes "2", "4" and "5". Other
                // failures only show the error text.
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for Umeng session tracking.
        MobclickAgent.onPause(this);
    }
}
