/*
 * Payment-success screen that ActivityPayBuyActivity opens for orders of type 2 after a
 * RED_DOT_PAY event. It sets its title and status-bar style, loads no data, and sends the user to
 * MainActivity when home_back is tapped. onResume and onPause report the session to Umeng.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseActivity;

public class ActivityPaySuccessActivity extends BaseActivity {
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
    @InjectView(R.id.home_back)
    TextView homeBack;

    @Override
    public int getRootViewId() {
        return R.layout.activity_activitypay_success;
    }

    @Override
    public void setViews() {
        setTitleTv("支付成功");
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
     * Left empty on purpose: the screen shows only fixed content, so there is nothing to load.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.home_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_back:
                // Starts MainActivity without finishing this screen or setting intent flags, so
                // the success screen stays in the back stack behind it.
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls to MobclickAgent must stay paired for Umeng's session
        // statistics.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
