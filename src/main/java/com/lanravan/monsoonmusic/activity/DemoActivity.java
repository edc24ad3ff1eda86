/*
 * Shows one chapter of a course, chosen by the courseId and childId intent extras, and moves
 * between chapters. initData checks the ids and calls videoDet, whose callback stores the reply in
 * info and sets the title, collect icon, section visibility and the state of the load button. Taps
 * reach onViewClicked, which for last and next swaps childId and calls videoDet again, and for
 * load hands info to DownService. Download progress returns through EventBus to onDataSynEvent,
 * which drives the same load button, so registration in setViews must stay paired with
 * unregistration in onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.SaleAdapter;
import com.lanravan.monsoonmusic.adapter.ShopsAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.FileInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.newdownload.Dao;
import com.lanravan.monsoonmusic.newdownload.DownService;
import com.lanravan.monsoonmusic.newdownload.DownloadInfo;
import com.lanravan.monsoonmusic.newdownload.LoadInfo;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.views.CircleProgressBar;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.CustomViewpager;
import com.lanravan.monsoonmusic.views.MyVideo;

import java.util.List;
import java.util.Timer;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情
 */
public class DemoActivity extends BaseActivity {
    /**
     * Request code passed with the storage permission request from the load button.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both storage permissions are requested together, although only WRITE_EXTERNAL_STORAGE is
     * checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Each annotated field is filled by ButterKnife.inject in onCreate and must match a view id
     * and type in the layout returned by getRootViewId.
     */
    @InjectView(R.id.project_det_psts_indicator1)
    CornerPagerSlidingTabStrip projectDetPstsIndicator1;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.back_re)
    RelativeLayout backRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.view_pager1)
    CustomViewpager viewPager1;
    @InjectView(R.id.question_image)
    ImageView questionImage;
    @InjectView(R.id.collect)
    ImageView collect;
    @InjectView(R.id.share)
    ImageView share;
    @InjectView(R.id.load)
    CircleProgressBar load;
    @InjectView(R.id.ll_use)
    LinearLayout llUse;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.project_ll)
    LinearLayout projectLl;
    @InjectView(R.id.store_ll)
    LinearLayout storeLl;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.current1)
    TextView current1;
    @InjectView(R.id.total1)
    TextView total1;
    @InjectView(R.id.last)
    ImageView last;
    @InjectView(R.id.start1)
    ImageView start1;
    @InjectView(R.id.next)
    ImageView next;
    @InjectView(R.id.bottom_seek_progress1)
    SeekBar bottomSeekProgress1;
    @InjectView(R.id.videoLL)
    LinearLayout videoLL;
    @InjectView(R.id.videoText)
    TextView videoText;
    @InjectView(R.id.videoView)
    View videoView;
    @InjectView(R.id.mp3LL)
    LinearLayout mp3LL;
    @InjectView(R.id.mp3Text)
    TextView mp3Text;
    @InjectView(R.id.mp3View)
    View mp3View;
    @InjectView(R.id.projectTitle)
    TextView projectTitle;
    @InjectView(R.id.mp3Re)
    RelativeLayout mp3Re;
    @InjectView(R.id.videoplayer)
    MyVideo videoplayer;

    /**
     * Layout resource id that the base class uses for this screen.
     */
    @Override
    public int getRootViewId() {
        return R.layout.demo_activity;
    }

    @Override
    public void onResume() {//切到前台时调用
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library sees when this page is
        // shown and hidden.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {//切入后台时调用
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private SaleAdapter saleAdapter;
    private ShopsAdapter shopsAdapter;
    /**
     * Null until the first successful detail response. The last, next, load and question handlers
     * do nothing while it is null.
     */
    public VideoDetInfo info;
    private String courseId;//课程id
    private String childId;//章节id
    private boolean loadVideo;
    private CountDownTimer mTimer;
    private Timer timer;
    private String[] titles;
    /**
     * Chooses which URL initLoadState checks: true picks the chapter video, false the audio.
     */
    boolean showVideo = true;

    @Override
    public void setViews() {
        // 注册事件总线并设置沉浸式状态栏
        EventBus.getDefault().register(this);
        // Registering here is what lets onDataSynEvent receive download events for this screen.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(false, 0.2F).fullScreen(false).init();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later download events from reaching this
        // activity and its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both ids must be present and non-empty; otherwise only an error toast is shown and no
     * request is made, so info stays null.
     */
    @Override
    public void initData() {
        courseId = getIntent().getStringExtra("courseId");
        childId = getIntent().getStringExtra("childId");
        if (courseId != null && !TextUtils.isEmpty(courseId) && childId != null && !TextUtils.isEmpty(childId)) {
            videoDet();
        } else {
            ToastUtil.showToast(getApplication(), "数据加载错误");
        }
    }

    /**
     * Requests the detail for the current courseId and childId with the current time attached;
     * each call replaces info, and last, next and refresh all reuse it after changing childId or
     * not.
     */
    public void videoDet() {
        NetUtils.getInstance().getProjectVideoDet(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack() {


            @Override
            public void onSuccess(String code, String msg, ResultModel t) {
                locatedRe.setVisibility(View.GONE);
                // info is replaced even when the model is null, and in that case the rest of the
                // screen is left as it was.
                info = (VideoDetInfo) t.getModel();
                if (info != null) {
                    // For example, childNum 3 and childName "Intro" give the title "第3章 Intro".
                    projectTitle.setText("第" + info.getChildNum() + "章 " + info.getChildName());
                    // Only the exact string "0" shows the not-collected icon; any other value,
                    // null included, shows the collected one.
                    if (TextUtils.equals("0", info.getIsCollection())) {
                        collect.setBackgroundResource(R.mipmap.video_collect);
                    } else {
                        collect.setBackgroundResource(R.mipmap.collected);
                    }

                    List<ProjectInfo> courseList = info.getCourseList();
                    // The course section appears only when the list has at least one entry; null
                    // and empty both hide it.
                    if (courseList != null && courseList.size() > 0) {
                        projectLl.setVisibility(View.VISIBLE);
                    } else {
                        projectLl.setVisibility(View.GONE);
                    }
                    List<GoodsBean> childGoods = info.getChildGoods();
                    if (childGoods != null && childGoods.size() > 0) {
                        storeLl.setVisibility(View.VISIBLE);
                    } else {
                        storeLl.setVisibility(View.GONE);
                    }


                    // Mirrors the check in the question_image click: the button shows only when
                    // isAnswer is exactly "1".
                    if (TextUtils.equals("1", info.getIsAnswer())) {
                        questionImage.setVisibility(View.VISIBLE);
                    } else {
                        questionImage.setVisibility(View.GONE);
                    }


                    // With neither an audio nor a video URL there is nothing to download, so the
                    // button goes straight to Error; initLoadState is reached only here, where
                    // info is known to be non-null.
                    if (TextUtils.isEmpty(info.getChildAudio()) && TextUtils.isEmpty(info.getChildVideo())) {
                        load.setStatus(CircleProgressBar.Status.Error);
                    } else {
                        initLoadState();
                    }
                }

            }


            @Override
            public void onFail(String code, String desc, String message) {
                // The error layout is shown on every failure, whatever the code.
                locatedRe.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getApplicationContext(), message);
                }
                // Code "2" clears the saved user before opening login; code "404" swaps in the
                // no-network layout; any other code only shows the message, if there is one.
                if (TextUtils.equals("2", code)) {
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }

        }, VideoDetInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the views of this layout must already be in
        // place by then.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.start1, R.id.next, R.id.last, R.id.collect, R.id.share, R.id.back_re, R.id.mp3LL, R.id.videoLL, R.id.load, R.id.question_image, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        // start1, share, mp3LL and videoLL are listed in the annotation but have no case here, so
        // they fall to default and do nothing.
        switch (view.getId()) {
            case R.id.back_re:
                finish();
                break;
            case R.id.last:
                if (info == null) {
                    break;
                }
                // prevChildId must be a decimal integer string, with 0 marking the first chapter;
                // for example "12" becomes the new childId and the detail reloads for chapter 12.
                if (Integer.parseInt(info.getPrevChildId()) != 0) {
                    childId = info.getPrevChildId();
                    videoDet();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "当前是第一章节");
                }
                break;
            case R.id.next:
                if (info == null) {
                    break;
                }
                // Same rule as last, with nextChildId 0 marking the final chapter.
                if (Integer.parseInt(info.getNextChildId()) != 0) {
                    childId = info.getNextChildId();
                    videoDet();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "当前已是最后一章节");
                }
                break;
            case R.id.collect:
                // For a logged-in user this tap changes nothing.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }
                break;
            case R.id.load:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    // Without write permission this tap only requests it; the download is not
                    // started in the same tap.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);
                    } else if (info != null) {
                        // The download always uses the video URL regardless of showVideo, and
                        // setVideo(true) marks it as a video for DownService, which receives the
                        // whole info object as an extra.
                        info.setLoadUrl(info.getChildVideo());
                        info.setVideo(true);
                        Intent intent = new Intent(getApplicationContext(), DownService.class);
                        intent.putExtra("VideoDetInfo", info);
                        startService(intent);
                    }
                }
                break;
            case R.id.question_image:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else if (info != null) {
                    // isAnswer is checked again because the button may still be showing from a
                    // chapter loaded earlier.
                    if (TextUtils.equals("1", info.getIsAnswer())) {
                        Intent intent = new Intent(this, QuestionActivity.class);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("childId", childId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "当前章节暂无答题");
                    }
                }
                break;
            case R.id.homeButtonRefresh://刷新
                // The request is sent only when the network check passes; otherwise the tap does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {//判断网络
                    // A retry reloads the chapter last requested, including one reached through
                    // last or next.
                    videoDet();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the load button from the network state and any stored download record for the chapter
     * URL; it reads info without a null check, so callers must pass a loaded chapter.
     */
    private void initLoadState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Without an active connection the button shows Error even if a finished download is
        // stored.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {//判断有网的逻辑
            Log.e("Demo","1111111");
            if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())){
                // Records are looked up by URL, and only the first one returned is compared.
                List<DownloadInfo> downloadInfos = Dao.getInstance(getApplicationContext()).getInfos(showVideo ? info.getChildVideo() : info.getChildAudio());
                if (null != downloadInfos && downloadInfos.size() > 0) {
                    // Finish is shown once the stored bytes reach the file size. With fileSize
                    // 1000, a completeSize of 1000 counts as finished and 999 stays Pause.
                    if (downloadInfos.get(0).getCompeleteSize() >= downloadInfos.get(0).getFileSize()) {
                        load.setStatus(CircleProgressBar.Status.Finish);
                    } else {
                        load.setStatus(CircleProgressBar.Status.Pause);
                    }
                } else {
                    // No stored record means nothing has been downloaded yet, which is shown as
                    // Pause.
                    load.setStatus(CircleProgressBar.Status.Pause);
                }
            } else {
                load.setStatus(CircleProgressBar.Status.Error);
            }
        } else {//没有网络
            load.setStatus(CircleProgressBar.Status.Error);
        }
    }

    /**
     * Delivered on the main thread, so the handler can update load directly; priority 100 places
     * it ahead of lower-priority subscribers on the same posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        if (eventBuss.getState() == EventBuss.stop) {//暂停
            load.setStatus(CircleProgressBar.Status.Pause);
            Log.e("暂停了", "-----");
        } else if (eventBuss.getState() == EventBuss.loading) {//开始
            load.setStatus(CircleProgressBar.Status.Loading);
            Log.e("loading", "-----");
        } else if (eventBuss.getState() == EventBuss.notyfiProgress) {//下载的进度
            Log.e("notyfiProgress", "-----");
            // A notyfiProgress event must carry a FileInfo as its message, or this cast fails.
            FileInfo fileInfo = (FileInfo) eventBuss.getMessage();
            Log.e("播放页更新进度", fileInfo.getCompeleteSize() + "");
            load.setStatus(CircleProgressBar.Status.Loading);
            // Progress grows by the delta only, so it builds on the max and progress set by a
            // showProgress event; for example, progress 300 plus addSize 50 gives 350.
            load.incrementProgressBy(fileInfo.getAddSize());
            Log.e("播放页更新进度", fileInfo.getCompeleteSize() + "----" + fileInfo.getFileSize());
            // Same rule as initLoadState: with fileSize 800, Finish appears once
            // completeSize reaches 800.
            if (fileInfo.getCompeleteSize() >= fileInfo.getFileSize()) {
                load.setStatus(CircleProgressBar.Status.Finish);
            }
        } else if (eventBuss.getState() == EventBuss.showProgress) {//显示进度
            Log.e("notyfiProgress", "-----");
            load.setStatus(CircleProgressBar.Status.Loading);
            // A showProgress event must carry a LoadInfo; it sets absolute values, so fileSize
            // 1000 and complete 400 give max 1000 and progress 400.
            LoadInfo temporary = (LoadInfo) eventBuss.getMessage();
            load.setMax(temporary.getFileSize());
            load.setProgress(temporary.getComplete());
        }
    }


}
