/*
 * Shows the checkout screen for one course, lets the user apply at most one coupon and submits the
 * order. initData fetches the checkout data for the course id passed in the Intent, keeps it in
 * info and renders it. Tapping the coupon row opens a bottom popup of info's bonuses. A pick sets
 * currentCard and reruns caculeMoney, which updates finalPrice and finalPriceNoCard. Tapping buy
 * sends these through actDone and opens either the payment screen or the success screen.
 * Auth-failure codes from either request log the user out and open LoginActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.bean.ProjectCheckInfo;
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

public class ProjectBuyActivity extends BaseActivity {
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
    @InjectView(R.id.firstImage)
    SimpleDraweeView firstImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.card_re)
    RelativeLayout cardRe;
    @InjectView(R.id.buy_re)
    RelativeLayout buyRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.old_money)
    TextView oldMoney;
    @InjectView(R.id.noCardText)
    TextView noCardText;
    @InjectView(R.id.cardMoney)
    TextView cardMoney;
    @InjectView(R.id.allMoney)
    TextView allMoney;
    /**
     * The coupon picked in the popup. Null means none, so caculeMoney deducts nothing and the
     * order sends an empty bonus id.
     */
    private CardInfo currentCard;
    private PopupWindow popWindow;
    private String courseId;
    private ProjectCheckInfo info;
    /**
     * Price after the coupon, never below 0. Only caculeMoney writes it. createActivityOrder sends
     * it and also uses it to choose between the payment screen and the success screen.
     */
    private double finalPrice = 0;

    /**
     * Course price with no deduction. caculeMoney also sets it, and it is sent alongside
     * finalPrice.
     */
    private double finalPriceNoCard = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so Umeng analytics records the time this screen
        // spends in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_buy_project;
    }

    @Override
    public void setViews() {
        setTitleTv("购买课程");
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through that marks the market price as the old price.
        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f).fullScreen(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // Both callbacks dismiss the wait dialog, so it stays up until checkOut answers either
        // way.
        Tools.showDialog(this);
        courseId = getIntent().getStringExtra("courseId");
        NetUtils.getInstance().checkOut(courseId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel modle) {
                Tools.dismissWaitDialog();
                info = (ProjectCheckInfo) modle.getModel();
                // With a null model nothing is rendered and info stays null, which keeps the
                // coupon row inactive in onViewClicked.
                if (null != info) {
                    initViewData(info);
                }
            }

            @Override
            public void onFail(String code, String result, String msg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Codes 2, 4 and 5 count as a lost login. The stored popup flags, the push alias
                // and the saved user are cleared, LOGIN_OUT is posted on the default EventBus, and
                // the user is sent to LoginActivity.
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
        }, ProjectCheckInfo.class);
    }

    private void initViewData(ProjectCheckInfo info) {
        firstImage.setImageURI(info.getCourseThumb());
        title.setText(info.getCourseName());
        num.setText(info.getCourseSales() + "人");
        money.setText("￥" + info.getCoursePrice());
        oldMoney.setText("￥" + info.getCourseMarketPrice());
        List<CardInfo> data = info.getBonus();
        // No coupon is chosen on first load, so this shows the full course price: a coursePrice of
        // "99" gives finalPrice 99.0 and the text ￥99.0. This call also sets finalPrice and
        // finalPriceNoCard before any tap on buy.
        allMoney.setText("￥" + caculeMoney());
        // With bonuses, the row invites a tap and cardMoney stays visible but blank until a pick
        // fills it. Without any, the hint turns grey and cardMoney is hidden.
        if (data != null && data.size() > 0) {
            noCardText.setText("点击使用优惠券");
            noCardText.setVisibility(View.VISIBLE);
            cardMoney.setVisibility(View.VISIBLE);
            cardMoney.setText("");
        } else {
            noCardText.setTextColor(0xff999999);
            noCardText.setText("无可用优惠券");
            noCardText.setVisibility(View.VISIBLE);
            cardMoney.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @OnClick({R.id.card_re, R.id.buy_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_re:
                // info is null until checkOut succeeds. Taps on the coupon row before then, or
                // when the bonus list is empty, do nothing.
                List<CardInfo> data = info == null ? null : info.getBonus();
                if (data != null && data.size() > 0) {
                    showPop();
                }
                break;
            case R.id.buy_re:
                createActivityOrder();
                break;
        }
    }

    private void createActivityOrder() {
        Tools.showDialog(this);
        // An empty string goes out as the bonus id when no coupon is chosen. Both prices are sent
        // as Java's double text, so 79 is sent as "79.0".
        NetUtils.getInstance().actDone(courseId, currentCard == null ? "" : currentCard.getBonusId(), finalPrice + "", finalPriceNoCard + "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel modle) {
                Tools.dismissWaitDialog();
                OrderID id = (OrderID) modle.getModel();
                if (id != null) {
                    // A positive total needs payment, so the new order id is passed to
                    // ActivityPayBuyActivity. A total of 0, as after an exchange coupon, skips
                    // payment and goes straight to PaySuccessActivity. Either way this screen
                    // finishes.
                    if (finalPrice > 0) {
                        Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                        intent.putExtra("OrderID", id.getOrderId());
                        intent.putExtra("orderType", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(getApplication(), PaySuccessActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String code, String result, String msg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Unlike checkOut's failure path, only codes 2 and 4 log out here, and the stored
                // flags and the push alias are left as they are.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code)) {
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, OrderID.class);
    }

    private void showPop() {
        // Each tap builds a new popup and adapter and replaces popWindow. The list comes from
        // info.getBonus(), which onViewClicked has checked to be non-empty.
        View view = View.inflate(getApplicationContext(), R.layout.pop15, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout cancle = (RelativeLayout) view.findViewById(R.id.cancle);
        TextView popTitle = (TextView) view.findViewById(R.id.title);
        popTitle.setText("本次活动仅限一张代金券");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        final CardAdapter cardAdapter = new CardAdapter(this, null);
        recyclerview.setAdapter(cardAdapter);
        cardAdapter.appendAll(info.getBonus());
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        //设置点击外部可关闭
        popWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        popWindow.setFocusable(true);
        //设置背景透明
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored to ll at the bottom, and the window behind it is dimmed to 25%
        // opacity. poponDismissListener restores full opacity when the popup closes.
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.25f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // Two click callbacks are registered with identical bodies. Each one dismisses the popup,
        // stores the picked card and recomputes the total.
        cardAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List models, int position) {
                popWindow.dismiss();
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.VISIBLE);
                currentCard = (CardInfo) models.get(position);
                // An exchange coupon ("兑换券") is shown by its label only, since caculeMoney deducts
                // the whole course price for it. Other coupons show their name and the amount
                // taken off.
                if (TextUtils.equals("兑换券", currentCard.getSendTypeName())) {
                    noCardText.setText("");
                    cardMoney.setText("课程兑换券");
                    allMoney.setText("￥" + caculeMoney());
                } else {
                    noCardText.setText(currentCard.getTypeName());
                    cardMoney.setText("-￥" + currentCard.getTypeMoney());
                    allMoney.setText("￥" + caculeMoney());
                }
            }
        });

        cardAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object model) {
                popWindow.dismiss();
                noCardText.setVisibility(View.VISIBLE);
                cardMoney.setVisibility(View.VISIBLE);
                currentCard = (CardInfo) model;
                if (TextUtils.equals("兑换券", currentCard.getSendTypeName())) {
                    noCardText.setText("");
                    cardMoney.setText("课程兑换券");
                    allMoney.setText("￥" + caculeMoney());
                } else {
                    noCardText.setText(currentCard.getTypeName());
                    cardMoney.setText("-￥" + currentCard.getTypeMoney());
                    allMoney.setText("￥" + caculeMoney());
                }
            }
        });
    }

    /**
     * Derives the payable total from info's course price and the chosen coupon, and stores it in
     * finalPrice. An exchange coupon deducts the full price, while any other coupon deducts its
     * typeMoney. The result is floored at 0: a price of 99 with a 20 coupon gives 79, and with a
     * 120 coupon gives -21, stored as 0. info must be loaded, and both strings must be decimal
     * text, since Double.parseDouble throws otherwise.
     */
    public double caculeMoney() {
        double needDE = 0;
        if (currentCard != null) {
            if (TextUtils.equals("兑换券", currentCard.getSendTypeName())) {
                needDE = Double.parseDouble(info.getCoursePrice());
            } else {
                needDE = Double.parseDouble(currentCard.getTypeMoney());
            }
        }
        finalPriceNoCard = Double.parseDouble(info.getCoursePrice());
        finalPrice = Double.parseDouble(info.getCoursePrice()) - needDE;
        finalPrice = finalPrice <= 0 ? 0 : finalPrice;
        return finalPrice;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes to the returned attributes are applied only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * popWin关闭的事件，将背景透明度改回来
     *
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Reached whenever the popup closes: by the cancel row, a touch outside it, or a
            // coupon pick.
            backgroundAlpha(1f);
        }

    }

}
