/*
 * Shows and edits the signed-in user's nickname, avatar, sex and birthday. initData calls
 * loadDatas, which fetches the profile and fills the views and the shared fields imgUrl and
 * firstFlag. Clicks on the sex options change firstFlag, the birthday field opens a date picker,
 * and the name row opens an avatar chooser once storage permission is held. A chosen photo leads
 * to a token request, then an upload whose callbacks set imgUrl and uploading and post to handler,
 * which updates the avatar or shows a failure toast. Saving reads these fields, is refused while
 * uploading is true, and on success updates the application's user, posts a refresh event and
 * closes the screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.a.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.OSStoken;
import com.lanravan.monsoonmusic.bean.User;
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
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class PersonalActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Request codes passed to the gallery library for camera and gallery picks. The result
     * callback receives them as reqeustCode but does not branch on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;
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
    @InjectView(R.id.head_image)
    SimpleDraweeView headImage;
    @InjectView(R.id.mNameRv)
    RelativeLayout mNameRv;
    @InjectView(R.id.mNickName)
    EditText mNickName;
    @InjectView(R.id.man)
    TextView man;
    @InjectView(R.id.woman)
    TextView woman;
    @InjectView(R.id.sex_re)
    RelativeLayout sexRe;
    @InjectView(R.id.birthday)
    TextView birthday;
    /**
     * True when the first sex option (man) is selected. loadDatas and onViewClicked set it, and
     * saveData turns it into the sex value it sends. It stays true until the profile loads.
     */
    private boolean firstFlag = true;
    /**
     * Avatar value that saveData sends. It holds either the address from the loaded profile or the
     * bare object key written by a finished upload. It is volatile because the upload callback may
     * write it from another thread.
     */
    private volatile String imgUrl = "";
    /**
     * True while an avatar upload is running.
     */
    private volatile boolean uploading = false;
    /**
     * Built once in setViews and reused by showDataPop for every birthday tap.
     */
    private CustomDatePicker customDatePicker;


    @Override
    public int getRootViewId() {
        return R.layout.activity_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        //umeng 声明当前界面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng 声明当前界面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text on a white bar. fitsSystemWindows keeps the content laid out below
        // the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void setViews() {
        //进入页面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Uses the base activity's title bar. Its right-hand text becomes the save action, and a
        // tap on it runs saveData.
        setNextTvColor("保存", getResources().getColor(R.color.savecolor));
        setTitleTv("个人信息");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // Moves the cursor to the end of any text already in the field. loadDatas does the same
        // after it fills the field.
        mNickName.setSelection(mNickName.getText().toString().length());
        //时间初始化
        initDatePicker();
    }

    /**
     * 选择时间popup初始化
     */
    private void initDatePicker() {
        // Upper bound for the picker: the current minute, so no date after now can be chosen. The
        // lower bound is the first day of 1900.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                
                // The picker hands back "date time". Only the date part is kept, e.g. "1990-05-12
                // 00:00" becomes "1990-05-12", which is the same date-only form that showDataPop
                // passes back into the picker.
                birthday.setText(time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Checks the form, then sends the profile. A nickname that is empty after trimming, a birthday
     * still showing the placeholder, or an upload still running each stops with a toast and sends
     * nothing. The avatar sent is imgUrl cut down to an object key when it is a full address on
     * the storage host, and imgUrl itself otherwise.
     */
    private void saveData() {
        final String name = mNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getApplicationContext(), "请输入昵称");
            return;
        } else {
            final String birthday = this.birthday.getText().toString().trim();
            // loadDatas puts this placeholder in when the profile has no birthday, so matching it
            // means no date was chosen.
            if (TextUtils.equals(birthday, "选择日期")) {
                ToastUtil.showToast(getApplicationContext(), "请选择出生日期");
                return;
            }
            // Makes the save wait until the upload callback has put the new key into imgUrl and
            // cleared this flag.
            if (uploading) {
                ToastUtil.showToast(getApplicationContext(), "头像上传中，请稍候");
                return;
            }
            final String sex = firstFlag ? "男" : "女";
            String url = "";
            // A full address on the storage host is cut down to its object key. The host prefix is
            // removed, then everything from the first "?" on, e.g.
            // "…/android_image_userface/a.jpg?x=1" becomes "android_image_userface/a.jpg". The
            // second check does the same for the https form. After an upload, imgUrl already holds
            // a bare key, so neither check matches and url stays empty.
            if (imgUrl.contains("demo-oss")){
                Log.e("imgUrl:",imgUrl);

                Log.e("url:","包含");
                url = imgUrl.replace("http://demo-oss.oss.example/", "");
                int i = url.indexOf("?");
                if (i >= 0){
                    url = url.substring(0, i);
                }

            }
            if (imgUrl.contains("https://demo-oss.oss.example/")){
                Log.e("imgUrl:",imgUrl);

                Log.e("url:","包含");
                url = imgUrl.replace("https://demo-oss.oss.example/", "");
                int i = url.indexOf("?");
                if (i >= 0){
                    url = url.substring(0, i);
                }

            }
            Log.e("最终url:",url);
            Tools.showDialog(PersonalActivity.this);
            // An empty url means imgUrl had no storage-host prefix, so imgUrl is sent unchanged.
            NetUtils.getInstance().saveMyData(name,
                    TextUtils.isEmpty(url) ? imgUrl : url, sex, birthday, DateUtil.getCurrentTime(), new NetCallBack() {
                        @Override
                        public void onSuccess(String resultCode, String resultDesc, ResultModel model) {
                            Tools.dismissWaitDialog();
                            // The local user stores imgUrl itself rather than the trimmed url. The
                            // sex is read again from firstFlag at the time the response arrives.
                            MyApplication.getInstance().user.setFaces(imgUrl);
                            MyApplication.getInstance().user.setBirthday(birthday);
                            MyApplication.getInstance().user.setSex(firstFlag?"男":"女");
                            MyApplication.getInstance().user.setUserName(name);
                            MyApplication.getInstance().saveUser(MyApplication.getInstance().user);
                            // Tells listeners on the default bus that the user changed. It is
                            // posted before finish closes this screen.
                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_USER));
                            finish();
                            ToastUtil.showToast(getApplicationContext(), "保存成功");
                        }

                        @Override
                        public void onFail(String resultCode, String resultDesc, String msg) {
                            Tools.dismissWaitDialog();
                            // The server message is shown only when one is given.
                            if (!android.text.TextUtils.isEmpty(msg)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                            //特定错误码时退出登录并跳到登录界面
                            if (TextUtils.equals("2", resultCode) || (TextUtils.equals("4", resultCode)) || (TextUtils.equals("5", resultCode))) {
                                //清除播放器缓存SP
                                SpUtil.delete(getApplicationContext(), "showPlayer");
                                SpUtil.delete(getApplicationContext(), "showHomePop");
                                //清除推送缓存
                                JPushInterface.setAlias(getApplicationContext(), 1, "");
                                // For result codes 2, 4 and 5, the saved user is cleared and
                                // LOGIN_OUT posted before this screen finishes and the login
                                // screen starts. The same block appears in loadDatas and in the
                                // token request.
                                MyApplication.getInstance().saveUser(null);
                                EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                                finish();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            }
                        }
                    }, String.class);
        }
    }

    @Override
    public void initData() {
        loadDatas();
    }

    /**
     * 加载个人信息数据
     */
    private void loadDatas() {
        // Fills the nickname, avatar, birthday and sex toggle, and seeds imgUrl and firstFlag for
        // saveData to read later. A null model leaves the form at its layout defaults, with
        // firstFlag true and imgUrl empty.
        Tools.showDialog(PersonalActivity.this);
        NetUtils.getInstance().getMineData(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String resultDesc, ResultModel model) {
                Tools.dismissWaitDialog();
                User user = (User) model.getModel();
                if (user != null) {
                    // The avatar view is given the profile address directly. imgUrl gets the same
                    // value, or "" when it is null, so the contains checks in saveData always have
                    // a string to test.
                    headImage.setImageURI(user.getFaces());
                    if (!TextUtils.isEmpty(user.getUserName())) {
                        mNickName.setText(user.getUserName());
                        mNickName.setSelection(user.getUserName().length());
                    }
                    imgUrl = user.getFaces() == null ? "" : user.getFaces();
                    birthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "选择日期" : user.getBirthday());
                    // Any sex value other than the exact first-option string, including null or
                    // empty, selects the second option.
                    if (TextUtils.equals("男", user.getSex())) {
                        firstFlag = true;
                    } else {
                        firstFlag = false;
                    }
                    // Same styling as the click cases in onViewClicked: the selected option gets
                    // white text and its highlighted background, and the other gets grey text on
                    // the plain background.
                    if (firstFlag) {
                        man.setTextColor(getResources().getColor(R.color.white));
                        woman.setTextColor(getResources().getColor(R.color.colorgrytext));
                        man.setBackgroundResource(R.drawable.corner7);
                        woman.setBackgroundResource(R.drawable.corner8);
                    } else {
                        woman.setTextColor(getResources().getColor(R.color.white));
                        man.setTextColor(getResources().getColor(R.color.colorgrytext));
                        woman.setBackgroundResource(R.drawable.corner10);
                        man.setBackgroundResource(R.drawable.corner8);
                    }
                }
            }

            @Override
            public void onFail(String resultCode, String resultDesc, String msg) {
                Tools.dismissWaitDialog();
                if (!android.text.TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                //特定错误码时退出登录并跳到登录界面
                if (TextUtils.equals("2", resultCode) || (TextUtils.equals("4", resultCode)) || (TextUtils.equals("5", resultCode))) {
                    //清除播放器缓存SP
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    //清除推送缓存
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Handles the four clickable views wired by the injector. The name row opens the avatar
     * chooser only when both storage permissions are held. Otherwise it requests them under
     * STORAGE_PERMISSION, and when they are granted the library calls requestExternalStorage
     * through its annotation, which opens the gallery directly without the chooser.
     */
    @OnClick({R.id.man, R.id.woman, R.id.mNameRv, R.id.birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.man:
                // The sex choice only changes firstFlag and the styling here. Nothing is sent
                // until saveData runs.
                firstFlag = true;
                man.setTextColor(getResources().getColor(R.color.white));
                woman.setTextColor(getResources().getColor(R.color.colorgrytext));
                man.setBackgroundResource(R.drawable.corner7);
                woman.setBackgroundResource(R.drawable.corner8);
                break;
            case R.id.woman:
                firstFlag = false;
                woman.setTextColor(getResources().getColor(R.color.white));
                man.setTextColor(getResources().getColor(R.color.colorgrytext));
                woman.setBackgroundResource(R.drawable.corner10);
                man.setBackgroundResource(R.drawable.corner8);
                break;
            case R.id.mNameRv:
                if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showAlertChooser();
                } else {
                    EasyPermissions.requestPermissions(this, "是否开启权限", PersonalActivity.STORAGE_PERMISSION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.birthday:
                showDataPop();
                break;
        }
    }

    /**
     * Opens the picker on the current birthday text, or on today's date while the placeholder is
     * still shown. Both are date-only strings, since the picker's time columns are hidden.
     */
    private void showDataPop() {
        //未选择日期时默认显示当天
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (!TextUtils.equals("选择日期", birthday.getText().toString())) {
            customDatePicker.show(birthday.getText().toString());
        } else {
            // now has the form "yyyy-MM-dd HH:mm", so splitting on the space keeps only the date,
            // e.g. "2020-01-31 08:15" gives "2020-01-31".
            customDatePicker.show(now.split(" ")[0]);
        }
    }

    /**
     * The camera item goes through requestCameraStorage, which checks the camera permission
     * itself. The gallery item calls requestExternalStorage directly, because the caller has
     * already checked storage permission. Cancel only dismisses the chooser.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this).setTitle("更换头像").addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                requestCameraStorage();
                dialog.dismiss();
            }

        }).addItem("从相册选择", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                requestExternalStorage();
                dialog.dismiss();
            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Opens a single-image gallery with editing, cropping and filters enabled, and sends the
     * result to mOnHanlderResultCallback. The permissions library also calls this once
     * STORAGE_PERMISSION is granted.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {

        GalleryFinal.openGallery(REQUEST_CODE_GALLERY,new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableEdit(true).setEnableRotate(true).setEnableCrop(true).setEnablePreview(true).setEnableCamera(true).setEnableMultiSelect(false).setEnableFolder(true).setEnableFilter(true).build(),mOnHanlderResultCallback);

    }

    /**
     * Opens the camera only when the camera permission is held. Otherwise it requests the camera
     * and both storage permissions under CAMERA_PERMISSION; once all are granted, the annotation
     * runs this method again and the check passes.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);

        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "是否开启权限", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * 选图结果回调，选中后上传头像到OSS
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        // Uses only the first photo, and multi-select is off in the gallery call. The upload takes
        // two steps: fetch temporary credentials from the server, then put the file under a fresh
        // key. uploading is set just before the upload thread starts and is cleared in both upload
        // callbacks, so saveData is blocked only during the put, not during the token request.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if(resultList!=null){
                final PhotoInfo photoItem = resultList.get(0);
                if (photoItem != null) {
                    Tools.showDialog(PersonalActivity.this);
                    NetUtils.getInstance().getOSSToken(new NetCallBack() {
                        @Override
                        public void onSuccess(String resultCode, String resultDesc, ResultModel model) {
                            Tools.dismissWaitDialog();
                            // The token carries an access key id, a secret and a security token. A
                            // null model ends the flow quietly after the dialog closes, with
                            // uploading left unchanged.
                            final OSStoken data = (OSStoken) model.getModel();
                            if (data != null) {
                                // 初始化一个OSSClient
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
                                ClientConfiguration conf = new ClientConfiguration();
                                // Times are in milliseconds: 15 * 1000 = 15000 ms, the same for
                                // the connection and socket timeouts.
                                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                // A new client is built for each upload from the credentials
                                // fetched just before it.
                                final OSS oss = new OSSClient(getApplicationContext(),"https://oss-cn-beijing.aliyuncs.com",credentialProvider,conf);

                                OSSLog.enableLog();

                                // 构造上传请求
                                final String objectName = System.currentTimeMillis() + "_" + java.util.UUID.randomUUID();
                                // The key is built from the time and random id captured once
                                // above, and onSuccess rebuilds the same string from it; the two
                                // must stay identical. Example: "123_<id>" gives
                                // "android_image_userface/123_<id>.jpg".
                                final PutObjectRequest put = new PutObjectRequest("demo-oss","android_image_userface/"+objectName+".jpg", photoItem.getPhotoPath());
                                // 异步上传时可以设置进度回调
                                uploading = true;
                                // The upload is started from a new thread. Its callbacks do not
                                // touch views; they post to handler instead, with what 1 carrying
                                // the local photo path and what 2 signalling failure.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                            @Override
                                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                            }
                                        });
                                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                            @Override
                                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                Log.e("PutObject", ""+result.toString());
                                                Log.e("PutObject", "UploadSuccess");
                                                Log.e("ETag", result.getETag());
                                                Log.e("RequestId", result.getRequestId());
                                                Log.e("storeImageList的size", ""+oss.toString());
                                                // Rebuilt from objectName, so it equals the key
                                                // given to the put request. imgUrl now holds this
                                                // bare key, and saveData sends it unchanged.
                                                String url = "android_image_userface/"+objectName+".jpg";
                                                Log.i("url......",">>>>1111"+url);
                                                Message msg = new Message();
                                                imgUrl = url;
                                                // The flag is cleared after imgUrl is set, so a save
                                                // that passes the uploading check always sees the
                                                // new key.
                                                uploading = false;
                                                // The avatar view switches to the local file rather
                                                // than the uploaded object.
                                                msg.obj = photoItem.getPhotoPath();
                                                msg.what = 1;
                                                handler.sendMessage(msg);

                                            }

                                            // A failure is logged and the user is told by a toast.
                                            // imgUrl and the shown avatar keep their earlier
                                            // values.
                                            @Override
                                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                // 请求异常
                                                uploading = false;
                                                handler.sendEmptyMessage(2);
                                                if (clientException != null) {
                                                    // 本地异常如网络异常等
                                                    clientException.printStackTrace();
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
                            }
                        }

                        @Override
                        public void onFail(String resultCode, String resultDesc, String msg) {
                            // Same failure handling as in saveData and loadDatas. Neither the
                            // upload nor uploading is touched on this path.
                            Tools.dismissWaitDialog();
                            if (!android.text.TextUtils.isEmpty(msg)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                            //特定错误码时退出登录并跳到登录界面
                            if (TextUtils.equals("2", resultCode) || (TextUtils.equals("4", resultCode)) || (TextUtils.equals("5", resultCode))) {
                                //清除播放器缓存SP
                                SpUtil.delete(getApplicationContext(), "showPlayer");
                                SpUtil.delete(getApplicationContext(), "showHomePop");
                                //清除推送缓存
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

        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            // A gallery or camera error is shown with the library's message, and no upload starts.
            Toast.makeText(PersonalActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPermissionsGranted(List<String> perms) {
        Log.e("info", "================444===================");
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {
        Log.e("info", "================555===================");
    }

    /**
     * 上传成功后显示本地头像
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created on the main thread along with the activity, so these view and
            // toast calls run there even when the upload callbacks run elsewhere.
            if (msg.what == 1) {
                String imgUrl = (String) msg.obj;
                headImage.setImageURI("file://"+imgUrl);
                Log.e("imgUrl","头像===================" + imgUrl);
            } else if (msg.what == 2) {
                ToastUtil.showToast(getApplicationContext(), "头像上传失败");
            }

        }
    };

}
