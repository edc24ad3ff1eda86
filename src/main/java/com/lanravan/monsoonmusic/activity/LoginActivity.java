package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * The entry login screen: the phone and WeChat logins of LoginOtherActivity, going on to
 * MainActivity, plus a guest entry. A WeChat account with no phone number binds one in
 * BindPhoneActivity, which opens MainActivity itself.
 */
public class LoginActivity extends LoginOtherActivity {

    {
        bindActivity = BindPhoneActivity.class;
    }

    @Override
    public void setViews() {
        super.setViews();
        View visitor = findViewById(R.id.visitor_tv);
        visitor.setVisibility(View.VISIBLE);
        visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitorLogin();
            }
        });
    }

    @Override
    protected void onLoggedIn(User user) {
        JPushInterface.setAlias(getApplicationContext(), 1, user.getUuid());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
    }

    /**
     * Enters as a guest: nothing is signed in, and the "isOther" preference lets later starts go
     * straight to MainActivity.
     */
    private void visitorLogin() {
        Tools.showDialog(this);
        String encrypt = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        NetUtils.getInstance().visitorLogin(encrypt, "", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                SpUtil.saveBooleanToSP(getApplicationContext(), "isOther", true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFail(String code, String msg, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
            }
        }, String.class);
    }
}
