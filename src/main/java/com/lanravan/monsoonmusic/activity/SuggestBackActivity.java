/*
 * Collects a feedback text, a contact phone number and up to three photos, then submits them in
 * one network call. A tap on the image strip opens a chooser, and the choice leads to the camera
 * or gallery once permissions are held. The picked file goes to the pick callback, which fetches a
 * temporary token, builds an object storage client and uploads the file on a background thread. A
 * successful upload reaches the main-thread handler, which records the stored key, appends a
 * preview and updates the count. storeImageList and pendingUploads are shared by these steps and
 * together enforce the three-photo cap.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.a.PhotoInfo;
import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.MyUpImageAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.OSStoken;
import com.lanravan.monsoonmusic.callback.OnItemDelectClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.oss_android_sdk.ClientConfiguration;
import com.lanravan.monsoonmusic.oss_android_sdk.ClientException;
import com.lanravan.monsoonmusic.oss_android_sdk.OSS;
import com.lanravan.monsoonmusic.oss_android_sdk.OSSClient;
import com.lanravan.monsoonmusic.oss_android_sdk.ServiceException;
import com.lanravan.monsoonmusic.oss_android_sdk.callback.OSSCompletedCallback;
import com.lanravan.monsoonmusic.oss_android_sdk.callback.OSSProgressCallback;
import com.lanravan.monsoonmusic.oss_android_sdk.common.OSSLog;
import com.lanravan.monsoonmusic.oss_android_sdk.common.auth.OSSStsTokenCredentialProvider;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectResult;
import com.lanravan.monsoonmusic.utils.AlertChooser;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.RegexValidateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.Logger;

/**
 * Implements PermissionCallbacks so the permission helper can report grant and denial results back
 * to this screen.
 */
public class SuggestBackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @InjectView(R.id.back_img)
    LinearLayout backImg;
    @InjectView(R.id.suggestEt)
    EditText suggestEt;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.updata)
    RelativeLayout updata;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.imageNum)
    TextView imageNum;
    private MyUpImageAdapter adapter;
    /**
     * Holds the storage keys of uploaded photos, in upload order. It is sent as a JSON array on
     * submit and trimmed by the delete callback.
     */
    private List<String> storeImageList = new ArrayList<>();
    private final int REQUEST_CODE_CAMERA = 1000; // 打开相机的请求码
    private final int REQUEST_CODE_GALLERY = 1001; // 打开相册的请求码
    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    private String imgs = "";
    /**
     * Counts picks whose token request or upload has not finished yet. It is atomic because upload
     * callbacks decrement it off the main thread while the handler decrements it on the main
     * thread.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();
    /**
     * Kept in a field because the token callback and the upload request, which both run later,
     * read the picked photo's path from it.
     */
    private PhotoInfo photoInfo;
    /*
        获取token接口动态回调上传
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Runs after the camera or gallery returns. It starts a chain of token request, client
        // setup and upload, and every way out of that chain, success or failure, brings
        // pendingUploads back down by one.
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first result is used; the gallery is opened with multi-select disabled.
                photoInfo = resultList.get(0);
                if (photoInfo == null) return;
                String imgUrl = photoInfo.getPhotoPath();
                // Incremented before the token request starts, so a second tap during the upload
                // already sees this photo counted toward the cap of three.
                pendingUploads.incrementAndGet();
                Logger.print("=============imgUrl=========="+imgUrl);
                Tools.showDialog(SuggestBackActivity.this);
                NetUtils.getInstance().getOSSToken(new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // The result is typed as OSStoken because that class is passed as the last
                        // argument of getOSSToken.
                        OSStoken oss = (OSStoken) model.getModel();
                        if (oss != null) {
                            // 获取token之后进行上传图片
                            final OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(oss.getAccessKeyId(), oss.getAccessKeySecret(), oss.getSecurityToken());
                            // With these settings, a stalled connection or socket gives up after
                            // 15 000 ms, and a failed request is retried at most twice before
                            // onFailure runs.
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时15秒
                            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                            // A new client is built for each photo, because each one carries the
                            // temporary credentials fetched for that photo.
                            OSS oss1 = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
                                OSSLog.enableLog();// 开启OSS日志
                            final PutObjectRequest put;
                            // The one time and random id name the object here and are reused for
                            // the stored key on success, so the two always match.
                            final String objectName = System.currentTimeMillis() + "_" + java.util.UUID.randomUUID();
                            // The arguments are the bucket, the object key under
                            // android_image_userface/ with a .jpg suffix, and the local file path.
                            // For example, an objectName of 123_abc gives the key
                            // android_image_userface/123_abc.jpg.
                            put = new PutObjectRequest("sample-bucket", "android_image_userface/" + objectName + ".jpg", photoInfo.getPhotoPath());
                            // The progress callback is attached and the asynchronous upload is
                            // started from this extra thread; the completion callbacks below are
                            // not assumed to run on the main thread.
                            new Thread() {

                                public void run() {

                                    // 异步上传时可以设置进度回调
                                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                        @Override
                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                            Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                        }

                                    });
                                    oss1.asyncPutObject(put, new
                                            OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                                @Override
                                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                    Log.e("PutObject", "" + result.toString());
                                                    Log.e("PutObject", "UploadSuccess");
                                                    Log.e("ETag", result.getETag());
                                                    Log.e("RequestId", result.getRequestId());
                                                    Log.e("storeImageList的size", "" + oss1.toString());
                                                    // This URL is built only for logging; what is stored
                                                    // and submitted is the key placed in the message
                                                    // below.
                                                    String url = "http://sample-bucket.example/android_image_userface/" + objectName + ".jpg";
                                                    Log.i("url......", ">>>>1111" + url);
                                                    // Only keys of completed uploads are recorded; a
                                                    // failed upload adds nothing and leaves the counter
                                                    // unchanged.
                                                    // Views may only be touched on the main thread, so
                                                    // the local path is handed to the handler with what
                                                    // == 1.
                                                    Message message = new Message();
                                                    message.obj = imgUrl;
                                                    message.getData().putString("key", "android_image_userface/" + objectName + ".jpg");
                                                    message.what = 1;
                                                    handler.sendMessage(message);

                                                }

                                                // On failure, the slot reserved at pick time is
                                                // released so another photo can be chosen. Nothing
                                                // is added to storeImageList, and the log output is
                                                // the only trace.
                                                @Override
                                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                    // 请求异常
                                                    pendingUploads.decrementAndGet();
                                                    if (clientExcepion != null) {
                                                        // 本地异常如网络异常等
                                                        clientExcepion.printStackTrace();

                                                    }
                                                    if (serviceException != null) {
                                                        // 服务异常
                                                        Log.e("ErrorCode", serviceException.getErrorCode());
                                                        Log.e("RequestId", serviceException.getRequestId());
                                                        Log.e("HostId", serviceException.getHostId());
                                                        Log.e("RawMessage", serviceException.getRawMessage());
                                                    }
                                                }

                                            });
                                }
                            }.start();
                        } else {
                            // A successful response that carries no token ends the chain here, so
                            // the reserved slot is released.
                            pendingUploads.decrementAndGet();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String data) {
                        // The dialog is closed and the slot released first; this must happen
                        // before the logout branch below finishes the activity.
                        Tools.dismissWaitDialog();
                        pendingUploads.decrementAndGet();
                        if (!TextUtils.isEmpty(data))
                            ToastUtil.showToast(getApplicationContext(), data);
                        // For codes 2, 4 and 5 the session is ended locally: two preferences are
                        // deleted, the push alias is cleared, the saved user is set to null, and
                        // LOGIN_OUT is posted on EventBus. The screen then closes and the login
                        // screen opens.
                        if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code) ) {
                            SpUtil.delete(getApplicationContext(), "showPlayer");
                            SpUtil.delete(getApplicationContext(), "showHomePop");
                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, OSStoken.class);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the camera or gallery error text as a short toast; pendingUploads was not
            // raised on this path, so nothing is released.
            Toast.makeText(SuggestBackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }


    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics session covers only the time this screen is
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_suggest_back;
    }

    @Override
    public void setViews() {
        // Runs as part of BaseActivity's setup. The keyboard is kept hidden on entry, the image
        // strip is set up, and the phone field is prefilled from the logged-in user.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏软件盘
        initRecy();
        if (MyApplication.getInstance().isLogin()) {
           phone.setText(MyApplication.getInstance().user.getMobile());
        }

        suggestEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200 after each edit; a 15-character text
                // displays 剩余185字.
                num.setText("剩余" + (200 - s.length()) + "字");
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons, and a navigation bar in the primary color with
        // dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void initRecy() {
        // A single horizontal row of thumbnails; vertical scrolling is turned off so the strip
        // does not take vertical drags.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with no data; thumbnails are added one at a time through appendOne when uploads
        // succeed.
        adapter = new MyUpImageAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        //相机事件监听
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                switch (position) {
                    default:
                        // Every position opens the chooser. The cap counts finished uploads and
                        // picks whose upload is still running.
                        if (storeImageList.size() + pendingUploads.get() < 3) {
                            showAlertChooser();
                        }
                        break;
                }
            }
        });
        //删除按钮点击回调
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int i) {
                // Removes the key at the tapped index and refreshes the count. With keys [a, b],
                // deleting index 0 leaves [b] and shows 1/3.
                if (storeImageList.size() > 0) {
                    storeImageList.remove(i);
                    imageNum.setText(storeImageList.size() + "/3");
                }
            }
        });
    }

    @OnClick({R.id.updata, R.id.back_img})
    public void onViewClicked(View view) {
        // Handles both the submit and the back views, told apart by view id; each branch hides the
        // soft keyboard first.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.updata:
                //隐藏软件盘
                imm.hideSoftInputFromWindow(SuggestBackActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                String suggest = suggestEt.getText().toString().trim();
                if (TextUtils.isEmpty(suggest)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入意见反馈");
                    return;
                }
                String phoneStr = phone.getText().toString().trim();
                // Submission stops with a toast unless the feedback text is non-empty and the
                // trimmed phone passes RegexValidateUtil.checkCellphone.
                if (!RegexValidateUtil.checkCellphone(phoneStr) || TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码");
                    return;
                }

                Tools.showDialog(SuggestBackActivity.this);
                // Sends the text, the phone, storeImageList as JSON text and the current time. Two
                // uploaded keys k1 and k2 go as ["k1","k2"]; with none, the images argument is [].
                NetUtils.getInstance().suggestCallback(suggest, phoneStr, JSON.toJSON(storeImageList).toString(),DateUtil.getCurrentTime(),new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplicationContext(), msg);
                        // The screen closes only on success; on failure the entered text and
                        // photos stay on screen for another attempt.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg, String data) {
                        Logger.print("=============返回体==============="+data+msg+code);
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(data))
                            ToastUtil.showToast(getApplicationContext(), data);
                        if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {

                        }
                    }
                }, String.class);

                break;
            case R.id.back_img:
                //隐藏软件盘
                imm.hideSoftInputFromWindow(SuggestBackActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; this goes through
        // SuggestBackActivity$$ViewInjector.inject.
        ButterKnife.inject(this);
    }

    private void showAlertChooser() {
        // The first item leads to the camera, the second to the gallery, and the negative item
        // only dismisses the chooser.
        new AlertChooser.Builder(this).setTitle("更换头像").addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                requestCameraStorage();
                chooser.dismiss();
            }
        }).addItem("从相册选择", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                requestExternalStorage();
                chooser.dismiss();
            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        }).show();
    }

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // The gallery allows crop, rotate, preview, filter, folders and an in-gallery camera, but
        // not edit or multi-select, so each pick yields one photo.
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setEnablePreview(true)
                .setEnableCamera(true)
                .setEnableMultiSelect(false).setEnableFolder(true)
                .setEnableFilter(true);

        final cn.finalteam.galleryfinal.FunctionConfig functionConfig = functionBuilder.build();
        // With both storage permissions held, the gallery opens at once. Otherwise they are
        // requested under STORAGE_PERMISSION, the same code this method's annotation names.
        if (EasyPermissions.hasPermissions(SuggestBackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallery(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(SuggestBackActivity.this, "是否开启权限", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 相机权限
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        // The numbered log tags 111 to 555 mark which permission path ran.
        Log.e("info", "================111===================");
        // 先判断有没有权限
        if (EasyPermissions.hasPermissions(SuggestBackActivity.this, Manifest.permission.CAMERA)) {
            Log.e("info", "================222===================");
            // 有权限了!
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // 没权限!
            EasyPermissions.requestPermissions(SuggestBackActivity.this, "是否开启权限", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(List<String> list) {
        Log.e("info", "================444===================");

    }

    @Override
    public void onPermissionsDenied(List<String> list) {
        Log.e("info", "================555===================");
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. This is where
     * upload results are allowed to touch views and storeImageList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is the only message sent, posted by a successful upload. It carries the
            // local path in obj and the storage key under "key".
            if (msg.what == 1) {
                String message = (String) msg.obj;
                storeImageList.add(msg.getData().getString("key"));
                // The key is added before the pending count drops, so the cap's sum of
                // storeImageList size and pendingUploads never falls below its true value in
                // between.
                pendingUploads.decrementAndGet();
                // 将上传成功的本地图片追加到列表
                adapter.appendOne("file://" + message);
                // Shows uploaded photos out of three, for example 2/3 after two successes.
                imageNum.setText(storeImageList.size() + "/3");

            }
        }
    };
}
