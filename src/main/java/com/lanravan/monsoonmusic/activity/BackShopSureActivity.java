/*
 * Screen for filing a return on an order. It reads a BackShopInfo from the intent, lists the goods
 * with their count and total, lets the user pick a reason from a bottom popup, type an explanation
 * and attach up to three photos, then posts it all to the server. A photo goes through this chain:
 * chooser, permission check, GalleryFinal camera or gallery, a server call for temporary OSS
 * credentials, an upload started on a new thread, and finally the main-thread handler that adds
 * the image URL to storeImageList and the thumbnail adapter. updata reads the shared state:
 * reasion set by the popup, storeImageList filled by the handler and trimmed by delete clicks, and
 * list and info from initData. When either server call fails with code 2, 4 or 5, the user is
 * logged out and sent to LoginActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.MyUpImageAdapter;
import com.lanravan.monsoonmusic.adapter.ReasionAdapter;
import com.lanravan.monsoonmusic.adapter.ShopsBackAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.BackShopInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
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
import com.lanravan.monsoonmusic.oss_android_sdk.model.OSSRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.OSSResult;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectResult;
import com.lanravan.monsoonmusic.utils.AlertChooser;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements EasyPermissions.PermissionCallbacks so the permission library can report grant and
 * denial results back to this activity.
 */
public class BackShopSureActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;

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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.reasionText)
    TextView reasionText;
    @InjectView(R.id.resionRe)
    RelativeLayout resionRe;
    @InjectView(R.id.updata)
    TextView updata;
    @InjectView(R.id.smText)
    EditText smText;
    @InjectView(R.id.imageNum)
    TextView imageNum;
    @InjectView(R.id.imageRecyclerview)
    RecyclerView imageRecyclerview;
    private ShopsBackAdapter shopsOrderAdapter;
    private BackShopInfo info;
    /**
     * Return-reason options taken from info. This stays null when no BackShopInfo arrived, and
     * then tapping the reason row only shows a toast.
     */
    private List<BackShopInfo.ExtendArrBean> extendsX;
    private Double priceNum = 0.0;
    private String extendId = "";
    /**
     * Title of the chosen reason. It is empty until the user picks one in the popup, and updata
     * refuses to submit while it is empty.
     */
    private String reasion = "";
    /**
     * Goods from info, shown in recyclerview. Their ids are sent with the return request.
     */
    private List<GoodsBean> list;
    private MyUpImageAdapter adapter;
    /**
     * URLs of the uploaded photos in upload order. The handler keeps it at three entries or fewer,
     * and it is sent as a JSON array.
     */
    private List<String> storeImageList = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.shop_back_activity;
    }

    /**
     * Sets the title and a header button that opens the return-rules page in BaseWebActivity, then
     * prepares the photo strip.
     */
    @Override
    public void setViews() {
        setTitleTv("申请退货");
        setNextTv("退货规则");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                // The query carries a param value and a sign value, both built by NetUtils from
                // the current time and the same second argument. Each is computed with its own
                // getCurrentTime call.
                String backUrl = "https://app.example/api/tool/h5?param=" +  NetUtils.getInstance().MapToJsonH5(DateUtil.getCurrentTime(), "10") + "&sign=" + NetUtils.getInstance().MapToJsonSignH5(DateUtil.getCurrentTime(), "10");
                intent.putExtra("url", backUrl);
                Log.e("退款规则说明", backUrl);
                intent.putExtra("title", "退款说明");
                startActivity(intent);
            }
        });
        initRecy();
    }

    private void initRecy() {
        // A single horizontal span lays the thumbnails out in one row. Vertical scrolling is
        // switched off so the strip does not fight the page scroll.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.HORIZONTAL){
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        imageRecyclerview.setLayoutManager(layoutManager);
        // Starts with no data. Thumbnails arrive one at a time through appendOne from the handler.
        adapter = new MyUpImageAdapter(this, null);
        imageRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List list, int position) {
                // A tap only opens the chooser while fewer than three photos are stored. With
                // three, taps do nothing.
                if (storeImageList.size() < 3)
                    showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int i) {
                // Removes the URL at the tapped index and refreshes the counter. For example,
                // deleting one of three photos shows "2/3".
                if (storeImageList.size() > 0) {
                    storeImageList.remove(i);
                    imageNum.setText(storeImageList.size() + "/3");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).fullScreen(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        info = (BackShopInfo) getIntent().getSerializableExtra("BackShopInfo");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        shopsOrderAdapter = new ShopsBackAdapter(this, null);
        recyclerview.setAdapter(shopsOrderAdapter);
        if (info != null) {
            extendsX = info.getExtendArr();
            list = info.getGoods();
            // Shows the total price prefixed with the yuan sign, and the item count.
            price.setText("￥" + info.getTotalPrice());
            num.setText("共" + info.getGoodsCount() + "件商品");
            shopsOrderAdapter.appendAll(list);
        }

    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper. Upload
     * results from the OSS callback are posted here because only this thread may touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//上传图片成功
                String imgUrl = (String) msg.obj;
                // Drops a result that arrives after three are already stored. For example, if two
                // uploads start while two photos are shown, the one that finishes second is
                // discarded.
                if (storeImageList.size() >= 3) return;
                storeImageList.add(imgUrl);
                adapter.appendOne(imgUrl);
                imageNum.setText(storeImageList.size() + "/3");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs after the base onCreate. From here on the view fields and the resionRe
        // and updata click handlers are in place.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.updata, R.id.resionRe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updata:
                updata();
                break;
            case R.id.resionRe:
                // The popup is only shown when there is at least one reason. A null or empty list
                // gives a toast instead.
                if (extendsX != null && extendsX.size() > 0) {
                    showPop();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "退货原因列表获取失败");
                }
                break;
        }
    }

    /**
     * Collects the goods ids, then checks that a reason was chosen and that the trimmed
     * explanation is non-empty, stopping with a toast at the first missing one. It then sends the
     * photo URLs and the goods ids as JSON array strings, together with the order id, total price,
     * reason, explanation and current time. For example, two uploaded photos become a two-element
     * array, and no photos becomes "[]".
     */
    private void updata() {
        List<String> listId = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                listId.add(list.get(i).getGoodsId());
            }
        }
        if (TextUtils.isEmpty(reasion)) {
            ToastUtil.showToast(getApplicationContext(), "请选择退货原因");
            return;
        }
        if (TextUtils.isEmpty(smText.getText().toString().trim())) {
            ToastUtil.showToast(getApplicationContext(), "请输入退货说明");
            return;
        }
        // Shows a wait dialog. Both the success and failure callbacks dismiss it.
        Tools.showDialog(this);
        NetUtils.getInstance().updataBackShops(JSON.toJSON(storeImageList).toString(), info.getOrderId(), JSON.toJSON(listId).toString(), info.getTotalPrice(), reasion, smText.getText().toString().trim(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String p, ResultModel o) {
                Tools.dismissWaitDialog();
                // On success the screen simply closes, with no message.
                finish();
            }

            @Override
            public void onFail(String code, String pojo, String p) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(p)) {
                    ToastUtil.showToast(getApplicationContext(), p);
                }
                // For codes 2, 4 and 5 the session is ended. Two preference keys are deleted, the
                // push alias is cleared, a null user is saved, LOGIN_OUT is broadcast on EventBus,
                // and this screen is replaced by LoginActivity.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Shows the reason list as a bottom popup over the dimmed window. Picking an entry stores its
     * id and title, shows the title in the reason row and closes the popup.
     */
    private void showPop() {
        //设置contentView
        View contentView = View.inflate(getApplicationContext(), R.layout.pop19, null);
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        ImageView img = (ImageView) contentView.findViewById(R.id.close);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // A local ReasionAdapter, separate from the shopsOrderAdapter field that shows the goods.
        ReasionAdapter shopsOrderAdapter = new ReasionAdapter(this, null);
        recyclerview.setAdapter(shopsOrderAdapter);
        shopsOrderAdapter.appendAll(extendsX);
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.Animation_Bottom);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // On older Android versions a PopupWindow only closes on an outside touch if it has a
        // background, hence the empty BitmapDrawable alongside setOutsideTouchable.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the whole window to a quarter opacity while the popup is up. The dismiss listener
        // set next restores it.
        backgroundAlpha(0.25f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popup.setOnDismissListener(new poponDismissListener());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        shopsOrderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List list, int position) {
                // list is the adapter's own data, which is extendsX, so position indexes the
                // chosen reason directly.
                BackShopInfo.ExtendArrBean bean = (BackShopInfo.ExtendArrBean) list.get(position);
                extendId = bean.getExtendId();
                reasion = bean.getTitle();
                reasionText.setText(bean.getTitle());
                popup.dismiss();
            }
        });
    }

    /**
     * Runs on every kind of dismissal: the close icon, a reason choice or an outside touch. That
     * way the window never stays dimmed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window. 0.25 dims it behind the popup and 1
        // makes it fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics session follows the activity's
        // visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Offers camera or gallery. Each choice starts its permission-checked request and then closes
     * the chooser, and the negative item only closes it.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("更换头像")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser item) {
                        requestCameraStorage();
                        item.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser item) {
                        requestExternalStorage();
                        item.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser item) {
                        item.dismiss();
                    }
                })
                .show();
    }

    /**
     * Request codes handed to GalleryFinal. The shared result callback ignores the code, so camera
     * and gallery results are handled the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * Opens the gallery for a single photo, with crop, rotate, preview, folders and filters
     * enabled. If the storage permissions are missing it asks for them instead, and once they are
     * granted the STORAGE_PERMISSION annotation calls this method again.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        cn.finalteam.galleryfinal.FunctionConfig config = new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableEdit(false).setEnableRotate(true).setEnableCrop(true).setEnablePreview(true)
                .setEnableCamera(true).setEnableMultiSelect(false).setEnableFolder(true).setEnableFilter(true).build();
        if (EasyPermissions.hasPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) == true)
            GalleryFinal.openGallery(REQUEST_CODE_GALLERY, config, mOnHanlderResultCallback);
        else
            EasyPermissions.requestPermissions(this, "是否开启权限", STORAGE_PERMISSION, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Takes only the first selected photo, shows a wait dialog and asks the server for
        // temporary OSS credentials. With them it builds a client and uploads the photo as a
        // uniquely named object.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    org.haitao.common.g.b_2.a("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(BackShopSureActivity.this);
                    NetUtils.getInstance().getOSSToken(new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String p, ResultModel o) {
                            Tools.dismissWaitDialog();
                            // getModel holds an OSStoken because OSStoken.class is passed as the
                            // result type at the end of this call. A null token ends the flow
                            // silently, after the dialog has already been dismissed.
                            OSStoken ossToken = (OSStoken) o.getModel();
                            if (ossToken != null) {
                                // Temporary credentials built from the three token fields the
                                // server returned. No key is stored in this class.
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
                                ClientConfiguration conf = new ClientConfiguration();
                                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                // The client allows at most five requests at once and retries a
                                // failed request at most twice.
                                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                                //创建和初始化OSSService服务upimage
                                String endpoint = "https://oss-cn-beijing.aliyuncs.com";
                                final OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                                OSSLog.enableLog();//开启调试模式

                                final long timestamp = System.currentTimeMillis();//时间戳
                                // Milliseconds plus a random UUID, so two uploads started in the
                                // same millisecond still get different keys.
                                final String objectName = timestamp + "_" + UUID.randomUUID().toString();
                                // The object key is "android/" + current milliseconds + "_" + a
                                // random id + ".jpg". The URL built on success reuses the same
                                // name, so it points at this object.
                                final PutObjectRequest put = new PutObjectRequest("example-oss", "android/" + objectName + ".jpg", photoInfo.getPhotoPath());
                                // The upload is started from a new thread. Results reach the views
                                // only through handler, never directly from these callbacks.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        put.setProgressCallback(new OSSProgressCallback() {
                                            @Override
                                            public void onProgress(Object request, long currentSize, long totalSize) {
                                                // Progress is only logged; nothing on screen shows
                                                // it.
                                                showProgress((PutObjectRequest) request, currentSize, totalSize);
                                            }

                                            public void showProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                            }
                                        });

                                        oss.asyncPutObject(put, new OSSCompletedCallback() {
                                            @Override
                                            public void onSuccess(OSSRequest request, OSSResult result) {
                                                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
                                            }

                                            public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                                                Log.e("PutObject", result.toString() + "");
                                                Log.e("PutObject", "UploadSuccess");
                                                Log.e("ETag", result.getETag());
                                                Log.e("RequestId", result.getRequestId());
                                                Log.e("storeImageList的size", oss.toString() + "");

                                                //拼接url
                                                String imgUrl = "http://example-oss.oss-cn-beijing.aliyuncs.com/android/" + objectName + ".jpg";
                                                Log.i("url......", ">>>>1111" + imgUrl);
                                                Message msg = new Message();
                                                msg.obj = imgUrl;
                                                msg.what = 1; //上传图片成功
                                                // what = 1 is the value handleMessage checks before
                                                // adding the URL.
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                handleFailure((PutObjectRequest) request, clientExcepion, serviceException);
                                            }

                                            // A failed upload is only logged. No toast appears and
                                            // the photo counter stays unchanged.
                                            public void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                if (clientExcepion != null)
                                                    // 本地异常如网络异常等
                                                    clientExcepion.printStackTrace();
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
                        public void onFail(String code, String pojo, String p) {
                            Tools.dismissWaitDialog();
                            if (!TextUtils.isEmpty(p)) {
                                ToastUtil.showToast(getApplicationContext(), p);
                            }
                            // The same logout sequence as the one in updata.
                            if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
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
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            // Shows GalleryFinal's own error text when picking or capturing fails.
            Toast.makeText(BackShopSureActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private String imgs = "";
    /**
     * The most recent photo chosen through GalleryFinal. It is replaced on each success and read
     * again when its credentials arrive.
     */
    private PhotoInfo photoInfo;

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "是否开启权限", CAMERA_PERMISSION, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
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
}
