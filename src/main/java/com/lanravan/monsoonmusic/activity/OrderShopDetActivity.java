/*
 * Shows one goods order identified by the "OrderId" intent extra and lets the user pay, cancel,
 * copy the order number, track the parcel, confirm receipt or pick goods to return. Every onResume
 * calls initData, which fetches the order, stores it in info, fills the goods list and passes the
 * order to initViewData. initViewData fills the texts, picks status panels and may start a payment
 * countdown whose expiry cancels the order. The action methods all read the shared info field, and
 * the cancel and confirm paths reload through initData on success. Every network failure handler
 * except initData's 404 branch shares one sign-out sequence for the callback codes "2", "4" and
 * "5".
 */
package com.lanravan.monsoonmusic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.BackShopAdapter;
import com.lanravan.monsoonmusic.adapter.LogisticalAdapter;
import com.lanravan.monsoonmusic.adapter.ShopsOverAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.BackShopInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.KDInfo;
import com.lanravan.monsoonmusic.bean.OrderDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class OrderShopDetActivity extends BaseActivity {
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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.mAddrPlace)
    TextView mAddrPlace;
    @InjectView(R.id.mAddrName)
    TextView mAddrName;
    @InjectView(R.id.mAddrPhone)
    TextView mAddrPhone;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.pay)
    TextView pay;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.allPrice)
    TextView allPrice;
    @InjectView(R.id.yPrice)
    TextView yPrice;
    @InjectView(R.id.cardprice)
    TextView cardprice;
    @InjectView(R.id.realPrice)
    TextView realPrice;
    @InjectView(R.id.lyText)
    TextView lyText;
    @InjectView(R.id.orderNum)
    TextView orderNum;
    @InjectView(R.id.copy)
    TextView copy;
    @InjectView(R.id.checkText)
    TextView checkText;
    @InjectView(R.id.backShop)
    TextView backShop;
    @InjectView(R.id.getShopLL)
    LinearLayout getShopLL;
    @InjectView(R.id.overLL)
    LinearLayout overLL;
    @InjectView(R.id.payLL)
    LinearLayout payLL;
    @InjectView(R.id.noPay)
    LinearLayout noPay;
    @InjectView(R.id.canleLL)
    LinearLayout canleLL;
    @InjectView(R.id.waitSendLL)
    LinearLayout waitSendLL;
    @InjectView(R.id.payType)
    TextView payType;
    @InjectView(R.id.payTime)
    TextView payTime;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.kdNum)
    TextView kdNum;
    @InjectView(R.id.sureGetShop)
    TextView sureGetShop;
    /**
     * The id read from the launching intent on each initData call; the request for the order uses
     * it.
     */
    private String orderId;
    /**
     * Replaced by each successful load and read by every click action, the popups and the
     * countdown. It stays null until the first success.
     */
    private OrderDetInfo info;
    /**
     * Holds only the return-goods popup, so goodsOrderApplyForm can dismiss it once its request
     * succeeds. The logistics popup uses a local variable instead.
     */
    private PopupWindow popWindow;
    /**
     * At most one countdown is kept here; it is cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private CountDownTimer timer;


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume so that page time is measured
        // between the two.
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.store_nopay_order_det;
    }

    @Override
    public void setViews() {
        setTitleTv("商品订单详情");

        // The error placeholder starts blank and without a refresh button; only initData's failure
        // path fills it with an image and text.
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
                .statusBarDarkFont(true, 0.2f)  //状态栏字体是深色，不写默认为亮色
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();
        // A single-span vertical staggered grid behaves as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);  //设置为垂直布局,这也是默认的
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Created with null data and filled later by initData. This must happen before any load
        // succeeds, because the success callback uses it without a null check.
        shopsOrderAdapter = new ShopsOverAdapter(this, null);
        recyclerview.setAdapter(shopsOrderAdapter);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("OrderId");
        // An absent or empty id ends the screen with a toast before any request is sent.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast(getApplication(), "订单不存在");
            finish();
            return;
        }

        // The wait dialog is dismissed at the start of both callbacks.
        Tools.showDialog(this);
        NetUtils.getInstance().getGoodsOrderDetail(orderId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String result, ResultModel resultModel) {

                Tools.dismissWaitDialog();
                // The callback's model is cast to OrderDetInfo because this class is passed as the
                // last argument of the request.
                info = (OrderDetInfo) resultModel.getModel();
                if (info != null) {
                    // On success the error placeholder from an earlier failure is hidden again.
                    locatedRe.setVisibility(View.GONE);
                    List<GoodsBean> goods = info.getGoods();
                    if (goods != null && goods.size() > 0) {
                        // Goods go into the list only when there is at least one; an empty or null
                        // list leaves the adapter as it is.
                        shopsOrderAdapter.appendAll(goods);
                    }
                    initViewData(info);
                }

            }


            @Override
            public void onFail(String url, String result, String error) {
                Tools.dismissWaitDialog();
                // The placeholder is shown with the failure image and the error text, both of
                // which setViews blanked.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_canle);
                homeTextRefresh.setText(error);
                locatedRe.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }

                // For codes "2", "4" and "5" the user is signed out: two saved preference keys are
                // deleted, the push alias is set to empty, a null user is saved and a LOGIN_OUT
                // event is posted. Then this screen finishes and the login screen opens.
                if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");

                    // 更新用户的设备号别名
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBuss eventBuss = new EventBuss(EventBuss.LOGIN_OUT);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", url)) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }

            }
        }, OrderDetInfo.class);
    }

    /**
     * Fills every text from the order and then chooses the panels for its status. Both
     * getPayEndTime and getOrderStatus must be numeric strings, or the parse calls throw.
     */
    private void initViewData(OrderDetInfo info) {
        OrderDetInfo.ConsigneeBean consignee = info.getConsignee();
        if (consignee != null) {

            // The four address parts are joined with no separator between them.
            mAddrPlace.setText(consignee.getProvince() + consignee.getCity() + consignee.getDistrict() + consignee.getAddress());
            mAddrName.setText(consignee.getConsignee());
            mAddrPhone.setText(consignee.getMobile());
        }
        // payEndTime is read as seconds left to pay. For example, "3725" shows 01:02:05 here
        // before any countdown tick.
        time.setText("支付剩余时间：" + secondToTime(Long.parseLong(info.getPayEndTime())));
        price.setText("￥" + info.getPayFee());
        num.setText("共" + info.getGoodsCount() + "件商品，总价：");
        allPrice.setText("￥" + info.getTotalPrice());
        // Only the exact string "0" counts as free shipping, so "0.00" would show as "￥0.00".
        yPrice.setText(TextUtils.equals(info.getShippingFee(), "0") ? "免邮费" : "￥" + info.getShippingFee());
        // A bonus of exactly "0" is shown as ￥0.00; any other value is prefixed with ￥ unchanged.
        cardprice.setText(TextUtils.equals(info.getBonus(), "0") ? "￥0.00" : "￥" + info.getBonus());
        realPrice.setText("￥" + info.getPayFee());
        // An empty note shows 暂无 instead of a blank line.
        lyText.setText(TextUtils.isEmpty(info.getDescs()) ? "暂无" : info.getDescs());
        orderNum.setText(info.getOrderSn());
        payType.setText(info.getPayName());
        payTime.setText(info.getPayTime());
        // Carrier name and waybill number are joined with one space.
        kdNum.setText(info.getShipping() + " " + info.getShippingSn());
        shopsOrderAdapter.setViewVisity();
        // 0 shows noPay and may start the countdown, 1 shows payLL plus waitSendLL, 2 shows payLL
        // plus getShopLL, 3 shows payLL plus overLL, and 4 shows canleLL only. A non-numeric
        // status throws, and any other number leaves the title and panels as they were. A countdown
        // runs only while the order is unpaid.
        if (timer != null)
            timer.cancel();
        switch (Integer.parseInt(info.getOrderStatus())) {
            case 0: {
                setTitleTv("商品订单详情");
                noPay.setVisibility(View.VISIBLE);
                getShopLL.setVisibility(View.GONE);
                overLL.setVisibility(View.GONE);
                payLL.setVisibility(View.GONE);
                canleLL.setVisibility(View.GONE);
                waitSendLL.setVisibility(View.GONE);
                // The countdown starts for zero or more seconds left; a negative value leaves the
                // static time text in place. With "0" the timer's finish callback runs almost at
                // once and cancels the order.
                if (Integer.parseInt(info.getPayEndTime()) >= 0) {
                    startTimmer();
                }
            }
            break;
            case 1: {
                setTitleTv("商品待发货");
                noPay.setVisibility(View.GONE);
                getShopLL.setVisibility(View.GONE);
                overLL.setVisibility(View.GONE);
                payLL.setVisibility(View.VISIBLE);
                canleLL.setVisibility(View.GONE);
                waitSendLL.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                setTitleTv("确认收货");
                noPay.setVisibility(View.GONE);
                getShopLL.setVisibility(View.VISIBLE);
                overLL.setVisibility(View.GONE);
                payLL.setVisibility(View.VISIBLE);
                canleLL.setVisibility(View.GONE);
                waitSendLL.setVisibility(View.GONE);
            }
            break;
            case 3: {
                setTitleTv("完成订单");
                noPay.setVisibility(View.GONE);
                getShopLL.setVisibility(View.GONE);
                overLL.setVisibility(View.VISIBLE);
                payLL.setVisibility(View.VISIBLE);
                canleLL.setVisibility(View.GONE);
                waitSendLL.setVisibility(View.GONE);
            }
            break;
            case 4: {
                setTitleTv("商品订单详情");
                noPay.setVisibility(View.GONE);
                getShopLL.setVisibility(View.GONE);
                overLL.setVisibility(View.GONE);
                payLL.setVisibility(View.GONE);
                canleLL.setVisibility(View.VISIBLE);
                waitSendLL.setVisibility(View.GONE);
            }
            break;
        }
    }

    private void startTimmer() {
        // a reload must not leave an older countdown running
        if (timer != null)
            timer.cancel();
        // Seconds are turned into milliseconds for the total, with one tick each second. The tick
        // converts back by integer division, so 89500 ms left shows 00:01:29.
        timer = new CountDownTimer(Long.parseLong(info.getPayEndTime()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("支付剩余时间：" + secondToTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the time runs out the order is cancelled, and that call's success reloads
                // the screen.
                cancelOrder();
            }
        };
        timer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads on every return to the screen, for example back from the pay screen, so the
        // panels follow the server's current status.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the view injector; the view fields are null until this line.
        ButterKnife.inject(this);


    }

    /**
     * Reached through the listeners the injector attached. The annotation's id list and the switch
     * below cover the same seven views.
     */
    @OnClick({R.id.pay, R.id.copy, R.id.cancel, R.id.homeButtonRefresh, R.id.checkText, R.id.sureGetShop, R.id.backShop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay: {
                // The order id goes out under the key "OrderID" together with orderType "1"; the
                // pay screen reads these keys.
                Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                intent.putExtra("OrderID", info.getOrderId());
                intent.putExtra("orderType", "1");
                startActivity(intent);
            }
            break;
            case R.id.copy: {
                // Copy is ignored until an order has loaded.
                if (info == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", info.getOrderSn()));
                ToastUtil.showToast(getApplicationContext(), "复制成功");
            }
            break;
            case R.id.cancel:
                cancelOrder();
                break;
            case R.id.homeButtonRefresh:
                // Retries the load only when the network check passes; otherwise the click does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext()))
                    initData();
                break;
            case R.id.checkText:
                checkKD();
                break;
            case R.id.sureGetShop:
                sureGetShop();
                break;
            case R.id.backShop:
                // Return goods needs at least one item in the loaded order.
                if (info.getGoods() == null || info.getGoods().size() <= 0) {
                    ToastUtil.showToast(getApplicationContext(), "商品列表为空");

                    return;
                }
                showPop();
                break;

        }
    }

    /**
     * Builds a bottom popup that lists the order's goods so the user can pick which to return.
     * Items whose isRefund is "1" or "2" cannot be toggled. The sure button collects the selected
     * goods ids and hands them to goodsOrderApplyForm.
     */
    private void showPop() {
        View view = View.inflate(getApplicationContext(), R.layout.pop18, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView canle = (TextView) view.findViewById(R.id.canle);
        TextView sure = (TextView) view.findViewById(R.id.sure);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);  //设置为垂直布局,这也是默认的
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        BackShopAdapter shopsOrderAdapter = new BackShopAdapter(this, null);
        recyclerview.setAdapter(shopsOrderAdapter);
        shopsOrderAdapter.appendAll(info.getGoods());
        shopsOrderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List mListData, int position) {
                GoodsBean mBean = (GoodsBean) mListData.get(position);
                // Goods already marked "1" or "2" ignore taps, so their select flag keeps whatever
                // value it had.
                if (TextUtils.equals("1", mBean.getIsRefund()) || TextUtils.equals("2", mBean.getIsRefund())) {

                } else {
                    // The flag is set on the GoodsBean itself, and the sure handler reads it back
                    // through info.getGoods().
                    mBean.setSelect(!mBean.isSelect());
                    shopsOrderAdapter.notifyDataSetChanged();
                }

            }
        });


        // Assigned to the field rather than a local so that a successful return request can close
        // it.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // A background drawable, together with outside touch and focus, lets a tap outside or the
        // back key dismiss the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to 25% while the popup is open; the dismiss listener
        // restores full opacity however the popup closes.
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the goodsId of each selected item. If nothing is selected, a toast is
                // shown and no request is sent.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < info.getGoods().size(); i++) {
                    if (info.getGoods().get(i).isSelect()) {
                        list.add(info.getGoods().get(i).getGoodsId());
                    }
                }

                if (list.size() > 0) {
                    goodsOrderApplyForm(list);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请选择退货商品");
                }
            }
        });
    }

    /**
     * Shows the tracking steps in a bottom popup, headed by the carrier name and waybill number
     * from info. The popup is held in a local variable, so the return popup field is left alone.
     */
    private void showPop(List<KDInfo> kdInfos) {
        View view = View.inflate(getApplicationContext(), R.layout.pop17, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView kdName = (TextView) view.findViewById(R.id.kdName);
        TextView ydNum = (TextView) view.findViewById(R.id.ydNum);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);  //设置为垂直布局,这也是默认的
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        LogisticalAdapter shopsOrderAdapter = new LogisticalAdapter(this, null);
        recyclerview.setAdapter(shopsOrderAdapter);
        shopsOrderAdapter.appendAll(kdInfos);

        kdName.setText(info.getShipping());
        ydNum.setText("运单号：" + info.getShippingSn());

        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just one view, which is how the
        // popup backdrop is dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void goodsOrderApplyForm(List<String> list) {
        Tools.showDialog(this);
        // The selected ids are sent as one JSON array string, for example ["12","15"].
        NetUtils.getInstance().goodsOrderApplyForm(info.getOrderId(), JSON.toJSON(list).toString(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String result, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // This local shadows the info field inside this callback only.
                BackShopInfo info = (BackShopInfo) resultModel.getModel();

                if (info != null) {
                    info.getExtendArr();
                    Intent intent = new Intent(OrderShopDetActivity.this, BackShopSureActivity.class);
                    // The whole response is passed on to the return confirmation screen as a
                    // single extra.
                    intent.putExtra("BackShopInfo", info);
                    startActivity(intent);
                    // The return popup closes only after a successful response with a model; on
                    // failure it stays open for another try.
                    popWindow.dismiss();
                }
            }

            @Override
            public void onFail(String url, String result, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }

                if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");

                    // 更新用户的设备号别名
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBuss eventBuss = new EventBuss(EventBuss.LOGIN_OUT);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, BackShopInfo.class);
    }

    private void cancelOrder() {
        Tools.showDialog(this);
        // Success reloads the order through initData, so the title and panels follow whatever
        // status the server now reports.
        NetUtils.getInstance().getGoodsOrderCancel(info.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String result, ResultModel resultModel) {
                initData();
            }

            @Override
            public void onFail(String url, String result, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }

                if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");

                    // 更新用户的设备号别名
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBuss eventBuss = new EventBuss(EventBuss.LOGIN_OUT);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void sureGetShop() {
        Tools.showDialog(this);
        // Same flow as cancelOrder, but it confirms receipt. Success reloads the order.
        NetUtils.getInstance().getGoodsOrderConfirm(info.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String result, ResultModel resultModel) {
                initData();
            }

            @Override
            public void onFail(String url, String result, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }

                if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");

                    // 更新用户的设备号别名
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBuss eventBuss = new EventBuss(EventBuss.LOGIN_OUT);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Shared between initImmersionBar, which creates it, and initData, which fills it.
     */
    private ShopsOverAdapter shopsOrderAdapter;

    private void checkKD() {
        // Tracking needs a non-empty shipping code; without one, a toast is shown and nothing is
        // requested.
        if (info.getShippingCode() != null && !TextUtils.isEmpty(info.getShippingCode())) {
            NetUtils.getInstance().getKDDetail(info.getShippingCode(), info.getShippingSn(), DateUtil.getCurrentTime(), new NetCallBack() {
                @Override
                public void onSuccess(String url, String result, ResultModel resultModel) {
                    // An empty or null tracking list opens no popup and shows no message.
                    List<KDInfo> infos = resultModel.getModelList();
                    if (infos != null && infos.size() > 0)
                        showPop(infos);
                }

                @Override
                public void onFail(String url, String result, String error) {
                    // No wait dialog is shown for this request, so the failure path has none to
                    // dismiss.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(getApplicationContext(), error);
                    }

                    if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");

                        // 更新用户的设备号别名
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBuss eventBuss = new EventBuss(EventBuss.LOGIN_OUT);
                        EventBus.getDefault().post(eventBuss);
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                }
            }, KDInfo.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "订单编号不存在");
        }
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by repeated division and
     * remainder. For example, 90061 gives 1 day, remainder 3661, which gives 1 hour, remainder 61,
     * which gives 1 minute and 1 second, so the result is "1:01:01:01".
     */
    public String secondToTime(long time) {
        long day = time / (24 * 60 * 60);
        time = time % (24 * 60 * 60);
        long hour = time / (60 * 60);
        time = time % (60 * 60);
        long minute = time / 60;
        long second = time % 60;
        String hourStr = "" + hour;
        String minuteStr = "" + minute;
        String secondStr = "" + second;
        // single digits get a leading zero; the day part is shown only when present
        String timeStr = (hourStr.length() == 1 ? "0" + hourStr : hourStr) + ":"
                + (minuteStr.length() == 1 ? "0" + minuteStr : minuteStr) + ":"
                + (secondStr.length() == 1 ? "0" + secondStr : secondStr);
        if (day > 0) {
            return day + ":" + timeStr;
        }
        return timeStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its finish callback cannot cancel the order after the screen is
        // gone.
        if (timer != null)
            timer.cancel();
    }
}
