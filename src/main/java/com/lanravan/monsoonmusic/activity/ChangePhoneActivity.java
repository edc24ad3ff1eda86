/*
 * Changes the account's phone number in two steps: first a verification code is requested for the
 * typed number, then the number and the code are submitted together. After a successful change,
 * getData reloads the profile, saves it with the existing token and posts REFRESH_USER before
 * closing the screen. Every network callback dismisses the shared wait dialog. Failure codes "2",
 * "4" or "5" clear two stored flags, the push alias and the saved user, then post LOGIN_OUT and
 * open LoginActivity. A 60-second CountDownTimer keeps the code button disabled between sends and
 * is cancelled in onDestroy.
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
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends BaseActivity {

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
     * Assigned only by startTimmer, so it stays null until a code has been sent; this is why
     * onDestroy checks it for null.
     */
    private CountDownTimer mTimer;
    private String imei;
    private String access_token;
    private String openid;
    public static final int READ_PHONE_STATE = 10002;

    @Override
    public int getRootViewId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).init();
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all four ids. back_img and next_re both just finish the screen and save
     * nothing.
     */
    @OnClick({R.id.back_img, R.id.getcode_text, R.id.re_login, R.id.next_re})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.getcode_text:
                // The number is trimmed before the cellphone regex check, so surrounding spaces
                // don't cause a rejection. An invalid number only shows a toast and sends no
                // request.
                phone = usename.getText().toString().trim();
                if (!RegexValidateUtil.checkCellphone(phone)) {
                    Toast.makeText(getApplicationContext(), "请先输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    getCode(phone);
                }


                break;
            case R.id.re_login:
                // This branch only checks that both fields are non-empty. Unlike getcode_text, it
                // does not run the cellphone regex on the number.
                if (TextUtils.isEmpty(usename.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请填写手机验证码", Toast.LENGTH_SHORT).show();
                } else
                    changePhone();


                break;
            case R.id.next_re:
                finish();
                break;
        }
    }

    private void changePhone() {
        Tools.showDialog(this);
        // Sends the trimmed number, the code and the current time. User.class is passed as the
        // result type, but onSuccess ignores the model and fetches a fresh profile through getData
        // instead.
        NetUtils.getInstance().changeMobile(usename.getText().toString().trim(), password.getText().toString().trim(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                ChangePhoneActivity.this.getData();
            }

            @Override
            public void onFail(String code, String msg, String e) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(e)) {
                    ToastUtil.showToast(getApplicationContext(), e);
                }
                // Codes "2", "4" and "5" are handled as the end of the session. The stored flags,
                // the push alias and the saved user are cleared, LOGIN_OUT is broadcast, and the
                // user is sent to LoginActivity.
                if (TextUtils.equals("2", code) ||
                        TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    ChangePhoneActivity.this.finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }


            }
        }, User.class);
    }

    /**
     * Public so the change callback can call it. It is also the only path on which a successful
     * change closes the screen.
     */
    public void getData() {
        Tools.showDialog(this);
        NetUtils.getInstance().getMineData(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                // The model is cast to User because the request passed User.class. The token in
                // the response is replaced by the one already held in MyApplication, so saving the
                // profile keeps the current session token.
                User user = (User) model.getModel();
                user.setToken(MyApplication.getInstance().user.getToken());
                MyApplication.getInstance().saveUser(user);
                // REFRESH_USER tells other subscribers to re-read the newly saved user before this
                // screen finishes.
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_USER));
                ChangePhoneActivity.this.finish();
            }

            @Override
            public void onFail(String code, String msg, String e) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(e)) {
                    ToastUtil.showToast(getApplicationContext(), e);
                }
                if (TextUtils.equals("2", code) ||
                        TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    ChangePhoneActivity.this.finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }


            }
        }, User.class);
    }

    private void getCode(String phone) {
        Tools.showDialog(this);
        NetUtils.getInstance().getCode(phone, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                // A successful send shows the getCodeState text and starts the countdown that
                // blocks resending.
                getCodeState.setVisibility(View.VISIBLE);
                startTimmer();
            }

            @Override
            public void onFail(String code, String msg, String e) {
                Tools.dismissWaitDialog();
                // Re-enabling the button here lets the user retry at once. Otherwise only the
                // timer's onTick disables the button and its onFinish re-enables it.
                getcodeText.setClickable(true);
                if (!TextUtils.isEmpty(e)) {
                    ToastUtil.showToast(getApplicationContext(), e);
                }
                if (TextUtils.equals("2", code) ||
                        TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    ChangePhoneActivity.this.finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void startTimmer() {
        // Runs for 60000 ms with a tick every 1000 ms. The label uses integer division, so 42500
        // ms remaining displays as "42s". Clickability is switched off again on each tick.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcodeText.setClickable(false);
                getcodeText.setText(millisUntilFinished / 1000 + "s");

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes clickable again and its original
                // label is restored.
                getcodeText.setClickable(true);
                getcodeText.setText("获取验证码");

            }
        };
        mTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick handler through the ViewInjector. The view
        // fields are null until this line runs.
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *  umeng 统计打开的界面
         */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        /**
         *  umeng 统计关闭的界面
         */
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops later onTick and onFinish calls from updating getcodeText
        // after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
