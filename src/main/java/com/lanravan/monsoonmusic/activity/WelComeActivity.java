/*
 * Launch screen that decides which screen the app opens next. initData starts checkOpen, whose
 * success passes the server result to signJKS. There a SignCheck against the server's certificate
 * value gates everything. On a match the screen waits two seconds, then either revalidates a
 * logged-in user's token through checkToken or sends everyone else to the guide, ad or login
 * screen, based on the FirstUse flag and the guide image. A mismatch shows a dialog whose buttons
 * both close the screen. The screen finishes itself on pause and ignores the back key, so it never
 * stays behind the screen it opens.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.TokenResult;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SignCheck;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class WelComeActivity extends BaseActivity {
    @Override
    public int getRootViewId() {
        return R.layout.wel_activity;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public void initData() {
        checkOpen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Finishing on every pause, including when this screen starts the next activity, removes
        // it from the back stack. The delayed runnable in signJKS checks isFinishing for this
        // reason.
        finish();
    }

    private void checkToken() {
        // Validates the logged-in user's token. This is only reached from signJKS when isLogin is
        // true.
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCodeMsg, String msg, ResultModel model) {

                TokenResult tokenResult = (TokenResult) model.getModel();
                // A null model leaves this screen open without navigating.
                if (tokenResult != null) {
                    // Status "1" leads to the ad screen when an image is stored under "ADImage",
                    // and to login otherwise. Any other status goes to login.
                    if (TextUtils.equals(tokenResult.getStatus(), "1")) {
                        if (!TextUtils.isEmpty(SpUtil.getStringSP(getApplicationContext(), "ADImage", ""))) {
                            Intent intent = new Intent(WelComeActivity.this, ADActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                        Log.e("WelComeActivity", "LoginActivity33333");
                    }
                    WelComeActivity.this.finish();
                }


            }

            @Override
            public void onFail(String resultCode, String resultCodeMsg, String msg) {

                // A failure shows a toast and then opens login.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Avoids starting login from a screen that is already finishing.
                if (!WelComeActivity.this.isFinishing()) {
                    startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                    WelComeActivity.this.finish();
                }
            }
        }, TokenResult.class);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    private void checkOpen() {
        // This first request passes a blank token rather than the user's token. Success hands the
        // result to signJKS, while a null model does nothing.
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), "", new NetCallBack() {
            @Override
            public void onSuccess(String resultCodeMsg, String msg, ResultModel model) {
                TokenResult tokenResult = (TokenResult) model.getModel();
                if (tokenResult != null) {
                    signJKS(tokenResult);
                }

            }

            @Override
            public void onFail(String resultCode, String resultCodeMsg, String msg) {
                // Failure skips the signature check and routes at once. First use, read from a
                // FirstUse flag that defaults to true, goes to the guide; otherwise a stored ad
                // image picks the ad screen over login.
                WelComeActivity.this.finish();
                if (SpUtil.getBooleanSP(getApplicationContext(), "FirstUse", true)) {
                    startActivity(new Intent(WelComeActivity.this, GuideActivity.class));
                } else {
                    if (!TextUtils.isEmpty(SpUtil.getStringSP(getApplicationContext(), "ADImage", ""))) {
                        Intent intent = new Intent(WelComeActivity.this, ADActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                Log.e("WelComeActivity", "LoginActivity11111");
            }
        }, TokenResult.class);
    }

    private void signJKS(TokenResult tokenResult) {
        // The check uses the certificate value returned by the server; only a match lets the app
        // continue.
        if ((new SignCheck(this, tokenResult.getRealCer()).check())) {

            // Stores the guide image so that later launches and checkToken's ad decision can read
            // it.
            SpUtil.saveStringToSP(getApplicationContext(), "ADImage", tokenResult.getGuideImage());
            // Waits 2000 ms before routing so the splash stays visible. The isFinishing check
            // stops routing if the screen was paused and finished in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (WelComeActivity.this.isFinishing()) {
                        return;
                    }
                    if (MyApplication.getInstance().isLogin()) {
                        checkToken();
                    } else {
                        WelComeActivity.this.finish();
                        if (SpUtil.getBooleanSP(getApplicationContext(), "FirstUse", true)) {
                            startActivity(new Intent(WelComeActivity.this, GuideActivity.class));
                        } else {
                            // Unlike checkToken, this branch reads the guide image from the fresh
                            // server result rather than the stored value.
                            if (!TextUtils.isEmpty(tokenResult.getGuideImage())) {
                                startActivity(new Intent(WelComeActivity.this, ADActivity.class));
                            } else {
                                startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                            }
                        }

                        Log.e("WelComeActivity", "LoginActivity11111");
                    }
                }
            }, 2000);

        } else {
            // Signature mismatch: tell the user to install the official build, then close
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(inflate)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            TextView content = (TextView) inflate.findViewById(com.lanravan.monsoonmusic.R.id.content);
            TextView cancel = (TextView) inflate.findViewById(com.lanravan.monsoonmusic.R.id.cancle);
            TextView sure = (TextView) inflate.findViewById(com.lanravan.monsoonmusic.R.id.sure);
            content.setText("请前往官方渠道下载正版app");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    WelComeActivity.this.finish();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    WelComeActivity.this.finish();
                }
            });
            dialog.show();
            dialog.getWindow().setBackgroundDrawableResource(com.lanravan.monsoonmusic.R.drawable.corner44);
            // Sizes the dialog after show() to three quarters of the screen width, dividing first
            // in integer math. For example, 1080 px gives 1080 / 4 * 3 = 810.
            dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key, so the user cannot leave the splash before it routes. Other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

}
