/*
 * Lets a user who arrived with WeChat credentials attach a phone number: they request a
 * verification code, type it, and submit both to register and log in. initData reads the
 * credentials from the launching intent. onViewClicked validates the input and calls getCode or
 * bindPhone, and each of these wraps a network request between Tools.showDialog and
 * dismissWaitDialog. A successful code request starts a 60-second countdown held in mTimer that
 * locks the code button, and onDestroy cancels it. A successful bind stores the user, posts a
 * WeChat-login event on EventBus and closes the screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.RegexValidateUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneOtherActivity extends BaseActivity {
    public static final int READ_PHONE_STATE = 10002;
    @InjectView(R.id.usename)
    EditText usename;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;
    @InjectView(R.id.next_re)
    RelativeLayout nextRe;
    @InjectView(R.id.getCodeState)
    TextView getCodeState;
    /**
     * Countdown for the code button. A new one is created on each successful code request, and
     * onDestroy cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * WeChat credentials from the launching intent. Either may be null, and then submitting does
     * nothing.
     */
    private String openid,access_token;

    @Override
    public int getRootViewId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).init();
    }

    @Override
    public void initData() {
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
    }


    @OnClick({R.id.getcode_text, R.id.re_login, R.id.next_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                // Trimmed so surrounding spaces don't fail the cellphone check.
                String phone = usename.getText().toString().trim();
                if (RegexValidateUtil.checkCellphone(phone))
                    getCode(phone);
                else
                    Toast.makeText(getApplicationContext(), "请先输入正确的手机号码", Toast.LENGTH_SHORT).show();
                break;
            // A submit is silently ignored unless both credentials arrived. Otherwise the phone
            // must pass the cellphone check and the code must be non-blank before bindPhone runs.
            case R.id.re_login:
                if (openid != null && access_token != null) {
                    if (!RegexValidateUtil.checkCellphone(usename.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请填写手机验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bindPhone();
                }
                break;
            case R.id.next_re:
                finish();
                break;
        }
    }

    /**
     * Sends the credentials, the trimmed phone, the trimmed code and the current time, and the
     * reply is parsed into a User. On success the user is saved before the login event is posted,
     * so subscribers see the stored user. On failure the server message is shown and the screen
     * stays open.
     */
    private void bindPhone() {
        Tools.showDialog(this);
        NetUtils.getInstance().wechatRegister(access_token, openid, usename.getText().toString().trim(), password.getText().toString().trim(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String info, ResultModel model) {
                Tools.dismissWaitDialog();
                Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
                User user = (User) model.getModel();
                MyApplication.getInstance().saveUser(user);
                EventBus.getDefault().post(new EventBuss(EventBuss.WXLOGINSUCCESS));
                finish();
            }

            @Override
            public void onFail(String url, String error, String info) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplicationContext(), info);
            }
        }, User.class);
    }

    /**
     * Requests a code for a phone that has already been validated. On success it shows the
     * sent-state label and starts the countdown; on failure it re-enables the button and shows the
     * server message.
     */
    private void getCode(String phone) {
        Tools.showDialog(this);
        NetUtils.getInstance().getCode(phone, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String info, ResultModel model) {
                Tools.dismissWaitDialog();
                getCodeState.setVisibility(View.VISIBLE);
                startTimmer();
            }

            @Override
            public void onFail(String url, String error, String info) {
                Tools.dismissWaitDialog();
                getcodeText.setClickable(true);
                ToastUtil.showToast(getApplicationContext(), info);
            }
        }, String.class);
    }


    /**
     * Counts down 60 s in 1 s steps and shows whole seconds left: with 42,500 ms remaining the
     * label reads 42s. The button stays unclickable while it ticks and gets its clickability and
     * original label back on finish.
     */
    private void startTimmer() {
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcodeText.setClickable(false);
                getcodeText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getcodeText.setClickable(true);
                getcodeText.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields, which stay null until this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng analytics can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the ticks from touching the label after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

}
