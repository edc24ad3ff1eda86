/*
 * Shows the settings screen: it displays the total cache size, marks which bindings the logged-in
 * user has, and acts on taps through one click handler. onCreate has ButterKnife fill the
 * annotated view fields, and onResume then refreshes the shown state through initData each time
 * the screen comes back to the front. The click handler closes the screen, opens the binding
 * screen, confirms and clears the cache in a dialog, or logs the user out. Logging out removes two
 * preference keys, resets the push alias, drops the saved user, posts a LOGIN_OUT event and opens
 * the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.utils.AllCacheUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:设置界面
 */

public class SettingActiviity extends BaseActivity {


    /**
     * These fields stay null until onCreate calls ButterKnife.inject, which fills them by id.
     */
    @InjectView(R.id.back_img)
    LinearLayout backImg;
    @InjectView(R.id.cacheTv)
    TextView cacheTv;
    @InjectView(R.id.clerCacheRv)
    RelativeLayout clerCacheRv;
    @InjectView(R.id.loginOutTv)
    RelativeLayout loginOutTv;
    @InjectView(R.id.phoneImage)
    ImageView phoneImage;
    @InjectView(R.id.wxImage)
    ImageView wxImage;
    @InjectView(R.id.re_bind)
    RelativeLayout reBind;
    private AlertDialog dialog;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // The status bar is white, so dark status text is requested, and the content is fitted
        // below the system bars instead of running full screen.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .fullScreen(false).fitsSystemWindows(true).navigationBarColor(R.color.colorPrimary).init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void setViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refreshing here rather than once at creation updates the cache size and binding icons
        // after the user returns, for example from the binding screen.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call so each visit to this screen is counted as
        // one open and close.
        MobclickAgent.onPause(this);
    }

    @Override
    public void initData() {

        // The try only covers the cache size. If computing it throws, the text keeps its old value
        // and the binding icons below still update.
        try {
            //计算应用中的所有缓存的大小

            String cache = AllCacheUtil.getTotalCacheSize(getApplicationContext());
            if (!TextUtils.isEmpty(cache)) {
                cacheTv.setText(cache);
            } else {
                cacheTv.setText("0M");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nobody is logged in, neither icon's visibility is changed here. When logged in,
        // each icon shows only if its matching user value is non-empty.
        if (MyApplication.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().user.getMobile())) {
                phoneImage.setVisibility(View.VISIBLE);
            } else {
                phoneImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(MyApplication.getInstance().user.getWxOpenId())) {
                wxImage.setVisibility(View.VISIBLE);
            } else {
                wxImage.setVisibility(View.GONE);
            }

        }
    }
    /**
     * These five ids match the listeners set up in inject, so each tap arrives here with its own
     * view.
     */
    @OnClick({R.id.back_img, R.id.re_bind, R.id.clerCacheRv, R.id.zx_re, R.id.loginOutTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                    finish();
                break;
            case R.id.re_bind:
                  startActivity(new Intent(this, BindActiviity.class));
                break;
            case R.id.clerCacheRv:
                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                // The dialog is built on the activity, while its content view is inflated from the
                // application context.
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
                TextView content = (TextView) dialogView.findViewById(R.id.content);
                TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);
                TextView sure = (TextView) dialogView.findViewById(R.id.sure);
                content.setText("确定清除缓存？");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the cache is cleared and measured
                        // again. Here an empty result shows "0.00M", not the "0M" used by
                        // initData.
                        dialog.dismiss();
                        //清除缓存操作
                        AllCacheUtil.clearAllCache(getApplicationContext());
                        try {
                            //计算缓存大小
                            String cache = AllCacheUtil.getTotalCacheSize(getApplicationContext());
                            if (!TextUtils.isEmpty(cache)) {
                                cacheTv.setText(cache);
                            } else {
                                cacheTv.setText("0.00M");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                dialog.show();
                // Background and size are set after show, so the size given here is not
                // overwritten by the window attributes that show applies.
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                //自定义对话框大小
                dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.zx_re:
                //注销
                SpUtil.delete(getApplicationContext(), "showPlayer");
                SpUtil.delete(getApplicationContext(), "showHomePop");
                // Setting an empty alias with sequence 1 unlinks this device's push alias from the
                // user who is leaving.
                JPushInterface.setAlias(this, 1, "");
                ToastUtil.showToast(getApplicationContext(), "注销成功!");
                MyApplication.getInstance().saveUser(null);
                // Other screens listening on the default EventBus receive LOGIN_OUT and can react
                // to the user being cleared just before.
                EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                // finish only schedules this activity to close, so the startActivity call after it
                // still opens the login screen.
                finish();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.loginOutTv:
                //退出
                SpUtil.delete(getApplicationContext(), "showPlayer");
                SpUtil.delete(getApplicationContext(), "showHomePop");
                JPushInterface.setAlias(this, 1, "");
                ToastUtil.showToast(getApplicationContext(), "退出成功!");
                MyApplication.getInstance().saveUser(null);
                EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                finish();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields before any later lifecycle callback, such as onResume calling
        // initData, reads them.
        ButterKnife.inject(this);
    }


}
