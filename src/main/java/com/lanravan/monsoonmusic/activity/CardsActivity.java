/*
 * Shows the user's coupons in three tabs (usable, used, expired) and lets them redeem a coupon
 * code through a popup. setViews wires the redeem action to showDHKJ, which collects the code.
 * DHNum sends the code; on success it closes the input popup, opens showDHKJsuccess and posts
 * REFRESH_CARDS on EventBus. Either popup dims the activity window while open and restores it when
 * dismissed. Failure codes 2, 4 and 5 instead end the session and send the user to LoginActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.CardFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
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

public class CardsActivity extends BaseActivity {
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
    @InjectView(R.id.psts_indicator)
    CornerPagerSlidingTabStrip pstsIndicator;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.next_back_tv)
    TextView nextBackTv;
    @InjectView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getRootViewId() {
        return R.layout.card_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("我的优惠券");
        setDHKJvisible();
        // The listener passed to setDHKOnClick builds a fresh code-entry popup on each click.
        setDHKOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDHKJ();
            }
        });
    }

    /**
     * Builds the code-entry popup from pop_dhkj and centres it over ll. It is focusable so the
     * EditText can take keyboard input, and outside-touchable so tapping elsewhere dismisses it.
     */
    private void showDHKJ() {
        View contentView = View.inflate(getApplicationContext(), R.layout.pop_dhkj, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        final EditText editNum = (EditText) contentView.findViewById(R.id.editNum);
        final TextView wrongTs = (TextView) contentView.findViewById(R.id.wrongTs);
        final PopupWindow popupWindow = new PopupWindow(getApplicationContext());
        editNum.requestFocus();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // Dims the whole activity window to 25% opacity behind the popup. The dismiss listener
        // below sets alpha back to 1 however the popup closes: close icon, outside tap, back key
        // or a successful redemption.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.25f;
        getWindow().setAttributes(params);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
              popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = CardsActivity.this.getWindow().getAttributes();
                        params.alpha = 1f;
                        CardsActivity.this.getWindow().setAttributes(params);
                    }
                });
        // Blank or whitespace-only input only shows a toast and keeps the popup open. Otherwise
        // the trimmed code is redeemed, and the popup and error label are passed along so DHNum
        // can close or annotate them.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editNum.getText().toString().trim()))
                    ToastUtil.showToast(getApplicationContext(), "请填写优惠券兑换码");
                else
                    DHNum(popupWindow,editNum.getText().toString().trim(),wrongTs);
            }
        });
    }

    /**
     * Redeems code num with the current time and parses the reply as CardInfo. Both callbacks
     * dismiss the wait dialog.
     */
    private void DHNum(final PopupWindow popupWindow, String num, final TextView wrongTipText) {
        Tools.showDialog(this);
        NetUtils.getInstance().actAgentBonus(num, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String info, ResultModel model) {
                Tools.dismissWaitDialog();
                wrongTipText.setVisibility(View.GONE);
                popupWindow.dismiss();
                showDHKJsuccess();
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_CARDS));
            }

            @Override
            public void onFail(String code, String error, String info) {
                // The server message is shown inside the still-open popup so the user can correct
                // the code and retry.
                wrongTipText.setVisibility(View.VISIBLE);
                wrongTipText.setText(info);
                Tools.dismissWaitDialog();
                // For codes 2, 4 and 5 the session is torn down. The cached preference flags are
                // removed, the push alias is cleared, a null user is saved and LOGIN_OUT is
                // posted. The popup is then dismissed before finish so it is not left on a closing
                // window, and the login screen is started.
                if(TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    popupWindow.dismiss();
                    finish();
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                }else if(TextUtils.equals("404",code)){

                }
            }
        }, CardInfo.class);
    }

    /**
     * Success popup with two exits: go just closes it, and continue closes it and reopens the
     * code-entry popup for another redemption. It dims and restores the window the same way
     * showDHKJ does.
     */
    private void showDHKJsuccess(){
        View contentView = View.inflate(getApplicationContext(), R.layout.pop_dhkj_success, null);
        TextView contin = (TextView) contentView.findViewById(R.id.continueText);
        TextView go = (TextView) contentView.findViewById(R.id.go);
        final PopupWindow popupWindow = new PopupWindow(getApplicationContext());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.25f;
        getWindow().setAttributes(params);

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = CardsActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                CardsActivity.this.getWindow().setAttributes(params);
            }
        });
        contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                showDHKJ();
            }
        });
    }

    /**
     * Creates one CardFragment per title with its index as the type, so type 0 is usable, 1 used
     * and 2 expired. The adapter gets the fragments and titles in the same order, which keeps each
     * tab label matched to its page.
     */
    private void initview() {
        List<Fragment> list = new ArrayList<>();
        String[] titles = new String[]{"可使用", "已使用", "已失效"};
        for (int i = 0; i < titles.length; i++) {
            CardFragment frm = new CardFragment();
            frm.setTitle(titles[i]);
            frm.setType(i);
            list.add(frm);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        CardFragmentPagerAdapter pagerAdapter = new CardFragmentPagerAdapter(fragmentManager, list, titles);

        viewpager.setAdapter(pagerAdapter);
        pstsIndicator.setViewPager(viewpager);
        // ViewPager raises limits below 1 to 1, so neighbouring tabs are still kept alive.
        viewpager.setOffscreenPageLimit(0);
    }

    @Override
    public void initData() {
        initview();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base setup first, then reapplies the bar with a white status bar, dark icons
        // and fitsSystemWindows so content sits below the status bar.
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause for Umeng page-session timing.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
