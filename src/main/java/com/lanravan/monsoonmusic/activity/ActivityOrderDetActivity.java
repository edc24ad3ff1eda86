/*
 * Shows the details of one activity order, fetched by an order id passed in the Intent, and lets
 * the user pay, cancel, copy the order number or retry. Each onResume calls initData, which
 * requests the order. On success the result is stored in info and drawn by initViewData; on
 * failure an error panel is shown and certain result tags sign the user out. initViewData switches
 * panels by order status and, for an unpaid order, starts a countdown whose end cancels the order.
 * info is shared by the click handlers, the timer and cancelOrder.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.ActivityOrderDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动订单详情
 */

public class ActivityOrderDetActivity extends BaseActivity {

    @InjectView(R.id.ll)
    LinearLayout ll;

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


    @InjectView(R.id.noPayLL)
    LinearLayout noPayLL;
    @InjectView(R.id.firstImage)
    SimpleDraweeView firstImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.notyfyLL)
    LinearLayout notyfyLL;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.orderNum)
    TextView orderNum;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.paySort)
    TextView paySort;
    @InjectView(R.id.payTime)
    TextView payTime;
    @InjectView(R.id.yhMoney)
    TextView yhMoney;
    @InjectView(R.id.yhMoneyRe)
    RelativeLayout yhMoneyRe;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.payLL)
    LinearLayout payLL;


    @InjectView(R.id.syTime)
    TextView syTime;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.canle)
    TextView canle;
    @InjectView(R.id.pay)
    TextView pay;
    @InjectView(R.id.canleLL)
    LinearLayout canleLL;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.copy)
    TextView copy;
    /**
     * Only one countdown is kept. initViewData and startTimmer cancel the previous timer first, so
     * repeated reloads do not stack timers.
     */
    private CountDownTimer timer;

    /**
     * The most recent order response. It is overwritten by every successful response, even a null
     * model, and left as it was when a load fails.
     */
    private ActivityOrderDetInfo info;

    @Override
    public int getRootViewId() {
        return R.layout.activity_order_det;
    }

    @Override
    public void setViews() {
        // Puts the error panel into a blank state before any load. onFail later fills in the image
        // and the message; nothing in this class makes the retry button visible again.
        setTitleTv("订单详情");
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons at 0.2, not full screen, with content fitted inside the
        // system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2F).fullScreen(false).fitsSystemWindows(true).init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the payment screen shows the order's
        // current status.
        initData();
        MobclickAgent.onResume(this);


    }

    @Override
    public void initData() {
        String orderId = getIntent().getStringExtra("orderId");


        // A missing or empty id shows a toast and closes the screen without sending any request.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast(getApplication(), "订单不存在");
            finish();
            return;
        }
        Tools.showDialog(this);

        // The class token at the end lets the callback's model be cast to ActivityOrderDetInfo.
        // The current time is sent along with the order id.
        NetUtils.getInstance().getActivityOrderDet(orderId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String tag, String tag_result, ResultModel model) {
                Tools.dismissWaitDialog();
                info = (ActivityOrderDetInfo) model.getModel();
                if (info != null) {
                    // Hides the error panel that an earlier failure may have shown.
                    locatedRe.setVisibility(View.GONE);
                    initViewData(info);
                }
            }

            @Override
            public void onFail(String tag, String tag_result, String message) {
                Tools.dismissWaitDialog();
                // Fills the error panel with the failure image and the server's message, even when
                // that message is empty.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_canle);
                homeTextRefresh.setText(message);
                locatedRe.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getApplicationContext(), message);
                }
                // For result tags 2, 4 and 5 the session is dropped. Two stored flags and the push
                // alias are cleared, the user is set to null and LOGIN_OUT is posted. Then this
                // screen closes and the login screen opens.
                if (TextUtils.equals("2", tag) || TextUtils.equals("4", tag) || TextUtils.equals("5", tag)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //清空用户数据
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                } else if (TextUtils.equals("404", tag)) {
                    // Tag 404 passes the error panel to CheckNetwork.setNoIntnetLayout.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, ActivityOrderDetInfo.class);
    }

    /**
     * Fills every view from info. It requires ext and activity to be non-null, and payEndTime and
     * orderStatus to be numeric strings.
     */
    private void initViewData(ActivityOrderDetInfo info) {
        ActivityOrderDetInfo.ExtBean ext = info.getExt();
        text1.setText(ext.getExt1());
        text2.setText(ext.getExt2());
        text3.setText(ext.getExt3());
        firstImage.setImageURI(info.getActivity().getActivityThumb());
        location.setText(info.getActivity().getAddressName());
        phone.setText(info.getMobile());
        name.setText(info.getContact());
        title.setText(info.getActivity().getActivityName());
        price.setText("￥" + info.getPayFee());
        // payEndTime is read as remaining seconds; for example, 3725 shows 01:02:05. The countdown
        // below then refreshes this text every second.
        syTime.setText("支付剩余时间：" + secondToTime(Long.parseLong(info.getPayEndTime())));
        time.setText(info.getActivity().getStartTime() + "-" + info.getActivity().getEndTime());
        money.setText("￥" + info.getPayFee());
        num.setText(info.getPeople());
        // A bonus of exactly "0" shows as -￥0.00; any other value is printed as given after -￥.
        yhMoney.setText(TextUtils.equals(info.getBonus(), "0") ? "-￥0.00" : "-￥" + info.getBonus());

        orderNum.setText(info.getOrderSn());
        // An empty pay name shows the free label instead.
        paySort.setText(TextUtils.isEmpty(info.getPayName()) ? "免费" : info.getPayName());
        payTime.setText(info.getPayTime());


        // Only statuses 0, 1 and 2 switch panels. Any other value leaves visibility as it was
        // before. A countdown runs only while the order is unpaid.
        if (timer != null) {
            timer.cancel();
        }
        switch (Integer.parseInt(info.getOrderStatus())) {
            case 0://待支付
                canleLL.setVisibility(View.GONE);
                noPayLL.setVisibility(View.VISIBLE);
                notyfyLL.setVisibility(View.GONE);
                payLL.setVisibility(View.GONE);
                // A negative remaining time skips the countdown, so syTime keeps the value set
                // above.
                int time = Integer.parseInt(info.getPayEndTime());
                if (time >= 0) {
                    startTimmer();
                }
                break;
            case 1://已支付
                noPayLL.setVisibility(View.GONE);
                notyfyLL.setVisibility(View.VISIBLE);
                payLL.setVisibility(View.VISIBLE);
                canleLL.setVisibility(View.GONE);
                break;
            case 2://已取消
                payLL.setVisibility(View.GONE);
                canleLL.setVisibility(View.VISIBLE);
                notyfyLL.setVisibility(View.GONE);
                noPayLL.setVisibility(View.GONE);
                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through the generated injector. The
        // views therefore exist before onResume triggers initData and its callbacks touch them.
        ButterKnife.inject(this);

    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.canle, R.id.pay, R.id.copy, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.canle:
                cancelOrder();
                break;
            case R.id.pay:
                // Sends the last loaded order's id and an order type of "2" to the payment screen.
                Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                intent.putExtra("OrderID", info.getOrderId());
                intent.putExtra("orderType", "2");
                startActivity(intent);
                break;
            case R.id.copy:
                // There is nothing to copy before a successful load.
                if (info == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", info.getOrderSn()));
                ToastUtil.showToast(getApplicationContext(), "复制成功");
                break;
            case R.id.homeButtonRefresh:
                // Retries only when CheckNetwork reports a connection; otherwise the click does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
        }
    }

    /**
     * Asks the server to cancel the current order. It is called by the cancel button and when the
     * payment countdown ends, and it relies on info already being loaded.
     */
    private void cancelOrder() {
        Tools.showDialog(this);
        NetUtils.getInstance().activityOrderCancel(info.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String tag, String tag_result, ResultModel model) {
                // Success reloads the order so the panels switch to the cancelled state. The wait
                // dialog is left to initData's callbacks to dismiss.
                initData();
            }

            @Override
            public void onFail(String tag, String tag_result, String message) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getApplicationContext(), message);
                }
                // Same sign-out handling as initData for tags 2, 4 and 5. Any other failure only
                // shows the message.
                if (TextUtils.equals("2", tag) || TextUtils.equals("4", tag) || TextUtils.equals("5", tag)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //清空用户数据
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Formats a count of seconds as HH:MM:SS, adding an unpadded day count in front when there is
     * at least one full day. Example: 90061 gives 1 day with 3661 left, then 1 hour with 61 left,
     * then 1 minute and 1 second, so the result is 1:01:01:01.
     */
    public String secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        String hours1 = hours + "";
        String minutes1 = minutes + "";
        String second1 = second + "";
        // Single-digit parts get one leading zero. After the day split, hours never exceed 23, so
        // two digits are enough.
        if (days > 0) {
            return days + ":" + (hours1.length() == 1 ? "0" + hours1 : hours1) + ":" + (minutes1.length() == 1 ? "0" + minutes1 : minutes1) + ":"
                    + (second1.length() == 1 ? "0" + second1 : second1);
        } else {
            return (hours1.length() == 1 ? "0" + hours1 : hours1) + ":" + (minutes1.length() == 1 ? "0" + minutes1 : minutes1) + ":"
                    + (second1.length() == 1 ? "0" + second1 : second1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks and the expiry cancel from running after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

    private void startTimmer() {
        if (timer != null) {
            timer.cancel();
        }
        // payEndTime seconds are converted to milliseconds, with one tick per second. For example,
        // 125 runs for 125000 ms, and the ticks count down from about 00:02:05.
        timer = new CountDownTimer(Long.parseLong(info.getPayEndTime()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second left in millisUntilFinished.
                syTime.setText("支付剩余时间：" + secondToTime(millisUntilFinished / 1000));
            }

            // When time runs out the order is cancelled; cancelOrder's success then reloads it.
            @Override
            public void onFinish() {
                //过期
                cancelOrder();

            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }
}
