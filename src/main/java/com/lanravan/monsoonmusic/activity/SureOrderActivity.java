/*
 * Shows a checkout summary for a set of goods keys, lets the user pick a delivery address and at
 * most one coupon, and submits the order. initData sends the keys to storeCheckout. The reply is
 * kept in info, and initViewData fills the address block, prices and goods list from it. Address
 * changes arrive as EventBus CHOOSE_ADDR events. A coupon picked in the popup updates currentCard,
 * and caculeMoney recomputes finalPrice from both. On pay, createOrder posts the order and opens
 * either the payment screen or the success screen, depending on finalPrice. Both network calls
 * send the user to login on the same set of failure codes.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanravan.monsoonmusic.adapter.CardAdapter;
import com.lanravan.monsoonmusic.adapter.ShopsOrderAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.AddrList;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.bean.SureShopOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.ScrollEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

public class SureOrderActivity extends BaseActivity {


    /**
     * These view fields are assigned by SureOrderActivity$$ViewInjector.inject and cleared by its
     * reset, so they are only usable after ButterKnife.inject has run.
     */
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    /**
     * mNoAddrLL and mHaveAddrLL are always toggled as a pair, with one VISIBLE and the other GONE,
     * depending on whether currentConsignee is set.
     */
    @InjectView(R.id.mNoAddrLL)
    LinearLayout mNoAddrLL;
    @InjectView(R.id.mAddrPlace)
    TextView mAddrPlace;
    @InjectView(R.id.mAddrName)
    TextView mAddrName;
    @InjectView(R.id.mAddrPhone)
    TextView mAddrPhone;
    @InjectView(R.id.mHaveAddrLL)
    LinearLayout mHaveAddrLL;
    @InjectView(R.id.sendSort)
    TextView sendSort;
    @InjectView(R.id.cardSort)
    TextView cardSort;
    @InjectView(R.id.shopNum)
    TextView shopNum;
    @InjectView(R.id.shopPrice)
    TextView shopPrice;
    @InjectView(R.id.talkText)
    ScrollEditText talkText;
    @InjectView(R.id.mFinalMoney)
    TextView mFinalMoney;
    @InjectView(R.id.pay_re)
    RelativeLayout payRe;
    @InjectView(R.id.mBootomRv)
    RelativeLayout mBootomRv;
    @InjectView(R.id.mLL)
    LinearLayout mLL;
    @InjectView(R.id.cardRe)
    RelativeLayout cardRe;
    @InjectView(R.id.shopNumBottom)
    TextView shopNumBottom;

    private ShopsOrderAdapter shopsOrderAdapter;
    /**
     * Holds the storeCheckout model and stays null until that call succeeds with a model. The
     * cardRe click checks it before use, and createOrder returns early while it is null.
     */
    private SureShopOrderInfo info;
    /**
     * Stays null when the launching Intent has no "goodsKeyList" extra.
     */
    private ArrayList<String> goodsKeyList;
    /**
     * Set from the checkout reply and replaced by CHOOSE_ADDR events. The pay button refuses to
     * create an order while it is null.
     */
    private AddrList currentConsignee;
    /**
     * The coupon picked in the popup. A null value means no coupon, and createOrder then sends "0"
     * as the bonus id.
     */
    private CardInfo currentCard;
    /**
     * Written only by caculeMoney. createOrder reads it after the order is created to choose
     * between the payment screen and the success screen.
     */
    private double finalPrice = 0;

    @Override
    public int getRootViewId() {
        return R.layout.sureorder_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume and pause to the analytics agent, paired so each resumed session is
        // closed in onPause.
        MobclickAgent.onResume(SureOrderActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(SureOrderActivity.this);
    }

    @Override
    public void setViews() {
        // Registration here is balanced by unregister in onDestroy. Without it, onDataSynEvent
        // would receive no address selections.
        EventBus.getDefault().register(this);
        setTitleTv("确认订单");
        initRecycler();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons and keeps content fitted below the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).fullScreen(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).navigationBarColor(R.color.colorPrimary).init();
    }

    private void initRecycler() {
        // A single-column vertical layout with vertical scrolling turned off, so the goods list
        // does not scroll independently inside the page.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // The adapter starts with no data and is filled by appendAll once the checkout reply
        // arrives.
        shopsOrderAdapter = new ShopsOrderAdapter(SureOrderActivity.this, null);
        recyclerview.setAdapter(shopsOrderAdapter);

    }

    /**
     * Runs on the main thread with priority 100 and handles only CHOOSE_ADDR events. A null
     * message clears the address and shows the "no address" row again. It does not recompute the
     * price, because the address is not part of caculeMoney.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        b_2.a("========OrderCaculateActivity=======onDataSynEvent=================支付");
        if (eventBuss.getState() == EventBuss.CHOOSE_ADDR) {
            currentConsignee = (AddrList) eventBuss.getMessage();
            if (currentConsignee != null) {
                mNoAddrLL.setVisibility(View.GONE);
                mHaveAddrLL.setVisibility(View.VISIBLE);
                mAddrPlace.setText(currentConsignee.getProvince() + currentConsignee.getCity() + currentConsignee.getDistrict() + currentConsignee.getAddress());
                mAddrName.setText(currentConsignee.getConsignee());
                mAddrPhone.setText(currentConsignee.getMobile());
            } else {
                mNoAddrLL.setVisibility(View.VISIBLE);
                mHaveAddrLL.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void initData() {
        // If the extra is absent, goodsKeyList keeps its previous value and the request is still
        // sent.
        if (getIntent().getStringArrayListExtra("goodsKeyList") != null) {
            goodsKeyList = getIntent().getStringArrayListExtra("goodsKeyList");
        }
        getShopListdata();
    }

    private void getShopListdata() {
        // The wait dialog is dismissed in both callbacks.
        Tools.showDialog(SureOrderActivity.this);
        // The goods keys are serialized to a JSON array string and sent together with the current
        // time from DateUtil.
        NetUtils.getInstance().storeCheckout(JSON.toJSON(goodsKeyList).toString(), DateUtil.getCurrentTime(),
                new NetCallBack<SureShopOrderInfo>() {

                    @Override
                    public void onSuccess(String extra, String message, ResultModel<SureShopOrderInfo> response) {
                        Tools.dismissWaitDialog();
                        info = response.getModel();
                        // With a null model the dialog closes, no view is filled and info stays
                        // null, so coupons and payment stay unavailable.
                        if (info != null) {
                            initViewData(info);
                        }
                    }

                    @Override
                    public void onFail(String extra, String extInfo, String errMsg) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showToast(getApplicationContext(), errMsg);
                        }
                        // For extra codes "2", "4" or "5", the saved player and home-popup flags
                        // and the stored user are cleared, the push alias is updated, LOGIN_OUT is
                        // broadcast, and this screen is replaced by LoginActivity.
                        if (TextUtils.equals("2", extra) || TextUtils.equals("4", extra) || TextUtils.equals("5", extra)) {
                            SpUtil.delete(getApplicationContext(), "showPlayer");
                            SpUtil.delete(getApplicationContext(), "showHomePop");
                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, SureShopOrderInfo.class);

    }

    /**
     * Fills the screen from a checkout reply. It calls caculeMoney, which also sets finalPrice, so
     * this must run before createOrder can branch correctly.
     */
    private void initViewData(SureShopOrderInfo info) {
        currentConsignee = info.getConsignee();
        if (currentConsignee != null) {
            mNoAddrLL.setVisibility(View.GONE);
            mHaveAddrLL.setVisibility(View.VISIBLE);
            mAddrPlace.setText(currentConsignee.getProvince() + currentConsignee.getCity() + currentConsignee.getDistrict() + currentConsignee.getAddress());
            mAddrName.setText(currentConsignee.getConsignee());
            mAddrPhone.setText(currentConsignee.getMobile());
        } else {
            mNoAddrLL.setVisibility(View.VISIBLE);
            mHaveAddrLL.setVisibility(View.GONE);
        }
        // Only the exact string "0" shows the free-shipping label. Any other value, such as
        // "0.00", is shown as "￥" followed by the raw freight.
        sendSort.setText(TextUtils.equals("0", info.getFreight()) ? "免邮费" : "￥" + info.getFreight());
        shopNum.setText("共" + info.getCount() + "件商品");
        shopNumBottom.setText("共" + info.getCount() + "件");
        shopPrice.setText("￥" + info.getTotalPrice());
        // For example, total "100.00" with freight "10" and no coupon shows "110.00".
        mFinalMoney.setText("" + caculeMoney());
        List<GoodsBean> list = info.getGoods();
        shopsOrderAdapter.appendAll(list);

        List<CardInfo> cards = info.getBonus();
        // Only the label is set here. A coupon is applied when the user picks one from the popup
        // opened by cardRe.
        if (cards != null && cards.size() > 0) {
            cardSort.setText("点击使用优惠券");

        } else {
            cardSort.setText("无可用优惠券");
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated injector and attaches its click
        // listeners.
        ButterKnife.inject(this);

    }

    @OnClick({R.id.pay_re, R.id.mNoAddrLL, R.id.mHaveAddrLL, R.id.cardRe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_re:
                // Checks for an address before sending anything, and shows a toast asking the user
                // to choose one.
                if (currentConsignee == null) {
                    ToastUtil.showToast(getApplicationContext(), "请选择收货地址");
                } else {
                    createOrder();
                }
                break;
            case R.id.mNoAddrLL:
                // Both address rows open AddressListActivity, which is expected to report the
                // choice back as a CHOOSE_ADDR event.
                startActivity(new Intent(SureOrderActivity.this, AddressListActivity.class));
                break;
            case R.id.mHaveAddrLL:
                startActivity(new Intent(SureOrderActivity.this, AddressListActivity.class));
                break;
            case R.id.cardRe:
                // The popup opens only when the checkout reply listed at least one coupon.
                // Otherwise a toast is shown.
                if (info != null && info.getBonus() != null && info.getBonus().size() > 0) {
                    showPop();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂未优惠券");
                }
                break;
        }
    }


    /**
     * Submits the order from the current checkout state. It returns without feedback if info is
     * null.
     */
    private void createOrder() {
        if (info == null) {
            return;
        }
        // Goods keys are rebuilt from the server's goods list, not from goodsKeyList passed in the
        // Intent.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < info.getGoods().size(); i++) {
            list.add(info.getGoods().get(i).getGoodsKey());
        }
        Tools.showDialog(this);

        // The paid amount is sent as the displayed mFinalMoney text, already formatted by
        // caculeMoney, along with the address as JSON, the key list, the bonus id or "0", freight,
        // total and the note text.
        NetUtils.getInstance().createCheckout(JSON.toJSON(currentConsignee).toString(), JSON.toJSON(list).toString(),
                currentCard == null ? "0" : currentCard.getBonusId(), info.getFreight(), mFinalMoney.getText().toString(), info.getTotalPrice(), talkText.getText().toString(),
                DateUtil.getCurrentTime(),
                new NetCallBack<OrderID>() {
                    @Override
                    public void onSuccess(String extra, String message, ResultModel<OrderID> response) {
                        Tools.dismissWaitDialog();

                        final OrderID orderBean = response.getModel();
                        if (orderBean != null) {
                            // NOTIFYCARNUM is posted only when the reply has a model. A reply
                            // without a model dismisses the dialog and leaves the screen open.
                            EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
                            // For example, total 50 and freight 0 with a 60 coupon gives
                            // finalPrice 0, so the order goes straight to PaySuccessActivity. With
                            // a 20 coupon, finalPrice is 30 and ActivityPayBuyActivity opens with
                            // the order id and orderType "1".
                            if (finalPrice > 0) {
                                Intent intent = new Intent(getApplicationContext(), ActivityPayBuyActivity.class);
                                intent.putExtra("OrderID", orderBean.getOrderId());
                                intent.putExtra("orderType", "1");
                                startActivity(intent);
                                finish();

                            } else {
                                startActivity(new Intent(getApplication(), PaySuccessActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(String extra, String extInfo, String errMsg) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showToast(getApplicationContext(), errMsg);
                        }
                        // Same login handling as in getShopListdata for extra codes "2", "4" or
                        // "5".
                        if (TextUtils.equals("2", extra) || TextUtils.equals("4", extra) || TextUtils.equals("5", extra)) {
                            SpUtil.delete(getApplicationContext(), "showPlayer");
                            SpUtil.delete(getApplicationContext(), "showHomePop");
                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, OrderID.class);
    }


    /**
     * Builds a bottom popup listing the checkout coupons. The caller guarantees info and its bonus
     * list are non-empty.
     */
    private void showPop() {
        View v15 = View.inflate(getApplicationContext(), R.layout.pop15, null);
        RecyclerView recyclerView = (RecyclerView) v15.findViewById(R.id.recyclerview);
        RelativeLayout cancle = (RelativeLayout) v15.findViewById(R.id.cancle);
        TextView title = (TextView) v15.findViewById(R.id.title);
        // The title text states that the order allows only one coupon, and selection replaces
        // currentCard rather than adding to it.
        title.setText("本订单仅限一张优惠券");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        CardAdapter cardAdapter = new CardAdapter(this, null);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.appendAll(info.getBonus());
        final PopupWindow pop15 = new PopupWindow(v15, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop15.setAnimationStyle(R.style.Animation_Bottom);
        pop15.setOutsideTouchable(true);
        pop15.setFocusable(true);
        // A background drawable together with outside-touchable and focusable lets touches outside
        // the popup and the back key dismiss it.
        pop15.setBackgroundDrawable(new BitmapDrawable());
        pop15.showAtLocation(mLL, Gravity.BOTTOM, 0, 0);
        // Dims the window to 25% while the popup is up. The dismiss listener restores it to 1 on
        // every dismissal path.
        backgroundAlpha(0.25f);
        pop15.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop15.dismiss();
            }
        });
        // Two listener styles are registered with the same effect, covering whichever callback
        // CardAdapter fires. Each dismisses the popup, stores the card, highlights its amount and
        // recomputes the total.
        cardAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, List list, int pos) {
                pop15.dismiss();
                currentCard = (CardInfo) list.get(pos);
                cardSort.setText("￥" + currentCard.getTypeMoney());
                cardSort.setTextColor(getResources().getColor(R.color.app_color));
                mFinalMoney.setText("" + caculeMoney());
            }
        });
        cardAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int pos, Object data) {
                pop15.dismiss();
                currentCard = (CardInfo) data;
                cardSort.setText("￥" + currentCard.getTypeMoney());
                cardSort.setTextColor(getResources().getColor(R.color.app_color));
                mFinalMoney.setText("" + caculeMoney());
            }
        });
    }


    /**
     * Computes total plus freight minus coupon value, stores it in finalPrice, and returns it with
     * two decimals. For example, "100.00" plus "10" minus "20" gives 90.0, returned as "90.00". It
     * reads info, so it must only run after a checkout reply is set.
     */
    public String caculeMoney() {
        double faceValue = 0;
        if (currentCard != null) {
            faceValue = Double.parseDouble(currentCard.getTypeMoney());
        }
        finalPrice = Double.parseDouble(info.getTotalPrice()) + Double.parseDouble(info.getFreight()) - faceValue;
        // A coupon larger than the bill gives a negative result, which is clamped to 0. For
        // example, 30 - 50 = -20 becomes "0.00", and createOrder then skips the payment screen.
        finalPrice = (finalPrice <= 0) ? 0 : finalPrice;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(finalPrice);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which dims it behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in setViews, so no CHOOSE_ADDR event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
