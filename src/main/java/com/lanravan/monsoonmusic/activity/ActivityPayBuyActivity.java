/*
 * Shows an order awaiting payment, lets the user choose a payment method, and starts the payment.
 * initData reads the order id and type from the launching intent, loads the order from the server,
 * fills in the fee and order number, and starts a countdown that closes the screen when it runs
 * out. Confirming sends the chosen method to the server and passes the returned parameters to the
 * Alipay or WeChat helper. A RED_DOT_PAY event on EventBus closes this screen and opens a success
 * screen chosen by order type. Server codes 2, 4 and 5 log the user out in both requests.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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
import com.lanravan.monsoonmusic.alipay.AliPayUtil;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.PayInfo;
import com.lanravan.monsoonmusic.bean.PayResultInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.wxpay.WXPayHelper;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ActivityPayBuyActivity extends BaseActivity {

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
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.orderNum)
    TextView orderNum;
    @InjectView(R.id.pay_re)
    RelativeLayout payRe;
    @InjectView(R.id.priceBottem)
    TextView priceBottem;
    @InjectView(R.id.wxImage)
    ImageView wxImage;
    @InjectView(R.id.payWX)
    RelativeLayout payWX;
    @InjectView(R.id.alImage)
    ImageView alImage;
    @InjectView(R.id.payAL)
    RelativeLayout payAL;

    /**
     * Set by initData's success callback and read later by startTimmer and payMoney for the end
     * time and fee.
     */
    private PayResultInfo info;
    private String orderID;
    private String orderType;
    /**
     * 1 takes the WeChat helper path and 2 the Alipay path; it starts at 1, so confirming without
     * tapping a method pays through WeChat.
     */
    private int payment = 1;
    /**
     * Kept so onDestroy can cancel the countdown; it stays null if the order never loaded.
     */
    private CountDownTimer timer;

    @Override
    public int getRootViewId() {
        return R.layout.activity_buy_pay_activity;
    }

    @Override
    public void setViews() {
        // This registration is paired with the unregister in onDestroy and is what lets
        // onDataSynEvent receive the payment event.
        EventBus.getDefault().register(this);
        setTitleTv("支付订单");
    }

    /**
     * Delivered on the main thread, so finish and startActivity run on the UI thread; priority 100
     * puts this subscriber ahead of lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss messageEvent) {
        Log.e("去支付页面", "更新了+"+EventBuss.RED_DOT_PAY);
        switch (messageEvent.getState()) {
            case EventBuss.RED_DOT_PAY:
                finish();
                // orderType must be a numeric string here; 2 opens ActivityPaySuccessActivity and
                // any other number opens PaySuccessActivity.
                if (Integer.parseInt(orderType)==2){
                    startActivity(new Intent(getApplicationContext(),ActivityPaySuccessActivity.class));
                }else {
                    startActivity(new Intent(getApplicationContext(),PaySuccessActivity.class));
                }
                break;
        }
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
    }

    /**
     * 请求待支付订单信息并开始支付倒计时
     */
    @Override
    public void initData() {
        // The intent must carry "OrderID" and "orderType"; both go to the server unchanged, and
        // orderID also decides whether payMoney proceeds.
        orderID = getIntent().getStringExtra("OrderID");
        orderType = getIntent().getStringExtra("orderType");
        // The wait dialog shown here is dismissed in both the success and failure callbacks.
        Tools.showDialog(this);
        NetUtils.getInstance().getPayOrder(orderID, orderType, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                info = (PayResultInfo) resultModel.getModel();
                // Views are filled and the countdown started only when a model came back;
                // otherwise the screen keeps its layout defaults.
                if (info != null) {
                    priceBottem.setText("确认支付 ￥"+info.getPayFee());
                    orderNum.setText("订单编号："+info.getOrderSn());
                    price.setText("￥"+info.getPayFee());
                    // getPayEndTime is treated as seconds remaining rather than a clock time: here
                    // it goes straight to secondToTime, and the timer multiplies it by 1000. For
                    // example, 3725 shows "01:02:05".
                    time.setText("支付剩余时间："+secondToTime(Long.parseLong(info.getPayEndTime())));
                    startTimmer();
                }
            }

            @Override
            public void onFail(String code, String msg, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // Codes 2, 4 and 5 are handled as a lost login: two saved flags are deleted, the
                // push alias is cleared, the stored user is removed, LOGIN_OUT is posted, and the
                // login screen is opened.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, PayResultInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
    /**
     * Splits a second count by 86400, 3600 and 60 into days, hours, minutes and seconds, and pads
     * hours, minutes and seconds to two digits. For example, 90061 gives 1 day with 3661 left,
     * then 1 hour with 61 left, giving "1:01:01:01", and 59 gives "00:00:59".
     */
    public String secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        String h = hours + "";
        String m = minutes + "";
        String se = second + "";
        // The days part is added only when at least one full day remains and is not zero-padded.
        if (days > 0) {            //大于零天显示天
            return days + ":"+ (h.length() == 1 ? "0" + h : h)  + ":" + (m.length() == 1 ? "0" + m : m) + ":" + (se.length() == 1 ? "0" + se : se);
        }
        return (h.length() == 1 ? "0" + h : h)  + ":" + (m.length() == 1 ? "0" + m : m) + ":" + (se.length() == 1 ? "0" + se : se);
    }

    private void startTimmer() {
        // Runs for payEndTime×1000 ms with a tick every 1000 ms; each tick truncates to whole
        // seconds, so 4999 ms left shows "00:00:04".
        timer = new CountDownTimer(Long.parseLong(info.getPayEndTime())*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                time.setText("支付剩余时间："+secondToTime(millisUntilFinished/1000));
            }
            public void onFinish() {
                // When the payment window runs out, the screen closes without any further request.
                finish();
            }
        };
        timer.start();
    }

    /**
     * The same three ids are wired both by this annotation and by the listeners in inject.
     */
    @OnClick({R.id.payWX, R.id.payAL, R.id.pay_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payWX:
                wxImage.setImageResource(R.mipmap.pay_select);
                alImage.setImageResource(R.mipmap.pay_noselect);
                // Only the icons and this field change; nothing is sent until the pay row is
                // tapped.
                payment = 1;
                break;
            case R.id.payAL:
                wxImage.setImageResource(R.mipmap.pay_noselect);
                alImage.setImageResource(R.mipmap.pay_select);
                payment = 2;
                break;
            case R.id.pay_re://确认支付
                payMoney();
                break;
        }
    }
    private void payMoney() {
        // With no order id, nothing is sent and only a toast is shown.
        if(orderID == null || TextUtils.isEmpty(orderID)) {
            ToastUtil.showToast(getApplicationContext(), "暂无商品结算");
            return;
        }
        // Sends the order id, the fee from the loaded order, the order type and the payment method
        // as a string, and parses the reply as PayInfo.
        NetUtils.getInstance().pay(orderID, info.getPayFee(), orderType, payment+"", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {//请求成功之后把支付结算参数传过来
                PayInfo payInfo = (PayInfo) resultModel.getModel();
                if (payInfo != null) {
                    // payment is read when the reply arrives, not when the request was sent.
                    if (payment == 2) {//1代表微信支付  2代表支付宝支付
                        AliPayUtil aliPayUtil = new AliPayUtil(ActivityPayBuyActivity.this);
                        // Alipay receives the order info string and the trade number from the
                        // reply.
                        aliPayUtil.payV2(payInfo.getOrderInfo(),payInfo.getOut_trade_no());
                    } else {
                        // WeChat receives the whole PayInfo object.
                        WXPayHelper wxPayHelper = WXPayHelper.getInstance(ActivityPayBuyActivity.this, null);
                        wxPayHelper.directPay(payInfo);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // Same logout handling as in initData's failure callback.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, PayInfo.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the text and call finish after
        // destruction.
        if(timer != null) {
            timer.cancel();
        }
        // Unregisters what setViews registered, so EventBus no longer delivers events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs for each activity.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
