/*
 * Shows the logged-in user's account bindings: the bound phone number with an entry to change it,
 * and a WeChat binding. Tapping that binding either opens a separate unbind screen or starts
 * WeChat authorisation through the share SDK. Each onResume redraws the views from the user cached
 * in MyApplication, so the screen reflects whatever user is cached when it returns to the front.
 * After a successful WeChat bind, getData reloads the profile, saves it with the old token, posts
 * a refresh event and redraws. Both network callbacks share one failure path: for codes 2, 4 or 5
 * it signs the user out and opens the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.Map;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class BindActiviity extends BaseActivity {


    /**
     * Filled by ButterKnife.inject in onCreate, which runs before onResume, where initData reads
     * them.
     */
    @InjectView(R.id.back_img)
    LinearLayout backImg;
    @InjectView(R.id.re_bind)
    RelativeLayout reBind;
    @InjectView(R.id.unbind)
    TextView unbind;
    @InjectView(R.id.mobile)
    TextView mobile;
    @InjectView(R.id.wx_re)
    RelativeLayout wxRe;
    @InjectView(R.id.view)
    View view;

    @InjectView(R.id.change)
    TextView change;

    @Override
    public int getRootViewId() {
        return R.layout.activity_bind;
    }

    /**
     * Nothing to set up here; status bar styling is done in initImmersionBar.
     */
    @Override
    public void setViews() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is white, so dark status-bar text is requested to keep it readable.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void initData() {
        // Without a login nothing is changed, so the views keep their layout defaults.
        if (MyApplication.getInstance().isLogin()) {
            // The phone row is shown only when the cached user has a non-empty mobile number.
            if (!TextUtils.isEmpty(MyApplication.getInstance().user.getMobile())) {
                reBind.setVisibility(View.VISIBLE);
                mobile.setText(MyApplication.getInstance().user.getMobile());
            } else {
                reBind.setVisibility(View.GONE);
            }
            // The change entry is hidden only when allowUpdateMobile is exactly "0"; null or any
            // other value shows it.
            if (TextUtils.equals(MyApplication.getInstance().user.getAllowUpdateMobile(), "0")) {
                change.setVisibility(View.GONE);
            }else {
                change.setVisibility(View.VISIBLE);
            }
            // onViewClicked uses the same openid test, so the label and the click action stay in
            // step: a non-empty openid means unbind, an empty one means bind.
            if (!TextUtils.isEmpty(MyApplication.getInstance().user.getWxOpenId())) {
                unbind.setText("解绑");
            } else {
                unbind.setText("绑定");
            }

        }
    }


    /**
     * One handler serves all three clickable views. The view injector routes each listener here,
     * and the view id picks the action.
     */
    @OnClick({R.id.back_img, R.id.unbind, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.unbind:
                // An existing openid sends the user to the unbind screen. Otherwise WeChat
                // authorisation starts, and its outcome arrives in umAuthListener by way of
                // onActivityResult.
                if (!TextUtils.isEmpty(MyApplication.getInstance().user.getWxOpenId())) {
                    startActivity(new Intent(BindActiviity.this, UnbindActivity.class));
                } else {
                    UMShareAPI.get(getBaseContext()).getPlatformInfo(BindActiviity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.change:
                startActivity(new Intent(BindActiviity.this, ChangePhoneActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the outcome of the WeChat authorisation. onComplete takes the credential map and
     * sends its openid and access token to the server to bind them to the current account.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("UMAuthListener", share_media.toString() + "-------onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // only the keys are logged, the values hold the access token
            Log.e("UMAuthListener", map.keySet().toString() + "-------onComplete");
            final String openid = map.get("openid");
            final String access_token = map.get("access_token");
            // The wait dialog opened here is dismissed in both onSuccess and onFail.
            Tools.showDialog(BindActiviity.this);
            NetUtils.getInstance().bindWx(access_token, openid, DateUtil.getCurrentTime(),
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String message, String data, ResultModel obj) {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplication(),
                                    data);
                            // Reloads the profile from the server so the cached user reflects the
                            // new binding; getData then redraws the views through initData.
                            getData();//刷新个人信息
                        }

                        @Override
                        public void onFail(String code, String json, String data) {
                            Tools.dismissWaitDialog();
                            if (!TextUtils.isEmpty(data)) {
                                ToastUtil.showToast(getApplicationContext(),
                                        data);
                            }
                            // Codes 2, 4 and 5 end the session. The showPlayer and showHomePop
                            // preferences are deleted, the push alias is replaced, the saved user
                            // is cleared, LOGIN_OUT is posted and the login screen takes over. Any
                            // other failure only shows the message.
                            if (TextUtils.equals("2", code) || TextUtils.equals("4", code) ||
                                    TextUtils.equals("5", code)) {
                                SpUtil.delete(getApplicationContext(), "showPlayer");
                                SpUtil.delete(getApplicationContext(), "showHomePop");
                                JPushInterface.setAlias(getApplicationContext(), 1, "");
                                MyApplication.getInstance().saveUser(null);
                                EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                                finish();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            }
                        }
                    }, User.class);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("UMAuthListener", throwable.getMessage() + "-------onComplete");
            Toast.makeText(getApplicationContext(), "登录失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "登录取消!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Fetches the current user's profile, replaces the cached user with it and redraws this
     * screen. Failures go through the same sign-out branch as bindWx for codes 2, 4 and 5.
     */
    public void getData() {
        Tools.showDialog(this);
        NetUtils.getInstance().getMineData(DateUtil.getCurrentTime(), new
                NetCallBack() {
                    @Override
                    public void onSuccess(String message, String data, ResultModel obj) {
                        Tools.dismissWaitDialog();
                        User user = (User) obj.getModel();
                        // The token is copied from the previously cached user onto the fetched one
                        // before saving, so the session token survives the replacement even if the
                        // profile model lacks it.
                        user.setToken(MyApplication.getInstance().user.getToken());
                        MyApplication.getInstance().saveUser(user);
                        // REFRESH_USER lets other subscribers redraw from the new cached user;
                        // initData then does the same here.
                        EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_USER));
                        initData();
                    }

                    @Override
                    public void onFail(String code, String json, String data) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtil.showToast(getApplicationContext(),
                                    data);
                        }
                        if (TextUtils.equals("2", code) || TextUtils.equals("4", code) ||
                                TextUtils.equals("5", code)) {
                            SpUtil.delete(getApplicationContext(), "showPlayer");
                            SpUtil.delete(getApplicationContext(), "showHomePop");
                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, User.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the WeChat authorisation started in
        // onViewClicked and reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound here, after super.onCreate and before onResume's initData reads
        // them.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume, so the bindings shown follow the cached user after the user
        // returns from the unbind or change-phone screens.
        initData();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
