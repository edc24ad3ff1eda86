/*
 * Login screen offering phone-number plus SMS-code login and a WEIXIN login through the Umeng
 * share SDK. Taps on every wired view reach onViewClicked, which switches on the view id.
 * Requesting a code starts a 60-second countdown. login checks the phone, the code and the
 * agreement toggle in that order, then calls the server, saves the user, runs the onLoggedIn hook,
 * posts LOGINSUCCESS and closes. The WEIXIN path goes from the Umeng authorization to the server
 * by openid, then either opens bindActivity or saves the user and posts WXLOGINSUCCESS. EventBus
 * registration in setViews is paired with unregistration in onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.RegexValidateUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.Map;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LoginOtherActivity extends BaseActivity {

	@InjectView(R.id.usename)
	EditText usename;
	@InjectView(R.id.password)
	EditText password;
	@InjectView(R.id.getcode_text)
	TextView getcodeText;
	@InjectView(R.id.rule_text)
	TextView ruleText;
	@InjectView(R.id.re_login)
	RelativeLayout reLogin;
	@InjectView(R.id.wx_login)
	ImageView wxLogin;
	@InjectView(R.id.rule1_text)
	TextView rule1Text;
	@InjectView(R.id.rule_image)
	ImageView ruleImage;
	@InjectView(R.id.rule_re)
	RelativeLayout ruleRe;
	@InjectView(R.id.getCodeState)
	TextView getCodeState;
	@InjectView(R.id.next_re)
	RelativeLayout nextRe;

	/**
	 * State of the terms-agreement toggle. It starts true, so login passes this check unless the
	 * user taps rule_re to turn it off.
	 */
	private boolean isSelect = true;

	/**
	 * Kept so onDestroy can cancel the countdown. Without that, onTick would keep writing to
	 * getcodeText after the screen is gone.
	 */
	private CountDownTimer mTimer;

	/**
	 * The screen a WeChat account with no phone number is sent to for binding.
	 */
	protected Class<?> bindActivity = BindPhoneOtherActivity.class;

	/**
	 * Called once a login has saved the user, before this screen closes.
	 */
	protected void onLoggedIn(User user) {
	}

	@Override
	public int getRootViewId() {
		return R.layout.login_activity;
	}

	/**
	 * Registers this activity as an EventBus subscriber, so onDataSynEvent can receive events.
	 * onDestroy undoes this.
	 */
	@Override
	public void setViews() {

		// 注册eventBus
		EventBus.getDefault().register(this);
		// 设置状态栏和底部导航栏的颜色
		ImmersionBar.with(this)
				.statusBarColor(R.color.transparent)
				.statusBarDarkFont(true, 0.2f)
				.fullScreen(false)
				.navigationBarColor(R.color.colorPrimary)
				.init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics needs matching onResume/onPause calls to measure time spent on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		// Unregistering here keeps EventBus from holding and calling a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs the generated injector, which fills the view fields and click listeners. Every view
		// field is null until this call returns.
		ButterKnife.inject(this);
	}

	@Override
	public void initData() {

	}

	/**
	 * 订阅方法
	 */
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(EventBuss buss) {


		/*
		 * 判断事件返回的状态码
		 */
		if (buss.getState() == EventBuss.WXLOGINSUCCESS) {
			// Only WXLOGINSUCCESS closes the screen here; LOGINSUCCESS from the phone login does
			// not. This lets the screen close when that event is posted from elsewhere, for
			// example after a user left for bindActivity. Priority 100 puts this subscriber ahead
			// of lower-priority main-thread subscribers.
			finish();
		}

	}


	/**
	 * The id list must match the listeners the injector installs; an id missing from either side
	 * never reaches this switch.
	 */
	@OnClick({R.id.rule_text, R.id.getcode_text, R.id.re_login, R.id.next_re, R.id.login_ll, R.id.wx_login, R.id.rule1_text, R.id.rule_re})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.rule_text:

				intent = new Intent(LoginOtherActivity.this, BaseWebActivity.class);

				// param and sign are both built from the current time and a page selector. This
				// branch pairs "2" with the terms title, and the rule1_text branch pairs "3" with
				// the privacy title.
				String url = "https://app.music-app.example/api/tool/h5?param=" + NetUtils.getInstance().MapToJsonH5(DateUtil.getCurrentTime(), "2")
						+ "&sign=" + NetUtils.getInstance().MapToJsonSignH5(DateUtil.getCurrentTime(), "2");
				intent.putExtra("url", url);
				Log.e("服务条款", url);
				intent.putExtra("title", "服务条款");
				startActivity(intent);

				break;
			case R.id.rule1_text:

				intent = new Intent(LoginOtherActivity.this, BaseWebActivity.class);
				String url1 = "https://app.music-app.example/api/tool/h5?param=" + NetUtils.getInstance().MapToJsonH5(DateUtil.getCurrentTime(), "3")
						+ "&sign=" + NetUtils.getInstance().MapToJsonSignH5(DateUtil.getCurrentTime(), "3");
				intent.putExtra("url", url1);
				intent.putExtra("title", "隐私条款");
				Log.e("隐私条款", url1);
				startActivity(intent);

				break;
			case R.id.getcode_text:

				String phone = usename.getText().toString().trim();
				// The trimmed text must pass the cellphone check and be non-empty before a code is
				// requested. Otherwise only a toast is shown.
				if (RegexValidateUtil.checkCellphone(phone) && !TextUtils.isEmpty(phone)) {
					getCode(phone);
				} else {
					ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号");
				}
				break;
			case R.id.re_login:
				login();
				break;
			case R.id.next_re:
				finish();
				break;
			case R.id.login_ll:
				InputMethodManager imm =
						(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				break;
			case R.id.wx_login:
				Tools.showDialog(this);
				// The wait dialog opened here is closed by umAuthListener's onError or onCancel
				// callback, or by the server callbacks started from onComplete.
				UMShareAPI.get(getBaseContext()).getPlatformInfo(LoginOtherActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
				break;
			case R.id.rule_re:
				// Flips the agreement state and swaps the icon to match. login reads isSelect to
				// block login while the toggle is off.
				isSelect = !isSelect;
				ruleImage.setBackgroundResource(isSelect ? R.mipmap.rule_logo_select :
						R.mipmap.rule_logo_noselect);
				Log.e("isSelect", isSelect + "-----");
				break;
		}
	}

	/**
	 * Requests an SMS code for the given number. On success the getCodeState hint is shown and the
	 * countdown starts. On failure getcodeText is made clickable again and the server message is
	 * shown if one is present.
	 */
	private void getCode(String mobile) {
		Tools.showDialog(this);
		NetUtils.getInstance().getCode(mobile, DateUtil.getCurrentTime(), new NetCallBack() {
			@Override
			public void onSuccess(String code, String desc, ResultModel result) {
				Tools.dismissWaitDialog();
				getCodeState.setVisibility(View.VISIBLE);
				startTimmer();
			}

			@Override
			public void onFail(String code, String desc, String msg) {
				Tools.dismissWaitDialog();
				getcodeText.setClickable(true);
				if (!TextUtils.isEmpty(msg)) {
					ToastUtil.showToast(getApplicationContext(), msg);
				}
			}
		}, String.class);
	}

	/**
	 * 开启定计时器
	 */
	private void startTimmer() {
		// Counts down 60000 ms with a tick every 1000 ms. The label uses integer division, so
		// 59400 ms left shows "59s". getcodeText stays unclickable during the countdown, which
		// blocks repeat requests, and onFinish restores the clickable label.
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

	/**
	 * The checks run in order and only the first failure is reported. For example, a valid phone
	 * with an empty code shows the code toast even if the agreement is also off.
	 */
	private void login() {
		final String phone = usename.getText().toString().trim();
		String code = password.getText().toString().trim();

		if (!RegexValidateUtil.checkCellphone(phone)) {

			ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");

		} else if (TextUtils.isEmpty(code)) {

			ToastUtil.showToast(getApplicationContext(), "请先输入验证码...");

		} else if (!isSelect) {
			ToastUtil.showToast(getApplicationContext(), "请先阅读并同意条款...");
		} else {
			NetUtils.getInstance().login(DateUtil.getCurrentTime(), phone, code, new NetCallBack() {
				@Override
				public void onSuccess(String code, String desc, ResultModel result) {
					// The result model is cast to User because User.class is passed as the
					// response type.
					User user = (User) result.getModel();

					ToastUtil.showToast(getApplicationContext(), "登录成功");

					// The user is saved before onLoggedIn and the LOGINSUCCESS post, so both the
					// hook and the subscribers see the stored user. finish comes last.
					MyApplication.getInstance().saveUser(user);     //  保存用户信息
					onLoggedIn(user);
					//  再发送的eventBus对象，通知其他activity
					EventBus.getDefault().post(new EventBuss(EventBuss.LOGINSUCCESS));
					finish();

				}

				@Override
				public void onFail(String code, String desc, String msg) {
					if (!TextUtils.isEmpty(msg)) {
						ToastUtil.showToast(getApplicationContext(), msg);
					}
				}
			}, User.class);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the activity result on to UMShareAPI. The Umeng authorization started from
		// wx_login completes through this and then calls umAuthListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 授权。如果授权成功，则获取用户信息
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		/**
		 * @desc 授权开始的回调
		 * @param platform 平台名称
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			Log.e("UMAuthListener", platform.toString() + "-------" + "onStart");
		}

		/**
		 * @desc 授权成功的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 * @param data    用户资料返回
		 */
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
			Log.e("UMAuthListener", platform.toString() + "-------" + "onComplete");

			// Only openid goes to the server. Both openid and access_token are forwarded to the
			// binding screen.
			final String openid = data.get("openid");
			final String accessToken = data.get("access_token");

			Tools.showDialog(LoginOtherActivity.this);
			NetUtils.getInstance().wxLogin(openid, DateUtil.getCurrentTime(), new NetCallBack() {
				@Override
				public void onSuccess(String code, String desc, ResultModel result) {
					Tools.dismissWaitDialog();
					User user = (User) result.getModel();

					// An account with no mobile number is sent to bindActivity, and this screen
					// stays open. Otherwise it follows the same save, hook, post and finish order
					// as the phone login, but posts WXLOGINSUCCESS.
					if (TextUtils.isEmpty(user.getMobile())) {

						Intent intent = new Intent(LoginOtherActivity.this, bindActivity);
						intent.putExtra("openid", openid);
						intent.putExtra("access_token", accessToken);

						startActivity(intent);

					} else {

						Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
						MyApplication.getInstance().saveUser(user);     //  保存用户信息
						onLoggedIn(user);
						EventBus.getDefault().post(new EventBuss(EventBuss.WXLOGINSUCCESS));
						finish();
					}
				}

				@Override
				public void onFail(String code, String desc, String msg) {
					if (!TextUtils.isEmpty(msg))
						ToastUtil.showToast(getApplicationContext(), msg);
					Tools.dismissWaitDialog();
				}
			}, User.class);

		}


		/**
		 * @desc 授权失败的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// Closes the wait dialog opened in onViewClicked, since no server call follows a
			// failed authorization.
			Log.e("UMAuthListener", String.valueOf(t.getMessage()) + "-------" + "onComplete");
			Tools.dismissWaitDialog();
			Toast.makeText(getApplicationContext(), "登录失败！", Toast.LENGTH_SHORT).show();
		}

		/**
		 * @desc 授权取消的回调
		 * @param platform 平台名称
		 * @param action 行为序号，开发者用不上
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			// A cancelled authorization also closes the dialog, otherwise it would stay on screen.
			Tools.dismissWaitDialog();
			Toast.makeText(getApplicationContext(), "登录取消!", Toast.LENGTH_SHORT).show();
		}
	};
}
