/*
 * Shows the user's store orders as swipeable tabs, one page per order status returned by the
 * server. The views are bound in onCreate, and initData fetches the order list while a wait dialog
 * is showing. On success the status list becomes parallel arrays of tab titles and OrderFragments
 * fed to the pager and tab strip. On failure an error layout shows the message, and some error
 * codes log the user out and open the login screen. The refresh button re-runs the fetch when the
 * network check passes.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.OrderFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class StoreOrderActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;

    @InjectView(R.id.next_img)
    ImageView nextImg;


    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;


    @InjectView(R.id.order_indicator)
    CornerPagerSlidingTabStrip orderIndicator;
    @InjectView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.next_tv)
    TextView nextTv;

    /**
     * The analytics onResume and onPause calls bracket the visible session, so they have to stay
     * paired.
     */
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
    public int getRootViewId() {
        return R.layout.orderactivity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setViews() {
        // Clears the error placeholder's text and image and hides the retry button while keeping
        // its space, so nothing stale shows before the first load.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        setTitleTv("商城订单");
        setNextTvColor("退款/售后", getResources().getColor(R.color.text_black));
        // The right-hand header action opens the refund and after-sales list.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StoreOrderActivity.this, WrongOrderListActivity.class));
            }
        });
    }

    /**
     * Position i gives both tab title i (the status value) and fragment i (typed by the status
     * key), so the two stay aligned. For example, three statuses give three tabs, each with its
     * own OrderFragment.
     */
    private void initview(List<StoreOrderInfo.OrderStatusBean> orderList) {
        String[] titleList = new String[orderList.size()];
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < orderList.size(); i++) {
            titleList[i] = orderList.get(i).getValue();
            OrderFragment orderFragment = new OrderFragment();
            orderFragment.setType(orderList.get(i).getKey());
            fragments.add(orderFragment);
        }
        FragmentManager manager = getSupportFragmentManager();
        CardFragmentPagerAdapter adapater = new CardFragmentPagerAdapter(manager, fragments, titleList);
        orderViewpager.setAdapter(adapater);

        // The strip is attached after the pager has its adapter.
        orderIndicator.setViewPager(orderViewpager);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // created.
        orderViewpager.setOffscreenPageLimit(0);
    }

    @Override
    public void initData() {
        // The dialog is dismissed at the start of both callbacks, so it closes whether the request
        // succeeds or fails.
        Tools.showDialog(this);
        // The final argument is the model class, which is why result.getModel() can be cast to
        // StoreOrderInfo.
        NetUtils.getInstance().getGoodsOrderList("0", "1", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String successCode, String detailCode, ResultModel result) {
                Tools.dismissWaitDialog();
                StoreOrderInfo storeOrderInfo = (StoreOrderInfo) result.getModel();
                // A null model leaves the layout untouched. An empty or null status list hides the
                // error layout but leaves the pager with no adapter and so no tabs.
                if (storeOrderInfo != null) {
                    locatedRe.setVisibility(View.GONE);
                    List<StoreOrderInfo.OrderStatusBean> list = storeOrderInfo.getOrderStatus();
                    if (list != null && list.size() > 0) {
                        initview(list);
                    }

                }
            }

            @Override
            public void onFail(String errorCode, String detailCode, String msg) {
                Tools.dismissWaitDialog();
                // The error layout becomes visible and shows the message. The toast appears only
                // when that message is non-empty.
                locatedRe.setVisibility(View.VISIBLE);
                homeTextRefresh.setText(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // these codes log the user out and send them back to the login screen
                if (TextUtils.equals("2", errorCode) || TextUtils.equals("4", errorCode) || TextUtils.equals("5", errorCode)) {
                    // Clears the two stored flags, resets the push alias and the saved user, and
                    // broadcasts LOGIN_OUT so other screens can react. It then closes this screen
                    // and opens login.
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", errorCode)) {
                    // A 404 code turns the error layout into the no-network version.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }


            }
        }, StoreOrderInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding searches the activity's current view hierarchy, so it must run once the layout
        // is in place. Every injected field stays null until it has run.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // When the network check fails, the click does nothing and gives no feedback. When
                // it passes, initData runs again and builds a new adapter with fresh fragments.
                if(CheckNetwork.NetWorkStatus(getApplicationContext())){
                    initData();
                }

                break;
        }
    }
}
