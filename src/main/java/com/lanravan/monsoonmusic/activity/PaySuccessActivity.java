/*
 * Displays a static screen titled "支付成功" that loads no data. It styles the system bars, reports
 * resume and pause to MobclickAgent, and opens MainActivity from either the header back area or
 * the home_back label. ButterKnife.inject in onCreate assigns the view fields, and onViewClicked
 * tells the two clicks apart by view id.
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

public class PaySuccessActivity extends BaseActivity {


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
        return R.layout.activity_pay_success;
    }

    @Override
    public void setViews() {
        setTitleTv("支付成功");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);  //统计时长
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses a white status bar with dark icons so the status text stays readable.
        // fitsSystemWindows(true) keeps the content out of the system bar area.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.home_back, R.id.ly_back})
    public void onViewClicked(View v) {
        // Both ids lead to the same action, starting MainActivity with a plain Intent. This
        // activity is not finished here.
        switch (v.getId()) {
            case R.id.home_back:
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.ly_back:
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
