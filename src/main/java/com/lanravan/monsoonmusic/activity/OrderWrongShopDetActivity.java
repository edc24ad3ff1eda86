/*
 * Shows the details of one order, fetched from the server by the id passed in the launching
 * intent. onCreate fills the view fields through ButterKnife.inject, and initImmersionBar styles
 * the system bars and attaches the goods list adapter. initData sends the request; its callback
 * either appends the goods and fills the texts through initViewData, or shows the error layout
 * and, for some codes, logs the user out. initData also runs on every onResume. Clicks on the copy
 * label and the refresh button go through onViewClicked.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.ShopsOverAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.OrderDetInfo;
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

import org.greenrobot.eventbus.EventBus;

public class OrderWrongShopDetActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.overLL)
    LinearLayout overLL;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.yPrice)
    TextView yPrice;
    @InjectView(R.id.cardprice)
    TextView cardprice;
    @InjectView(R.id.reasionSM)
    TextView reasionSM;
    @InjectView(R.id.reasion)
    TextView reasion;
    @InjectView(R.id.orderNum)
    TextView orderNum;
    @InjectView(R.id.copy)
    TextView copy;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.stateText)
    TextView stateText;
    @InjectView(R.id.tkFail)
    TextView tkFail;
    @InjectView(R.id.tkWay)
    TextView tkWay;
    private String orderId;
    private CountDownTimer timer;
    private PopupWindow popWindow;
    private ShopsOverAdapter shopsOrderAdapter;
    /**
     * Holds the model from the last successful request and stays null until then. The copy click
     * does nothing while it is null.
     */
    private OrderDetInfo info;

    @Override
    public int getRootViewId() {
        return R.layout.store_wrong_order_det;
    }

    @Override
    public void setViews() {

        // The error layout starts with its text cleared and its image background removed (resource
        // 0). The refresh button is INVISIBLE, which hides it but keeps its space in the layout.
        setTitleTv("服务单详情");
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();

        // A staggered grid with one span lays the goods out as a plain vertical list. The adapter
        // starts with null data and is filled by appendAll in initData's success callback, so it
        // must exist before any response arrives.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        shopsOrderAdapter = new ShopsOverAdapter(this,null);
        recyclerview.setAdapter(shopsOrderAdapter);
    }


    @Override
    public void initData() {


        orderId = getIntent().getStringExtra("OrderId");
        // A null or empty extra takes the else branch below, which shows a toast and finishes the
        // screen without sending a request.
        if (orderId != null && !TextUtils.isEmpty(orderId)){
            // The wait dialog opened here is dismissed in both onSuccess and onFail, so every
            // completed request closes it.
            Tools.showDialog(this);
            NetUtils.getInstance().getWorngOrderDet(orderId,DateUtil.getCurrentTime(),new NetCallBack() {
                @Override
                public void onSuccess(String code, String extra, ResultModel result) {

                    Tools.dismissWaitDialog();

                    // The model is cast to OrderDetInfo, the class passed as the last argument of
                    // the request. A null model leaves the screen unchanged apart from the closed
                    // dialog.
                    info = (OrderDetInfo)result.getModel();

                    if (info != null){
                        // Hides the error layout that onFail may have shown on an earlier attempt.
                        locatedRe.setVisibility(View.GONE);
                        List<GoodsBean> list = info.getGoods();

                        // Goods are appended to whatever the adapter already holds, not swapped
                        // in. A null or empty list adds nothing.
                        if (list != null && list.size()>0){
                            shopsOrderAdapter.appendAll(list);
                        }

                        initViewData(info);
                    }
                }

                @Override
                public void onFail(String code, String extra, String message) {

                    Tools.dismissWaitDialog();

                    // On failure the error layout shows the order_canle image and the server
                    // message. A toast with the message is also shown when the message is not
                    // empty.
                    homeNoSuccessImage.setBackgroundResource(R.mipmap.order_canle);
                    homeTextRefresh.setText(message);
                    locatedRe.setVisibility(View.VISIBLE);

                    if(!TextUtils.isEmpty(message)){
                        ToastUtil.showToast(getApplicationContext(), message);

                    }
                    // Codes "2", "4" and "5" end the session. Two stored preferences are deleted,
                    // the JPush alias is set with sequence 1, the saved user is replaced with null
                    // and LOGIN_OUT is posted on the default EventBus. The screen then finishes
                    // and LoginActivity is started.
                    if (TextUtils.equals("2",code) || TextUtils.equals("4",code) || TextUtils.equals("5",code)){

                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(),  "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");

                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else {
                        // Only code "404" switches locatedRe to the no-network layout. Any other
                        // code keeps the error image and message set above.
                        if (TextUtils.equals("404",code)) {
                            CheckNetwork.setNoIntnetLayout(locatedRe);
                        }
                    }

                }
            },OrderDetInfo.class);

        }else {
            ToastUtil.showToast(getApplication(),"订单不存在");
            finish();
        }

    }

    /**
     * Fills the text views from the model, putting the count and fee into fixed wording. For
     * example, a goods count of 3 gives "共3件商品" and a pay fee of "12.50" gives "￥12.50". An empty
     * reason or description is shown as "暂无".
     */
    private void initViewData(OrderDetInfo info) {
        stateText.setText(info.getOrderStatusName());
        num.setText("共"+info.getGoodsCount()+"件商品");
        yPrice.setText("￥"+info.getPayFee());
        cardprice.setText(info.getAddTime());
        reasion.setText(TextUtils.isEmpty(info.getBackgoodsReason())?"暂无":info.getBackgoodsReason());
        reasionSM.setText(TextUtils.isEmpty(info.getBackgoodsDescs())?"暂无":info.getBackgoodsDescs());
        orderNum.setText(info.getOrderSn());
        tkWay.setText(info.getReturnPayment());

        // getOrderStatus must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. Statuses 5 and 6 hide tkFail. Status "7" makes tkFail visible
        // with getNoReason as its text. Any other value leaves tkFail as it was.
        switch (Integer.parseInt(info.getOrderStatus())){
            case 5:
                tkFail.setVisibility(View.GONE);
                break;
            case 6:
                tkFail.setVisibility(View.GONE);
                break;
            case 7:
                tkFail.setVisibility(View.VISIBLE);
                tkFail.setText(info.getNoReason());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
        // The detail is requested again every time the activity resumes, including the first
        // resume after creation.
        initData();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);  //统计时长
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields used by the other methods are assigned by this injection.
        ButterKnife.inject(this);
    }

    /**
     * 点击事件
     * @param v
     */

    @OnClick({R.id.copy,R.id.homeButtonRefresh})
    public void onViewClicked(View v) {
        // Both bound views share this handler, which tells them apart by id.
        switch (v.getId()) {
            case R.id.copy:
                if (info == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the order number on the clipboard as plain text labelled "Label", replacing
                // the current primary clip.
                ClipData mClipData = ClipData.newPlainText("Label", info.getOrderSn());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast(getApplicationContext(),"复制成功");
                break;
            case R.id.homeButtonRefresh:
                // Retries only when CheckNetwork reports a connection; otherwise the click does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())){
                    initData();
                }
                break;
        }
    }
}
