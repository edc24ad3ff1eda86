/*
 * Shows one course order, whose id comes from the "orderId" intent extra. Each onResume calls
 * initData, which fetches the order through NetUtils. On success, initViewData fills the views and
 * shows one panel for the status unpaid, paid or cancelled. On failure, an error layout appears,
 * and for codes 2, 4 and 5 the user is logged out and LoginActivity is opened. While the order is
 * unpaid, a CountDownTimer counts down payEndTime seconds and calls cancelOrder at zero, and
 * cancelOrder's success reloads the order. A mini player bar, restored from the saved "showPlayer"
 * bean and kept in step by EventBus events, lets the user toggle or close playback.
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
import com.lanravan.monsoonmusic.bean.ProjectOrderDetInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ProjectOrderDetActivity extends BaseActivity {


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
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.syTime)
    TextView syTime;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.canle)
    TextView canle;
    @InjectView(R.id.pay)
    TextView pay;
    @InjectView(R.id.noPayLL)
    LinearLayout noPayLL;
    @InjectView(R.id.canleLL)
    LinearLayout canleLL;
    @InjectView(R.id.firstImage)
    SimpleDraweeView firstImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.people)
    TextView people;
    @InjectView(R.id.orderNum)
    TextView orderNum;
    @InjectView(R.id.copy)
    TextView copy;
    @InjectView(R.id.paySort)
    TextView paySort;
    @InjectView(R.id.payTime)
    TextView payTime;
    @InjectView(R.id.payLL)
    LinearLayout payLL;
    @InjectView(R.id.projectMoney)
    TextView projectMoney;
    @InjectView(R.id.yhMoney)
    TextView yhMoney;
    @InjectView(R.id.yhMoneyRe)
    RelativeLayout yhMoneyRe;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.player_image)
    SimpleDraweeView playerImage;
    @InjectView(R.id.player_title)
    TextView playerTitle;
    @InjectView(R.id.play)
    ImageView play;
    @InjectView(R.id.colse)
    TextView colse;
    @InjectView(R.id.music_re)
    RelativeLayout musicRe;
    /**
     * Read again from the intent on every initData call rather than cached once.
     */
    private String orderId;
    /**
     * The most recently loaded order. It stays null until the first successful fetch and is read
     * later by the click handlers and cancelOrder.
     */
    private ProjectOrderDetInfo info;
    /**
     * At most one countdown is kept. Every path that creates or reloads the countdown cancels the
     * old one first, and onDestroy cancels it too.
     */
    private CountDownTimer timer;

    /**
     * Pairs with the MobclickAgent.onResume call in onResume so the analytics session brackets the
     * time the screen is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.project_order_det;
    }

    /**
     * Registers for EventBus here, and onDestroy unregisters. The error layout starts blank: no
     * text, no image, and an invisible retry button.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setTitleTv("订单详情");
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses a white status bar with dark icons at 0.2 alpha, and the content fits below the
        // system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true,0.2f).fullScreen(false).fitsSystemWindows(true).init();
    }

    /**
     * Delivered on the main thread, so it can change the play icon directly. Priority 100 orders
     * it ahead of lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBusCars) {
        if (eventBusCars.getState() == EventBuss.STOP) {
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (eventBusCars.getState() == EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (eventBusCars.getState() == EventBuss.TOSTART) {
            // A TOSTART event is turned into a STOPORSTART toggle request. The icon changes only
            // when a later STOP or START event arrives. TOPSE is received but does nothing.
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (eventBusCars.getState() == EventBuss.TOPSE) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloading on every resume refreshes the order status, for example after returning from
        // the payment screen.
        initData();
        // A null bean means no track is saved, and in that case the player bar is hidden.
        VideoDetInfo detInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (detInfo != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(detInfo.getChildThumb());
            playerTitle.setText(detInfo.getChildName());
            // A playState of 1 shows the xuan_play icon, and any other value shows xuan_stop.
            play.setBackgroundResource(detInfo.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        } else {
            musicRe.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // A missing or empty extra ends the screen with a toast. The return is needed because
        // finish does not stop the rest of this method.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast(getApplication(), "订单不存在");
            finish();
            return;
        }
        Tools.showDialog(this);
        // The current time is sent along with the order id, and the response model is parsed as
        // ProjectOrderDetInfo.
        NetUtils.getInstance().getProjectOrderDet(orderId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                Tools.dismissWaitDialog();
                info = (ProjectOrderDetInfo) result.getModel();
                // When the model is null, the views keep whatever they showed before. A real order
                // hides the error layout.
                if (info != null) {
                    locatedRe.setVisibility(View.GONE);
                    initViewData(info);

                }
            }

            @Override
            public void onFail(String code, String errorMsg, String server) {
                Tools.dismissWaitDialog();
                // The error layout shows the order_canle image and the server message, even when
                // that message is empty.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.order_canle);
                homeTextRefresh.setText(server);
                locatedRe.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(server)) {
                    ToastUtil.showToast(getApplicationContext(), server);
                }
                // Codes 2, 4 and 5 clear the saved player and popup flags, blank the push alias,
                // drop the saved user, broadcast LOGIN_OUT, and switch to the login screen.
                if (TextUtils.equals("2",code) || TextUtils.equals("4",code) || TextUtils.equals("5",code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("404",code)) {
                    // Code 404 swaps the error layout for the no-network view.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        },ProjectOrderDetInfo.class);

    }

    private void initViewData(ProjectOrderDetInfo info) {
        firstImage.setImageURI(info.getCourse().getCourseThumb());
        title.setText(info.getCourse().getCourseName());
        price.setText("￥"+info.getPayFee());
        projectMoney.setText("￥"+info.getCourse().getCoursePrice());
        // Sets the countdown text before any tick arrives. For example, a payEndTime of "3725"
        // shows "支付剩余时间：01:02:05".
        syTime.setText("支付剩余时间："+secondToTime(Long.parseLong(info.getPayEndTime())));
        money.setText("￥"+info.getPayFee());
        content.setText(info.getCourse().getCourseNumber() +"课时 | " +info.getCourse().getTeacherName());
        people.setText(info.getCourse().getCourseSales()+"人");
        // A bonus of exactly "0" shows "-￥0.00". Any other value is shown as-is, so "5" becomes
        // "-￥5".
        yhMoney.setText(TextUtils.equals(info.getBonus(),"0") ? "-￥0.00":"-￥"+info.getBonus());
        orderNum.setText(info.getOrderSn());
        // An empty payment name is shown as "免费".
        paySort.setText(TextUtils.isEmpty(info.getPayName()) ? "免费":info.getPayName());
        payTime.setText(info.getPayTime());
        // Statuses 0, 1 and 2 each show exactly one of noPayLL, payLL and canleLL. Any other
        // status leaves the panels as they were. A countdown runs only while the order is unpaid.
        if (timer != null) timer.cancel();
        switch (Integer.parseInt(info.getOrderStatus())){
            case 0:
                canleLL.setVisibility(View.GONE);
                noPayLL.setVisibility(View.VISIBLE);
                payLL.setVisibility(View.GONE);
                // A value of "0" still starts the timer. CountDownTimer then finishes at once, so
                // cancelOrder runs right away.
                if (Integer.parseInt(info.getPayEndTime()) >= 0){
                    startTimmer();
                }
                break;
            case 1:
                noPayLL.setVisibility(View.GONE);
                payLL.setVisibility(View.VISIBLE);
                canleLL.setVisibility(View.GONE);
                break;
            case 2:
                payLL.setVisibility(View.GONE);
                canleLL.setVisibility(View.VISIBLE);
                noPayLL.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields. Until this runs, every view field is null.
        ButterKnife.inject(this);
    }


    /**
     * One handler serves all six clickable ids. The injector also routes clicks from these same
     * views to it.
     */
    @OnClick({R.id.canle, R.id.pay, R.id.copy, R.id.homeButtonRefresh,R.id.play,R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.canle://取消
                cancelOrder();
                break;
            case R.id.pay://付款
                // Opens the payment screen with the order id from the loaded order and an
                // orderType of "0".
                Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                intent.putExtra("OrderID", info.getOrderId());
                intent.putExtra("orderType", "0");
                startActivity(intent);
                break;
            case R.id.copy://复制
                // Nothing is copied before an order has loaded.
                if (info == null) {
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", info.getOrderSn()));
                ToastUtil.showToast(getApplicationContext(), "复制成功");
                break;
            case R.id.homeButtonRefresh:
                // Retries only while the network is available. Otherwise the click does nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
            case R.id.play:
                // Asks the player to toggle. The icon updates when the resulting START or STOP
                // event reaches onDataSynEvent.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // Deleting the saved bean keeps the bar hidden on the next onResume, and posting
                // STOP halts playback.
                SpUtil.delete(getApplicationContext(),"showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by the cancel button and by the countdown's onFinish. It needs info to be loaded,
     * because it reads the order id from it.
     */
    private void cancelOrder() {
        Tools.showDialog(this);
        NetUtils.getInstance().projectOrderCancel(info.getOrderId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                // On success, the order is reloaded instead of changed locally. The reload shows
                // its own wait dialog and dismisses it when its request returns.
                initData();
            }

            @Override
            public void onFail(String code, String errorMsg, String server) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(server)) {
                    ToastUtil.showToast(getApplicationContext(), server);
                }
                // Applies the same logout handling as initData, but there is no 404 branch, so the
                // error layout is left unchanged.
                if (TextUtils.equals("2",code) || TextUtils.equals("4",code) || TextUtils.equals("5",code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        },String.class);
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds, and zero-pads each part
     * except days. For example, 90061 gives 1 day, then 3661 gives 1 hour, then 61 gives 1 minute
     * and 1 second, so the result is "1:01:01:01". Below one day the days part is dropped, so 3725
     * gives "01:02:05".
     */
    public  String secondToTime(long second) {//秒数计算
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数

        String sHours = hours + "";
        String sMinutes = minutes + "";
        String sSeconds = second + "";
        if (days > 0) {
            return days + ":" + (sHours.length()==1 ? "0"+sHours : sHours) + ":" + (sMinutes.length()==1 ? "0"+sMinutes : sMinutes) + ":" + (sSeconds.length()==1 ? "0"+sSeconds : sSeconds);
        } else {
            return (sHours.length()==1 ? "0"+sHours : sHours) + ":" + (sMinutes.length()==1 ? "0"+sMinutes : sMinutes) + ":" + (sSeconds.length()==1 ? "0"+sSeconds : sSeconds);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from calling cancelOrder after the screen is
        // destroyed. The unregister call matches the register call in setViews.
        if (timer != null) timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    private void startTimmer(){
        if (timer != null) timer.cancel();
        // payEndTime holds seconds, so it is scaled to milliseconds, and the timer ticks once per
        // second.
        timer = new CountDownTimer(Long.parseLong(info.getPayEndTime())*1000,1000) {
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds. For example, 59999 becomes 59 seconds
                // and shows "00:00:59".
                syTime.setText("支付剩余时间："+secondToTime(l/1000));
            }

            @Override
            public void onFinish() {
                // When the payment window runs out, the order is cancelled on the server, and the
                // success path reloads it.
                cancelOrder();
            }
        };
        timer.start();
    }




}
