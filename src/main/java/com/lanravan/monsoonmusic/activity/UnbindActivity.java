/*
 * Lets a logged-in user remove an account binding after confirming a verification code requested
 * for the mobile shown on screen. Tapping the code text validates that number and calls
 * NetUtils.getCode; on success a 60-second countdown locks the button. Tapping the submit row
 * validates the number and the entered code, then calls unbindWX. A successful unbind is followed
 * by getData, which stores the refreshed user and closes the screen. Each request shows a wait
 * dialog that both of its callbacks dismiss, and certain failure codes log the user out and open
 * the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 解绑微信
 */

public class UnbindActivity extends BaseActivity {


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
    @InjectView(R.id.usename)
    TextView usename;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;

    private boolean isSelect = true;
    /**
     * Holds only the most recent countdown started by startTimmer; onDestroy cancels it.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.unbind_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("解绑微信号");
        // Fills usename from the application's current user, so this screen needs a saved user.
        // That text is later read back as the phone number to validate and to send with the code
        // request.
        usename.setText(MyApplication.getInstance().user.getMobile());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).fullScreen(false).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).navigationBarColor(R.color.colorPrimary).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session counting; each onResume call must be paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating getcodeText once the screen is gone.
        // mTimer is null when no code was ever requested successfully.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Runs on the main thread with priority 100 and closes this screen when a STARTLOCATION event
     * arrives. Other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBus) {
        switch (eventBus.getState()) {
            case EventBuss.STARTLOCATION:
                finish();
                break;
        }

    }

    @OnClick({R.id.getcode_text, R.id.re_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                String phoneNumber = usename.getText().toString().trim();
                // A number that fails checkCellphone or is empty shows a toast and sends no
                // request.
                if (!RegexValidateUtil.checkCellphone(phoneNumber) || TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号");
                    return;
                }
                getCode(phoneNumber);
                break;
            case R.id.re_login:
                unbindwx();
                break;
        }
    }

    private void getCode(String phoneNumber) {
        Tools.showDialog(this);
        // The wait dialog shown above is dismissed in both callbacks. Only success starts the
        // countdown.
        NetUtils.getInstance().getCode(phoneNumber, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCodeMsg, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                startTimmer();
            }

            @Override
            public void onFail(String resultCode, String resultCodeMsg, String msg) {
                Tools.dismissWaitDialog();
                // Keeps the button clickable after a failed request so the user can ask again.
                getcodeText.setClickable(true);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Result codes "2", "4" and "5" end the session: two stored flags are removed, the
                // push alias is reset, the saved user is cleared, LOGIN_OUT is broadcast and login
                // opens. The same block appears in all three failure handlers in this class, so
                // change them together.
                if (TextUtils.equals("2", resultCode) || TextUtils.equals("4", resultCode)
                        || TextUtils.equals("5", resultCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void startTimmer() {
        // Counts 60 s in 1000 ms steps. Each tick disables the button and shows the whole seconds
        // left by integer division; for example, 59400 ms gives "59s". onFinish re-enables the
        // button and restores the label. Each call assigns a new timer to mTimer.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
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

    private void unbindwx() {
        String phoneNumber = usename.getText().toString().trim();
        String code = password.getText().toString().trim();
        // The phone number is checked as in onViewClicked, but only the trimmed code is sent. An
        // empty code stops here with a toast.
        if (!RegexValidateUtil.checkCellphone(phoneNumber)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入验证码...");
            return;
        }

        Tools.showDialog(this);
        NetUtils.getInstance().unbindWX(code, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCodeMsg, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                // A successful unbind chains into getData, which shows its own wait dialog, so the
                // dialog closes and reopens between the two requests.
                getData();
            }

            @Override
            public void onFail(String resultCode, String resultCodeMsg, String msg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                if (TextUtils.equals("2", resultCode) || TextUtils.equals("4", resultCode)
                        || TextUtils.equals("5", resultCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);

    }

    /**
     * Reloads the current user's profile after the unbind, then closes the screen.
     */
    public void getData() {
        Tools.showDialog(this);
        NetUtils.getInstance().getMineData(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCodeMsg, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                User user = (User) model.getModel();
                // The profile is saved with the token copied from the user already in memory, so
                // the stored session keeps the same token.
                user.setToken(MyApplication.getInstance().user.getToken());
                MyApplication.getInstance().saveUser(user);
                // Broadcasts REFRESH_USER so subscribers reload the user before this screen
                // finishes.
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_USER));
                finish();
            }

            @Override
            public void onFail(String resultCode, String resultCodeMsg, String msg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                if (TextUtils.equals("2", resultCode) || TextUtils.equals("4", resultCode)
                        || TextUtils.equals("5", resultCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, User.class);
    }

}
