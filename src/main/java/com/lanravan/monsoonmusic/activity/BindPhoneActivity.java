/*
 * Signs the user in with WeChat credentials plus a verified phone number. The openid and access
 * token arrive as Intent extras. The user requests an SMS code for a validated number, then
 * submits the number and code through wechatRegister. On success the returned user is saved, the
 * push alias is set to its uuid, MainActivity is started, WXLOGINSUCCESS is posted and the screen
 * closes. A 60-second CountDownTimer blocks repeat code requests and is cancelled in onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;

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

public class BindPhoneActivity extends BaseActivity {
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
     * Set from the Intent extras in initData. If either one is null, a tap on the register row
     * does nothing.
     */
    private String openid;
    private String access_token;
    private CountDownTimer mTimer;
    public final static int READ_PHONE_STATE = 10002;

    @Override
    public int getRootViewId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .navigationBarColor(R.color.colorPrimary)
                .init();

    }

    @Override
    public void initData() {
        // The register click needs both values to be non-null before it validates or sends
        // anything.
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
    }

    @OnClick({R.id.getcode_text, R.id.re_login, R.id.next_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                // The number is trimmed before validation and sent in trimmed form, so stray
                // spaces do not fail the check.
                String phone_code = usename.getText().toString().trim();
                if (RegexValidateUtil.checkCellphone(phone_code)) {
                    getCode(phone_code);
                } else {
                    Toast.makeText(getApplicationContext(), "请先输入正确的手机号码", Toast
                            .LENGTH_SHORT).show();
                }
                break;
            case R.id.re_login:
                // Checks run in order: number format first, then a non-empty code. The first
                // failure shows its toast and returns before any request is made.
                if (openid != null && access_token != null) {
                    if (!RegexValidateUtil.checkCellphone(usename.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请填写正确的手机号", Toast
                                .LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请填写手机验证码", Toast
                                .LENGTH_SHORT).show();
                        return;
                    }
                    this.bindPhone();

                }
                break;
            case R.id.next_re:
                finish();
                break;
        }
    }

    private void bindPhone() {
        Tools.showDialog(this);
        // The argument order is token, openid, phone, code, time. The phone and code are read
        // again from the fields at call time.
        NetUtils.getInstance().wechatRegister(access_token, openid,
                usename.getText().toString().trim(),
                password.getText().toString().trim(),
                DateUtil.getCurrentTime(), new NetCallBack() {
                    @Override
                    public void onSuccess(String message, String data, ResultModel obj) {

                        Tools.dismissWaitDialog();
                        Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
                        User user = (User) obj.getModel();

                        MyApplication.getInstance().saveUser(user);
                        // Ties the push alias to the uuid of the user who just signed in.
                        JPushInterface.setAlias(getApplicationContext(), 1, user.getUuid());
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        // WXLOGINSUCCESS is broadcast to other subscribers before this screen
                        // finishes.
                        EventBus.getDefault().post(new EventBuss(EventBuss.WXLOGINSUCCESS));
                        finish();
                    }

                    // No failure code signs the user out here; only the server message is shown,
                    // and the form stays open for another try.
                    @Override
                    public void onFail(String code, String json, String data) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtil.showToast(getApplicationContext(),
                                    data);
                        }

                    }
                }, User.class);
    }

    private void getCode(String code) {
        Tools.showDialog(BindPhoneActivity.this);
        NetUtils.getInstance().getCode(code, DateUtil.getCurrentTime(), new
                NetCallBack() {
                    @Override
                    public void onSuccess(String message, String data, ResultModel obj) {
                        Tools.dismissWaitDialog();
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button usable.
                        getCodeState.setVisibility(View.VISIBLE);
                        startTimmer();
                    }

                    @Override
                    public void onFail(String code, String json, String data) {
                        Tools.dismissWaitDialog();
                        // Restores the button; the only other place that disables it is the
                        // timer's onTick.
                        getcodeText.setClickable(true);
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtil.showToast(getApplicationContext(),
                                    data);
                        }
                    }
                }, String.class);
    }

    //启动计时器
    private void startTimmer() {
        // 60 000 ms in total with 1 000 ms ticks. The label shows whole seconds because
        // millisUntilFinished / 1000 truncates, so 59 500 ms left shows "59s". onFinish restores
        // the prompt text and clickability.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the button on each tick keeps it off for the whole countdown, so a
                // second code cannot be requested early.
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
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any pending ticks from touching the views of a destroyed activity.
        // mTimer is still null if no code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
