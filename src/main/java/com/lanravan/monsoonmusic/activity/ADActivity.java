/*
 * Shows a full-screen ad image from a URI kept in shared preferences, with a countdown label, then
 * opens the main or login screen. setViews and initData are BaseActivity hooks; initData starts a
 * six-second CountDownTimer whose ticks update the label and whose finish routes by network state,
 * login state and the stored "isOther" flag. Tapping the skip area applies the same routing early,
 * but not once the last second has begun. Pausing finishes the activity, and destroying it cancels
 * the timer.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.utils.SpUtil;

public class ADActivity extends BaseActivity {

    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.next_re)
    RelativeLayout nextRe;
    private CountDownTimer mTimer;
    /**
     * Countdown length in milliseconds; with 1000 ms ticks and integer division, about 5999 ms
     * left shows "5", counting down from there.
     */
    private int times = 6000;
    /**
     * Cleared by the last tick under one second, so a skip tap in that window does nothing and
     * onFinish does the routing.
     */
    private boolean canClick = true;

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here means the screen started by onFinish or a skip tap, which pauses this
        // one, also closes it, and leaving the app ends the ad instead of returning to it.
        finish();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.ad_activity;
    }

    @Override
    public void setViews() {

        ImmersionBar.with(this).transparentStatusBar()
                .fullScreen(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // Reads the ad image URI saved under "ADImage"; if none is saved, the default "" is handed
        // to the view.
        String stringSP = SpUtil.getStringSP(getApplicationContext(), "ADImage", "");
        mMineHeadImg.setImageURI(stringSP);
    }

    @Override
    public void initData() {
        startTimmer();
    }

    private void startTimmer() {
        mTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("跳过 " + millisUntilFinished / 1000);
                // Locks skipping just before onFinish runs, so a tap and onFinish don't both start
                // a screen.
                if (millisUntilFinished < 1000) {
                    canClick = false;
                }

            }

            @Override
            public void onFinish() {
                // Online and logged in, or online with "isOther" true, goes to MainActivity; any
                // other case, including no active network, goes to LoginActivity.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (MyApplication.getInstance().isLogin()) {
                        startActivity(new Intent(ADActivity.this, MainActivity.class));
                    } else if (SpUtil.getBooleanSP(getApplication(), "isOther", false)) {
                        startActivity(new Intent(ADActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(ADActivity.this, LoginActivity.class));
                    }

                } else {
                    startActivity(new Intent(ADActivity.this, LoginActivity.class));
                }
            }
        };
        mTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ADActivity$$ViewInjector, which fills the @InjectView fields and
        // wires the skip click.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.next_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_re:
                // Uses the same routing as onFinish; where this branch skips finish, onPause
                // closes the activity once the new screen covers it.
                if (canClick) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null && activeNetInfo.isConnected()) {
                        if (MyApplication.getInstance().isLogin()) {
                            startActivity(new Intent(ADActivity.this, MainActivity.class));
                        } else {
                            if (SpUtil.getBooleanSP(getApplication(), "isOther", false)) {
                                startActivity(new Intent(ADActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(ADActivity.this, LoginActivity.class));
                            }
                            finish();
                        }

                    } else {
                        startActivity(new Intent(ADActivity.this, LoginActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and onFinish, so no screen is launched after the activity is gone.
        mTimer.cancel();
    }

    // The back key is ignored while the ad is showing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back presses; every other key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
