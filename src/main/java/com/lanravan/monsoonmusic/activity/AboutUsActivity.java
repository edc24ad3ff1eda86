package com.lanravan.monsoonmusic.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.bean.AboutInfo;
import com.lanravan.monsoonmusic.bean.TokenResult;
import com.lanravan.monsoonmusic.callback.CallbackResult;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

public class AboutUsActivity extends BaseActivity {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.ll)
    LinearLayout ll;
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
    @InjectView(R.id.mShopImg)
    SimpleDraweeView mShopImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.version)
    TextView version;
    @InjectView(R.id.about_mine)
    RelativeLayout aboutMine;
    @InjectView(R.id.wx)
    TextView wx;
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.rule_text)
    TextView ruleText;
    @InjectView(R.id.rule1_text)
    TextView rule1Text;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.updata)
    RelativeLayout updata;
    @InjectView(R.id.newText)
    TextView newText;
    /**
     * Set only by `checkToken`, the path the update row triggers. The background version check in
     * `initData` does not set it, so forced-update back blocking and popup re-showing after a
     * failed download apply only after the user tapped update.
     */
    private TokenResult tokenResult;
    private ProgressDialog progressDialog;
    /**
     * Written by the download thread and read by `installApk` on the main thread. This works
     * because the handler receives the completion message only after the file has been fully
     * written and closed.
     */
    private File apkFile;
    private String savePath;
    /**
     * Loop flag for the download thread. `downLoadApk` resets it to false, and the thread sets it
     * to true when the stream ends, which stops the read loop.
     */
    private boolean canceled;
    private FileOutputStream fos;
    /**
     * Receives messages from the download thread on the thread that created the activity, so UI
     * changes happen there. what=1 carries a percentage in arg1. 6 means the URL or network
     * failed, 7 means the file could not be opened for writing, and 0 or 2 mean the download is no
     * longer running.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each progress message sets the application-wide download flag again. At 100 the
                // dialog closes and the installer starts, so the 100 message must arrive before
                // the what=0 message that clears the flag.
                case 1:
                    // 设置进度条
                    int progress = msg.arg1;
                    //设置正在下载
                    MyApplication.getInstance().downApp = true;
                    if (progress < 100) {
                        progressDialog.setProgress(progress);
                    } else {
                        progressDialog.dismiss();
                        installApk();// 安装APK

                    }
                    break;
                // Closes any open progress dialog. If an update check already stored
                // `tokenResult`, the update popup is shown again so the user can retry.
                case 6:
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getApplicationContext(), "下载地址解析错误");
                    if (tokenResult != null) {
                        initPop(tokenResult);
                    }
                    break;
                // Sent when opening the output file throws FileNotFoundException, which is
                // reported to the user as missing storage permission.
                case 7:
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getApplicationContext(), "请打开文件存储权限");
                    break;
                case 0:
                    //设置不是下载的
                    MyApplication.getInstance().downApp = false;
                    break;
                case 2:
                    //设置不是下载的
                    MyApplication.getInstance().downApp = false;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * When set, receives each progress percentage alongside the handler message; nothing in this
     * class assigns it.
     */
    private CallbackResult callback;

    @Override
    public int getRootViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setViews() {
        // Hides the generic divider view that belongs to this screen's header layout.
        view.setVisibility(View.GONE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, while the layout still respects the system window
        // insets.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2F).fullScreen(false).fitsSystemWindows(true).init();

    }

    @Override
    public void initData() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 1);
            String version1 = info.versionName;
            // Produces text such as "Version1.2.0", with no space after the word.
            version.setText("Version" + version1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The wait dialog stays up until either callback dismisses it.
        Tools.showDialog(this);
        NetUtils.getInstance().getUs(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String url, String timestamp, ResultModel o) {
                Tools.dismissWaitDialog();
                // A null model leaves the default texts and skips the version check entirely.
                AboutInfo model1 = (AboutInfo) o.getModel();
                if (model1 != null) {
                    wx.setText(model1.getWeixin());
                    text.setText(model1.getCopyright1());
                    text1.setText(model1.getCopyright2());
                    //判断是否登录成功
                    if (MyApplication.getInstance().isLogin()) {
                        // The version check runs only for logged-in users, because it sends the
                        // stored user token.
                        newText.setTextColor(getResources().getColor(R.color.tv_select));
                        checkVersion();
                    }
                }
            }

            @Override
            public void onFail(String url, String timestamp, String msg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // The first callback argument carries the result code here. Codes 2, 4 and 5 end
                // the session: two stored preference keys are deleted, the push alias is set to an
                // empty string, the saved user is set to null, a logout event is broadcast, and
                // the login screen replaces this one. The same block appears in both version-check
                // callbacks.
                if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, AboutInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method after the base class's onCreate has run.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.about_mine, R.id.rule_text, R.id.rule1_text, R.id.updata, R.id.re_vx})
    public void onViewClicked(View view) {
        // The re_vx id is listed in the annotation but has no branch, so its clicks do nothing
        // here.
        switch (view.getId()) {
            case R.id.about_mine:
                Intent intent = new Intent(this, BaseWebActivity.class);
                // The param and sign query values are both built from the current time.
                intent.putExtra("url", "https://api.music-app.example/api/tool/about?param=" + NetUtils.getInstance().MapToJson1(DateUtil.getCurrentTime()) + "&sign=" + NetUtils.getInstance().MapToJsonSignAbout(DateUtil.getCurrentTime()));
                intent.putExtra("title", "关于季风");
                startActivity(intent);
                break;

            case R.id.updata:
                // Guests get no response to the update row, since the check needs a user token.
                if (MyApplication.getInstance().isLogin()) {
                    checkToken();
                }
                break;

            case R.id.rule_text:
                Intent inten1 = new Intent(this, BaseWebActivity.class);
                // The same H5 endpoint serves both legal pages. "2" here and "3" for the next row
                // are passed to both the param and the sign builders.
                String url = "https://api.music-app.example/api/tool/h5?param=" + NetUtils.getInstance().MapToJsonH5(DateUtil.getCurrentTime(), "2") + "&sign=" + NetUtils.getInstance().MapToJsonSignH5(DateUtil.getCurrentTime(), "2");
                inten1.putExtra("url", url);

                Log.e("服务条款", url);
                inten1.putExtra("title", "服务条款");
                startActivity(inten1);
                break;
            case R.id.rule1_text:
                Intent inten2 = new Intent(this, BaseWebActivity.class);
                String url1 = "https://api.music-app.example/api/tool/h5?param=" + NetUtils.getInstance().MapToJsonH5(DateUtil.getCurrentTime(), "3") + "&sign=" + NetUtils.getInstance().MapToJsonSignH5(DateUtil.getCurrentTime(), "3");
                inten2.putExtra("url", url1);
                inten2.putExtra("title", "隐私条款");
                Log.e("隐私条款", url1);
                startActivity(inten2);
                break;
        }
    }

    /**
     * Update check started by the user. It stores the result in `tokenResult`, shows the popup
     * when a newer version exists, and otherwise toasts that the app is current.
     */
    private void checkToken() {
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel o) {
                tokenResult = (TokenResult) o.getModel();
                if (tokenResult != null) {
                    //获取包管理器
                    PackageManager pm = getApplicationContext().getPackageManager();
                    //获取包信息
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionName = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;
                    Log.e("更新版本", versionCode + "---" + versionName);
                    // The integer versionCode is compared with the server's version string parsed
                    // as a double, and an empty string counts as 1.0. For example, versionCode 5
                    // with server "6" gives 5 < 6.0 and shows the popup. versionCode 1 with an
                    // empty server value gives 1 < 1.0, which is false, so the app is reported as
                    // up to date.
                    if (versionCode < Double.parseDouble(TextUtils.isEmpty(tokenResult.getVersion()) ? "1.0" : tokenResult.getVersion())) {
                        initPop(tokenResult);
                        image.setVisibility(View.VISIBLE);
                        newText.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "当前已是最新版本");
                        image.setVisibility(View.INVISIBLE);
                        newText.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFail(String s, String s1, String s2) {
                if (!TextUtils.isEmpty(s2)) {
                    ToastUtil.showToast(getApplicationContext(), s2);
                }
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, TokenResult.class);
    }

    /**
     * Silent variant run from `initData`. It uses the same request and comparison but only
     * switches between the update indicator image and the "new" text, without a popup, toast or
     * `tokenResult`.
     */
    private void checkVersion() {
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel o) {
                TokenResult model = (TokenResult) o.getModel();
                if (model != null) {
                    //获取包管理器
                    PackageManager pm = getApplicationContext().getPackageManager();
                    //获取包信息
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionName = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;
                    Log.e("更新版本", versionCode + "---" + versionName);
                    // The same rule as in `checkToken`: when the installed code is lower, the
                    // image shows and the text hides. INVISIBLE rather than GONE keeps the image's
                    // space in the layout.
                    if (versionCode < Double.parseDouble(TextUtils.isEmpty(model.getVersion()) ? "1.0" : model.getVersion())) {
                        image.setVisibility(View.VISIBLE);
                        newText.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.INVISIBLE);
                        newText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                if (!TextUtils.isEmpty(s2)) {
                    ToastUtil.showToast(getApplicationContext(), s2);
                }
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, TokenResult.class);

    }

    /**
     * Builds the update popup from the server result. When isForce is "1" the close button is
     * hidden and the popup is not made focusable or dismissable by outside touch, so only the
     * download button remains.
     */
    public void initPop(TokenResult requestMine) {
        View popView = View.inflate(getApplicationContext(), R.layout.pop_version, null);
        RelativeLayout rl = (RelativeLayout) popView.findViewById(R.id.sure);
        ImageView close = (ImageView) popView.findViewById(R.id.close);
        if (TextUtils.equals("1", requestMine.getIsForce())) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        TextView tv = (TextView) popView.findViewById(R.id.title);
        TextView content = (TextView) popView.findViewById(R.id.content);
        tv.setText("发现新版本 (" + requestMine.getVersionShow() + ")");
        content.setText(requestMine.getVersionCont());
        final PopupWindow pop = new PopupWindow(getApplicationContext());
        pop.setContentView(popView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusability and outside touch are turned on only for optional updates, which lets a tap
        // outside the popup dismiss it.
        if (!TextUtils.equals("1", requestMine.getIsForce())) {
            pop.setTouchable(true);
            pop.setFocusable(true);

            pop.setOutsideTouchable(true);
        }
        // A background drawable is set so that outside-touch dismissal takes effect on a
        // PopupWindow.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the whole activity window to 25% opacity while the popup is showing. The dismiss
        // listener restores full opacity, so every way of closing the popup also undims the
        // window.
        WindowManager.LayoutParams para = getWindow().getAttributes();
        para.alpha = 0.25F;
        getWindow().setAttributes(para);
        //关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams para = getWindow().getAttributes();
                // 此处是控制透明度
                para.alpha = 1F;
                getWindow().setAttributes(para);
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty download URL keeps the popup open and shows an error instead of
                // starting a download.
                if (requestMine.getAppAndroidUrl() != null && !TextUtils.isEmpty(requestMine.getAppAndroidUrl())) {
                    pop.dismiss();
                    // The dialog is created with the activity as its context and cannot be
                    // cancelled, so it stays until the handler dismisses it at 100% or on an
                    // error.
                    progressDialog = new ProgressDialog(AboutUsActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("正在下载新版本");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    downLoadApk(requestMine.getAppAndroidUrl());
                } else {
                    ToastUtil.showToast(getApplicationContext(), "下载地址解析错误");
                }
            }
        });

    }

    /**
     * Streams the APK from `url` into a fixed file under external storage on a new thread.
     * Progress, completion and errors go back only through `mHandler` messages, never through
     * direct UI calls.
     */
    private void downLoadApk(final String url) {

        //sd卡保存路径

        savePath = Environment.getExternalStorageDirectory().toString() + "/srzj";
        // Must be reset before the thread starts. A previous completed download leaves it true,
        // which would otherwise end the loop after the first chunk.
        canceled = false;

        new Thread() {
            @Override
            public void run() {
                b_2.a("开始下载");
                InputStream is = null;
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    // The connect timeout is 5000 ms, and no read timeout is set.
                    conn.setConnectTimeout(5 * 1000);
                    conn.connect();
                    //获取到文件的大小
                    int length = conn.getContentLength();
                    //创建输入流
                    is = conn.getInputStream();
                    // Any status other than 200 is reported as message 6, the same as a malformed
                    // URL or an I/O error.
                    if (conn.getResponseCode() == 200) {
                        File file = new File(savePath);

                        //判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Each download overwrites the same file name in the save directory.
                        apkFile = new File(savePath, "srzj.apk");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        //缓存
                        byte buf[] = new byte[1024];
                        // Tracks the last percentage that was sent, so the UI is updated only when
                        // the value grows by at least one point.
                        int lastProgress = 0;//上一次的下载进度
                        //写入到文件中
                        do {

                            int read = is.read(buf);
                            count += read;
                            // 计算进度条位置
                            int progress = (int) (((float) count / length) * 100);
                            // The percentage is count divided by the content length, times 100,
                            // truncated. For example, 1 024 000 of 2 048 000 bytes gives 50.
                            // Values of 100 or more are never sent from here; completion is
                            // reported separately below.
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = progress;
                            if (progress >= lastProgress + 1 && progress < 100) {
                                mHandler.sendMessage(msg);
                                if (callback != null) {
                                    callback.OnBackResult(progress);
                                }
                                lastProgress = progress;
                            }

                            // A read of zero or less ends the loop. The file is closed before the
                            // 100 message is sent, so the installer sees the complete file, and
                            // the what=0 message then clears the downloading flag.
                            if (read <= 0) {
                                //下载完成
                                fos.close();
                                mHandler.obtainMessage(1, 100, 0).sendToTarget();
                                mHandler.sendEmptyMessage(0);
                                canceled = true;
                                break;
                            }
                            fos.write(buf, 0, read);
                        } while (!canceled);

                        fos.close();
                        is.close();
                    } else {
                        mHandler.sendEmptyMessage(6);
                    }
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is caught before the more general IOException, so
                    // file-open failures get their own message 7.
                    mHandler.sendEmptyMessage(7);
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } catch (IOException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } finally {
                    // Both streams are closed again here whatever the outcome. Closing a stream
                    // that is already closed has no effect.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }.start();
    }


    /**
     * 安装APK
     */

    private void installApk() {
        // Opens the downloaded file with the Android package-archive MIME type so the system
        // package installer handles it. NEW_TASK is added for starting it as a separate task.
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * The back key is consumed (false is returned and the base class is not called) only when the
     * stored update result is forced. In every other case, including before any update check, the
     * base handling decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean falg = true;
        // 强制更新时屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tokenResult != null) {
                Log.e("onKeyDown", "111111");
                if (TextUtils.equals("1", tokenResult.getIsForce())) {
                    Log.e("onKeyDown", "2222");
                    falg = false;
                } else {
                    falg = super.onKeyDown(keyCode, event);
                }
            } else {
                Log.e("onKeyDown", "33333");
                falg = super.onKeyDown(keyCode, event);

            }

        } else {
            falg = super.onKeyDown(keyCode, event);
        }
        return falg;
    }


    /**
     * Starts the analytics session for this screen; it is paired with the call in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the analytics session started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
