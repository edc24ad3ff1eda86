/*
 * Shows a sign-up screen for one activity, lets the user pick a quantity and at most one coupon,
 * and submits an order. initData reads the activity id from the intent and fetches an
 * ActivityCheckInfo; on success initViewData fills the views and computes the first total. The
 * click handler changes the quantity, opens the coupon popup or submits, and each change reruns
 * caculeMoney, which writes finalPrice and finalPriceNoCard for createActivityOrder to send. A
 * successful order leads to either a payment screen or a success screen, and this screen closes.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lanravan.monsoonmusic.adapter.CardAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityCheckInfo;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class ActivityBuyActivity extends BaseActivity {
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
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.firstImage)
    SimpleDraweeView firstImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.jian)
    ImageView jian;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.jia)
    ImageView jia;
    @InjectView(R.id.cardMoney)
    TextView cardMoney;
    @InjectView(R.id.card_re)
    RelativeLayout cardRe;
    @InjectView(R.id.allMoney)
    TextView allMoney;
    @InjectView(R.id.buy_re)
    RelativeLayout buyRe;
    @InjectView(R.id.noCardText)
    TextView noCardText;
    /**
     * Read from the intent extra "activityId" and sent with both the check request and the order
     * request.
     */
    private String activityId;
    /**
     * Stays null until the check request returns a model; the quantity and coupon handlers do
     * nothing while it is null.
     */
    private ActivityCheckInfo info;
    /**
     * Null means no coupon is chosen, and the order then sends an empty bonus id; choosing another
     * coupon replaces it, so at most one is used.
     */
    private CardInfo currentCard;
    private PopupWindow popWindow;
    /**
     * Written only by caculeMoney and read by createActivityOrder, so they stay 0 until the first
     * total has been computed.
     */
    private double   finalPrice = 0;
    private double   finalPriceNoCard = 0;
    /**
     * Ticket count, kept between 1 and 999 by the minus and plus buttons.
     */
    private int   numActivity = 1;
    @Override
    public int getRootViewId() {
        return R.layout.activity_buy_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("报名活动");
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons at 0.2 alpha, not full screen, and the content fitted
        // below the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true,0.2f).fullScreen(false).fitsSystemWindows(true).init();
    }
    @Override
    public void initData() {
        activityId = getIntent().getStringExtra("activityId");
        // Without an id no request is made and only a toast is shown, so info stays null and the
        // page is never filled.
        if(activityId!=null&&!TextUtils.isEmpty(activityId)) {
            Tools.showDialog(this);
            // Sends the id with the current time; the response model is parsed as
            // ActivityCheckInfo.
            NetUtils.getInstance().checkOutActivity(activityId, DateUtil.getCurrentTime(), new NetCallBack() {
                @Override
                public void onSuccess(String code, String message, ResultModel result) {
                    Tools.dismissWaitDialog();
                    info = (ActivityCheckInfo) result.getModel();
                    // A success without a model leaves the views unfilled and info null.
                    if(info!=null){
                        initViewData(info);
                    }
                }

                @Override
                public void onFail(String code, String extra, String msg) {
                    Tools.dismissWaitDialog();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                    // Codes "2", "4" and "5" end the session: the stored flags and push alias are
                    // cleared, the user is dropped, LOGIN_OUT is posted, and this screen closes
                    // before the login screen opens.
                    if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                }
            },ActivityCheckInfo.class);
        }else{
            ToastUtil.showToast(getApplicationContext(),"获取活动数据失败");
        }

    }

    private void initViewData(final ActivityCheckInfo info) {
        firstImage.setImageURI(info.getActivityThumb());
        title.setText(info.getActivityName());
        // Shows start and end time joined by a dash, in the form the server returns them.
        time.setText(info.getStartTime()+"-"+info.getEndTime());
        location.setText(info.getAddressName());
        // The per-person price is shown as returned; totals are computed from it in caculeMoney.
        money.setText("￥"+info.getActivityPrice()+"/人");
        List<CardInfo>  bonus = info.getBonus();
        phone.setText(MyApplication.getInstance().user.getMobile());
        // caculeMoney needs info to be set, which it already is here, and it also sets finalPrice
        // and finalPriceNoCard before any order can be sent.
        allMoney.setText("￥"+caculeMoney());
        // parseDouble throws if the price is not numeric. A price of 0 always shows "no coupon" in
        // grey, and only a non-zero price makes the coupon row visible here.
        if(Double.parseDouble(info.getActivityPrice())!=0) {
            cardRe.setVisibility(View.VISIBLE);
            if (bonus != null && bonus.size() > 0) {
                noCardText.setText("点击使用优惠券");
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.VISIBLE);
            } else {
                // 0xff999999 is an opaque grey in ARGB form.
                noCardText.setTextColor(0xff999999);
                noCardText.setText("无可用优惠券");
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.GONE);
            }
        }else{
            noCardText.setTextColor(0xff999999);
            noCardText.setText("无可用优惠券");
            noCardText.setVisibility(View.VISIBLE);
            cardMoney.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the click handler once super.onCreate has run.
        ButterKnife.inject(this);
    }


    /**
     * One handler serves all four ids and branches on the clicked view's id.
     */
    @OnClick({R.id.jian, R.id.jia, R.id.card_re, R.id.buy_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jian:
                // At a count of 1 nothing changes, so the count never drops below 1; the total is
                // recomputed after each step.
                if(info!=null&&numActivity>1){
                    numActivity-=1;
                    num.setText(""+numActivity);
                    allMoney.setText("￥"+caculeMoney());
                }
                break;
            case R.id.jia:
                // Stops at 999; for example, 998 becomes 999 and the next click does nothing.
                if(info!=null&&numActivity<999){
                    numActivity+=1;
                    num.setText(""+numActivity);
                    allMoney.setText("￥"+caculeMoney());
                }
                break;
            case R.id.card_re:
                // The coupon list opens only when the price is not zero and at least one
                // coupon exists.
                if(info!=null&&Double.parseDouble(info.getActivityPrice())!=0) {
                    List<CardInfo> bonus = info.getBonus();
                    if (bonus != null && bonus.size() > 0) {
                        showPop();
                    }
                }
                break;
            case R.id.buy_re:
                createActivityOrder();

                break;
        }
    }

    private void createActivityOrder() {
        // The name is checked first and then the phone; the first empty one shows its toast and no
        // request is sent.
        if(TextUtils.isEmpty(name.getText().toString())){
            ToastUtil.showToast(getApplicationContext(),"请输入您的姓名");
        }else if(TextUtils.isEmpty(phone.getText().toString())){
            ToastUtil.showToast(getApplicationContext(),"请输入您的联系电话");
        }else {
            Tools.showDialog(this);
            // Numbers go as strings: for example, numActivity 2 becomes "2" and a finalPrice of
            // 60.0 becomes "60.0"; the bonus id is "" when no coupon is chosen.
            NetUtils.getInstance().actDoneActivity(activityId,currentCard==null?"": currentCard.getBonusId(),
                    name.getText().toString(), phone.getText().toString(), "" + numActivity,
                   ""+finalPrice, ""+finalPriceNoCard, DateUtil.getCurrentTime(), new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String message, ResultModel result) {
                            Tools.dismissWaitDialog();
                            OrderID orderID = (OrderID) result.getModel();
                            if(orderID!=null){
                                // A total of 0, from a free activity or a coupon that covers the
                                // whole price, goes straight to the success screen; otherwise the
                                // payment screen receives the order id with orderType "2".
                                if(finalPrice==0){
                                    startActivity(new Intent(getApplicationContext(),ActivityPaySuccessActivity.class));
                                }else{
                                    Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                                    intent.putExtra("OrderID",orderID.getOrderId());
                                    intent.putExtra("orderType", "2");
                                    startActivity(intent);
                                }
                                // The screen closes only when an order id came back; a success
                                // without a model leaves the user here.
                                finish();
                            }
                        }

                        @Override
                        public void onFail(String code, String extra, String msg) {
                            Tools.dismissWaitDialog();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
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
                    },OrderID.class);
        }
    }

    /**
     * 弹出选择优惠券popwiondow
     */
    private void showPop() {
        // A new popup view and adapter are built on each open, so no earlier selection state
        // carries over.
        View view = View.inflate(getApplicationContext(), R.layout.pop15, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.cancle);
        TextView titles = (TextView) view.findViewById(R.id.title);
        titles.setText("本次活动仅限一张代金券");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with null data and is then filled with the activity's coupon list.
        CardAdapter adapter = new CardAdapter(this,null);
        recyclerView.setAdapter(adapter);
        adapter.appendAll(info.getBonus());

        // Full width, height fitted to the content, shown at the bottom of the root layout.
        popWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // With a non-null background, outside touches and focus together let a tap outside the
        // popup dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);

        // Dims the window behind the popup; the dismiss listener restores alpha 1, so every way of
        // closing it undims the screen.
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // The adapter exposes two click callbacks, and both apply the same choice: set
        // currentCard, show its amount and recompute the total.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {//条目点击事件
            @Override
            public void onItemClick(View view, List datas, int position) {
                popWindow.dismiss();
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.VISIBLE);
                currentCard = (CardInfo) datas.get(position);
                noCardText.setText("活动抵现");
                cardMoney.setText("-￥"+currentCard.getTypeMoney());
                allMoney.setText("￥"+caculeMoney());
            }
        });
        // Same selection steps as the listener above, for the adapter's other callback.
        adapter.setOnItemClick(new OnItemClick() {//优惠券选择
            @Override
            public void onItemClick(int i, Object o) {
                popWindow.dismiss();
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.VISIBLE);
                currentCard = (CardInfo) o;
                noCardText.setText("活动抵现");
                cardMoney.setText("-￥"+currentCard.getTypeMoney());
                allMoney.setText("￥"+caculeMoney());
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Needs info to be non-null. Example: price "30", count 3, coupon "50": finalPriceNoCard is 90
     * and finalPrice is 40; with a coupon of "100" the result of -10 is clamped to 0.
     */
    public  double caculeMoney(){
        double temp = 0;
        if(currentCard!=null){
            temp = Double.parseDouble(currentCard.getTypeMoney());
        }else{
            temp = 0;
        }
        finalPriceNoCard = (Double.parseDouble(info.getActivityPrice())*numActivity);
        finalPrice = (Double.parseDouble(info.getActivityPrice())*numActivity-temp);
        finalPrice = finalPrice<=0?0:finalPrice;
        return finalPrice;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this); 
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); 
    }
}
