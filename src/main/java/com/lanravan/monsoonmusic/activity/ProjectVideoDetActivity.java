/*
 * Shows one course chapter with an audio/video player, two web-content tabs, lists of related
 * courses and goods, and download, favourite, share and quiz actions. initData reads courseId and
 * childId from the intent and calls videoDet. On success, videoDet fills the field info, builds
 * the tabs with initNetPageview and, when media exists, calls initVideo, which sets up the player,
 * both seek bars, the 100 ms refresh timer and the download icon. Previous/next taps change
 * childId and call videoDet again. showVideo picks video or audio mode and so decides which URL
 * every play, download and log call uses. Download progress arrives as EventBus events in
 * onDataSynEvent, and audio position and play state are saved to shared preferences under keys
 * such as 'currentPositon' plus childId and 'showPlayer'.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.adapter.SaleAdapter;
import com.lanravan.monsoonmusic.adapter.ShopsAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.FileInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.ScoreInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.ProjectItemDesFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.newdownload.Dao;
import com.lanravan.monsoonmusic.newdownload.DownService;
import com.lanravan.monsoonmusic.newdownload.DownloadInfo;
import com.lanravan.monsoonmusic.newdownload.LoadFileUtils;
import com.lanravan.monsoonmusic.newdownload.LoadInfo;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.SystemUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.BottomPopupOption;
import com.lanravan.monsoonmusic.views.CircleProgressBar;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.CustomNewViewpager;
import com.lanravan.monsoonmusic.views.MyVideo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.g.LogUtil;

public class ProjectVideoDetActivity extends BaseActivity {
    /**
     * Labels for the two web-content tabs; initNetPageview fills this and hands it to the pager
     * adapter.
     */
    private String[] titles;

    @Override
    public int getRootViewId() {
        return R.layout.project_video_activity;
    }

    /**
     * Opens the analytics session that onPause closes; each override calls the super method first,
     * as the platform requires.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * The player view. Its bottomProgressBar, startButton, thumbImageView and currentTimeTextView
     * are reused by the outer controls declared below.
     */
    @InjectView(R.id.videoplayer)
    MyVideo videoplayer;
    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.view_pager1)
    CustomNewViewpager viewPager1;
    @InjectView(R.id.ll_use)
    LinearLayout llUse;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.project_ll)
    LinearLayout projectLl;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.store_ll)
    LinearLayout storeLl;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.project_det_psts_indicator1)
    CornerPagerSlidingTabStrip projectDetPstsIndicator1;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Download button. initLoadState and onDataSynEvent set its status (init, Pause, Loading,
     * Finish or Error), and the load branch of onViewClicked reads it.
     */
    @InjectView(R.id.load)
    CircleProgressBar load;
    /**
     * Play/pause icon outside the player, kept in step by startButtonNotify and updateStartImage.
     */
    @InjectView(R.id.start1)
    ImageView start1;
    @InjectView(R.id.current1)
    TextView current1;
    /**
     * Mirrors the player's own progress bar in percent, 0 to 100, and seeks the player when the
     * user drags it.
     */
    @InjectView(R.id.bottom_seek_progress1)
    SeekBar bottomSeekProgress1;
    @InjectView(R.id.total1)
    TextView total1;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    private ShopsAdapter shopsAdapter;
    private boolean loadVideo;
    /**
     * At most one timer runs: startTimmer cancels the old one before creating another, and
     * onDestroy cancels it and clears it.
     */
    private CountDownTimer mTimer;//时间倒数
    /**
     * Lets the saved audio position be restored only once per activity instance; the first audio
     * progress callback clears it.
     */
    private boolean setTimeFlag = true;
    /**
     * Stream name to URL pairs from info.getMts(), kept in server order. It is cleared on every
     * successful load and passed to the player as its only data source.
     */
    private LinkedHashMap map = new LinkedHashMap<>();
    private Timer timer;
    private String courseId, childId;
    /**
     * One-element array holding map, in the form setUp takes for a multi-URL source.
     */
    private Object[] dataSourceObjects;
    /**
     * Local favourite state. It is set from the server's isCollection on load and flipped after
     * each successful collect call.
     */
    private boolean collected = false;
    /**
     * true means video mode and false means audio mode. URL choice, download keys, log calls and
     * the onDestroy hand-over all read it.
     */
    boolean showVideo = true;
    /**
     * The chapter from the last successful videoDet. It is null until the first reply and replaced
     * on every later one.
     */
    public VideoDetInfo info;
    private String type;
    /**
     * True once a previous/next load has started. onFail reads it; onSuccess and onFail clear it.
     */
    boolean lastOrNext = false;
    private SaleAdapter saleAdapter;
    private JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;
    /**
     * Request code and the two storage permissions that the download branch asks for together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @InjectView(R.id.collect)
    ImageView collect;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.back_re)
    RelativeLayout backRe;


    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.videoText)
    TextView videoText;
    @InjectView(R.id.videoView)
    View videoView;
    @InjectView(R.id.videoLL)
    LinearLayout videoLL;
    @InjectView(R.id.mp3Text)
    TextView mp3Text;
    @InjectView(R.id.mp3View)
    View mp3View;
    @InjectView(R.id.mp3Re)
    RelativeLayout mp3Re;
    @InjectView(R.id.mp3LL)
    LinearLayout mp3LL;
    @InjectView(R.id.last)
    ImageView last;
    @InjectView(R.id.next)
    ImageView next;


    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.projectTitle)
    TextView projectTitle;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.question_image)
    ImageView questionImage;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.share)
    ImageView share;

    /**
     * Sets up both horizontal lists with empty adapters that videoDet fills later. A course tap
     * opens ProjectDetActivity with that courseId, and a goods tap opens ShopsDetActivity with
     * that goodsId.
     */
    private void initRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        saleAdapter = new SaleAdapter(this, null);
        saleAdapter.setOldMoneyGone(true);
        recyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                ProjectInfo info = (ProjectInfo) datas.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", info.getCourseId());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(manager1);
        shopsAdapter = new ShopsAdapter(this, null);
        recyclerview1.setAdapter(shopsAdapter);
        shopsAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                GoodsBean info = (GoodsBean) datas.get(position);
                Intent intent = new Intent(getApplicationContext(), ShopsDetActivity.class);
                intent.putExtra("goodsId", info.getGoodsId());
                startActivity(intent);
            }
        });
        shopsAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object o) {
                // The goods adapter's second callback adds the item to the cart, or opens the
                // login screen for a guest.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    GoodsBean info1 = (GoodsBean) o;
                    addCar(info1);
                }
            }
        });
    }

    @Override
    public void setViews() {
        // Registration lasts until the end of onDestroy; onDataSynEvent receives download events
        // only while it holds.
        EventBus.getDefault().register(this);
        // Blanks the error layout so it stays empty until a load fails or finds no media.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        // Opaque status bar while loading. videoDet switches to a transparent bar when media is
        // found and back to this style when none is.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .fullScreen(false)
                .init();

        initRecy();
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Sizes the pager to the measured height of its child at the selected index, so
                // the area under the tab strip fits the page being shown.
                int height = viewPager1.getChildAt(position).getMeasuredHeight();
                ViewGroup.LayoutParams params = viewPager1.getLayoutParams();
                params.height = height;
                viewPager1.setLayoutParams(params);
            }


            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    public void initData() {
        courseId = getIntent().getStringExtra("courseId");
        childId = getIntent().getStringExtra("childId");
        type = getIntent().getStringExtra("type");
        // Both ids are required by the request. If either is missing, a toast shows and the screen
        // stays empty.
        if (courseId != null && !TextUtils.isEmpty(courseId) && childId != null && !TextUtils.isEmpty(childId)
                ) {
            videoDet();
        } else {
            ToastUtil.showToast(getApplication(), "数据加载错误");
        }
    }

    /**
     * 课程视频数据
     */
    public void videoDet() {
        // Shows a wait dialog that both callbacks dismiss. The request reads the courseId and
        // childId fields at call time, so callers change childId before calling this.
        Tools.showDialog(this);
        NetUtils.getInstance().getProjectVideoDet(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack<VideoDetInfo>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<VideoDetInfo> model) {
                Tools.dismissWaitDialog();
                llEmpty.setVisibility(View.GONE);
                lastOrNext = false;
                // Replaces info even on a previous/next load; every later handler reads this
                // field.
                info = model.getModel();
                if (info != null) {
                    projectTitle.setText("第" + info.getChildNum() + "章 " + info.getChildName());
                    //是否收藏
                    collect.setBackgroundResource(TextUtils.equals("0", info.getIsCollection()) ? R.mipmap.video_collect : R.mipmap.video_collection);
                    // An isCollection of '0' means not collected. Any other value, including null,
                    // counts as collected.
                    collected = TextUtils.equals("0", info.getIsCollection()) ? false : true;
                    List<ProjectInfo> courseList = info.getCourseList();
                    // Each list section is hidden when its list is null or empty; otherwise
                    // appendAll adds the items to that adapter.
                    if (courseList == null || courseList.size() <= 0) {
                        projectLl.setVisibility(View.GONE);
                    } else {
                        projectLl.setVisibility(View.VISIBLE);
                        saleAdapter.appendAll(courseList);
                    }
                    //商品
                    List<GoodsBean> childGoods = info.getChildGoods();
                    if (childGoods == null || childGoods.size() <= 0) {
                        storeLl.setVisibility(View.GONE);
                    } else {
                        storeLl.setVisibility(View.VISIBLE);
                        shopsAdapter.appendAll(childGoods);
                    }
                    // The quiz entry shows only when isAnswer is '1'. The click handler tests the
                    // same value again.
                    if(TextUtils.equals("1", info.getIsAnswer())){
                        questionImage.setVisibility(View.VISIBLE);
                    }else{
                        questionImage.setVisibility(View.GONE);
                    }
                    // The web tabs are rebuilt on every successful load, whether or not the
                    // chapter has media.
                    initNetPageview();
                    // Either an audio URL or a video URL is enough to take the media branch.
                    if (!TextUtils.isEmpty(info.getChildAudio()) || !TextUtils.isEmpty(info.getChildVideo())) {
                        ImmersionBar.with(ProjectVideoDetActivity.this)
                                .statusBarColor(R.color.transparent)
                                .navigationBarColor(R.color.colorPrimary)
                                .statusBarDarkFont(false, 0.2f)
                                .fullScreen(false)
                                .fitsSystemWindows(false)
                                .init();
                        // The map is refilled only when getMts() has entries and the first entry
                        // has a URL. If that first URL is empty, the map stays empty and initVideo
                        // takes its audio path. If getMts() is null or empty, initVideo is not
                        // called and the player is not set up for this chapter.
                        map.clear();
                        if (info.getMts() != null && info.getMts().size() > 0) {
                            if (!TextUtils.isEmpty(info.getMts().get(0).getUrl())) {
                                for (int i = 0; i < info.getMts().size(); i++) {
                                    map.put(info.getMts().get(i).getName(),info.getMts().get(i).getUrl());
                                }
                                initVideo();
                            } else {
                                initVideo();
                            }
                        }
                    }else{
                        // No media: the seek bar is disabled, previous/next are greyed out, the
                        // download icon is set to Error and the empty layout shows a no-media
                        // message.
                        load.setStatus(CircleProgressBar.Status.Error);
                        bottomSeekProgress1.setClickable(false);
                        bottomSeekProgress1.setEnabled(false);
                        bottomSeekProgress1.setFocusable(false);
                        next.setBackgroundResource(R.mipmap.nextno);
                        last.setBackgroundResource(R.mipmap.lastno);
                        locatedRe.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.VISIBLE);
                        ImmersionBar.with(ProjectVideoDetActivity.this)
                                .statusBarColor(R.color.colorPrimary)
                                .navigationBarColor(R.color.colorPrimary)
                                .statusBarDarkFont(true, 0.2f)
                                .fullScreen(false)
                                .fitsSystemWindows(true)
                                .init();
                        titleTv.setText("课程详情");
                        homeTextRefresh.setText("暂无音视频数据");
                        homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                    }

                }


            }

            @Override
            public void onFail(String code, String msg, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // A failed previous/next load leaves the current chapter on screen, clears the
                // flag and points childId back at it, instead of showing the full error layout.
                if (lastOrNext) {
                    lastOrNext = false;
                    childId = info.getChildId();
                } else {
                    // A first load failed, so the error layout is shown under a transparent status
                    // bar.
                    ImmersionBar.with(ProjectVideoDetActivity.this)
                            .statusBarColor(R.color.transparent)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2f)
                            .fitsSystemWindows(true)
                            .fullScreen(false)
                            .init();
                    locatedRe.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    // Codes 2, 4 and 5 are handled as a lost login. The stored player and popup
                    // prefs, the push alias and the saved user are cleared, LOGIN_OUT is posted
                    // and the login screen replaces this one. The same block appears in collect,
                    // createProjectHistory, addCar and endAnswer.
                    if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        // Code 404 swaps in the no-network layout inside locatedRe; any other code
                        // keeps the generic empty layout.
                        if (TextUtils.equals("404", code)) {
                            CheckNetwork.setNoIntnetLayout(locatedRe);
                        }
                    }
                }
            }
        }, VideoDetInfo.class);
    }

    /**
     * Configures the screen for info: title, visible mode tabs, previous/next icons and cover,
     * then the data source, listeners, timer and download state. Only videoDet's success handler
     * calls it.
     */
    private void initVideo() {
        if (info != null) {
            projectName.setText("第" + info.getChildNum() + "章 :" + info.getChildName());
        }
        // Video only hides the audio tab, the audio panel and the cover. Audio only hides the
        // video tab and shows the audio panel with the cover. When both exist, neither block runs.
        if (!TextUtils.isEmpty(info.getChildVideo()) && TextUtils.isEmpty(info.getChildAudio())) {
            mp3LL.setVisibility(View.GONE);
            mp3Re.setVisibility(View.GONE);
            mMineHeadImg.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(info.getChildVideo()) && !TextUtils.isEmpty(info.getChildAudio())) {
            videoLL.setVisibility(View.GONE);
            mp3Re.setVisibility(View.VISIBLE);
            mMineHeadImg.setVisibility(View.VISIBLE);
        }
        mMineHeadImg.setImageURI(info.getChildThumb());

        // An id of '0' means there is no next or previous chapter, which is the same value the
        // previous/next click handlers test.
        if (TextUtils.equals(info.getNextChildId(), "0")) {
            next.setBackgroundResource(R.mipmap.nextno);
        } else {
            next.setBackgroundResource(R.drawable.next_select);
        }
        if (TextUtils.equals(info.getPrevChildId(), "0")) {
            last.setBackgroundResource(R.mipmap.lastno);
        } else {
            last.setBackgroundResource(R.drawable.last_select);
        }
        // Re-enables the seek bar that the no-media branch of videoDet disables.
        bottomSeekProgress1.setClickable(true);
        bottomSeekProgress1.setEnabled(true);
        bottomSeekProgress1.setFocusable(true);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyVideo.setVideoImageDisplayType(0);
        Glide.with(getApplicationContext()).load(info.getChildThumb()).into(videoplayer.thumbImageView);
        // A non-empty map means video mode with the map as the data source. The 1 passed to setUp
        // is the map index playback starts from, so the play checks require getMts().get(1) to
        // hold a URL. An empty map means audio mode with the plain audio URL, or only a toast when
        // there is none.
        if (map != null && map.size() > 0) {
            dataSourceObjects = new Object[1];
            dataSourceObjects[0] = map;
            showVideo = true;

            videoplayer.setUp(dataSourceObjects, 1, MyVideo.SCREEN_WINDOW_NORMAL, "第" + info.getChildNum() + "章 " + info.getChildName());
        } else {
            showVideo = false;
            if (!TextUtils.isEmpty(info.getChildAudio())) {
                videoplayer.setUp(info.getChildAudio(), MyVideo.SCREEN_WINDOW_NORMAL, "第" + info.getChildNum() + "章 " + info.getChildName());
            } else {
                ToastUtil.showToast(getApplicationContext(), "暂无音视频");
            }

        }
        // Records the chapter in the user's history; it returns at once for a guest.
        createProjectHistory();
        // Runs on each change of the player's own progress bar, whose values are percent of the
        // media, and copies that value to the outer seek bar.
        videoplayer.bottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("播放器进度条移动", "----" + progress);
                bottomSeekProgress1.setProgress(progress);
                if (!showVideo) {
                    // Runs once per activity instance in audio mode. It seeks to the position
                    // saved under "currentPositon" and the chapter id, a decimal millisecond
                    // string written below, with "0" as the default.
                    if (setTimeFlag) {
                        String currentPositon = SpUtil.getStringSP(getApplicationContext(), "currentPositon" + childId, "0");
                        Log.e("SP----currentPositon", currentPositon + "------");
                        JZMediaManager.seekTo(Integer.parseInt(currentPositon));
                        setTimeFlag = false;

                    }
                    // Each progress tick overwrites the saved position with the live one. For
                    // example, at 2:05 the value saved is '125000', and reopening the chapter in
                    // audio mode seeks back to 125000 ms on the first tick.
                    long collectPositon = videoplayer.getCurrentPositionWhenPlaying();
                    Log.e("SP----WhenPlaying", collectPositon + "------");
                    SpUtil.saveStringToSP(getApplicationContext(), "currentPositon" + childId, collectPositon + "");
                    // At the end of audio, the saved position goes back to '0' so the next visit
                    // starts from the beginning. RESET is posted, and info is stored under
                    // 'showPlayer' with play state 0.
                    if (progress == 100) {
                        SpUtil.saveStringToSP(getApplicationContext(), "currentPositon" + childId, "0");
                        EventBus.getDefault().post(new EventBuss(EventBuss.RESET));
                        info.setPlayState(0);
                        SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                    }

                }
                // When playback ends in either mode, the server is asked for a score, which may
                // open the score popup, and an end-of-playback log is sent.
                if (progress == 100) {
                    endAnswer();
                    sendlog("info", "播放结束");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // On any progress change, the outer bar refreshes total1 from the player's duration,
        // formatted by JZUtils.stringForTime.
        bottomSeekProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long duration = videoplayer.getDuration();
                Log.e("进度条", JZUtils.stringForTime(duration));
                total1.setText(JZUtils.stringForTime(duration));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, the player's progress timer stops so it cannot move the
                // bar under the finger. Every ancestor is also told not to intercept touches, so a
                // scrolling parent cannot take over the drag.
                videoplayer.cancelProgressTimer();
                ViewParent vpdown = videoplayer.getParent();
                while (vpdown != null) {
                    vpdown.requestDisallowInterceptTouchEvent(true);
                    vpdown = vpdown.getParent();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After the drag, the timer and touch handling come back first. A seek follows
                // only in the playing or paused state.
                videoplayer.onEvent(5);
                videoplayer.startProgressTimer();
                ViewParent vpup = videoplayer.getParent();
                while (vpup != null) {
                    vpup.requestDisallowInterceptTouchEvent(false);
                    vpup = vpup.getParent();
                }
                if (videoplayer.currentState != MyVideo.CURRENT_STATE_PLAYING &&
                        videoplayer.currentState != MyVideo.CURRENT_STATE_PAUSE) return;
                // Converts percent to milliseconds. For example, progress 40 on a 300000 ms track
                // gives 40 * 300000 / 100 = 120000 ms; multiplying before dividing keeps the
                // whole-percent precision.
                long time = seekBar.getProgress() * videoplayer.getDuration() / 100;
                JZMediaManager.seekTo(time);
                Log.i("JiaoZiVideoPlayer", "seekTo " + time + " [" + this.hashCode() + "] ");
            }
        });

        // Gives the player's own start button the same checks as the outer start1 button, so both
        // go through startButtonNotify.
        videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                    Log.e("showVideo", showVideo + "11111111");
                    if (showVideo) {
                        // In video mode, a URL at getMts() index 1 is also required; without it a
                        // toast shows and an error log is sent.
                        if (info.getMts() == null || info.getMts().size() <= 1 || TextUtils.isEmpty(info.getMts().get(1).getUrl())) {
                            ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                            sendlog("error", "链接不存在");
                        } else {
                            startButtonNotify();
                        }
                    } else {
                        startButtonNotify();
                    }
                } else {
                    Log.e("showVideo", showVideo + "22222");

                    ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                }
            }
        });
        // Refreshes start1 whenever the system UI visibility changes.
        videoplayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                updateStartImage();
            }
        });
        // Order matters: showVideoOrMap3 and initLoadState both read the showVideo value set
        // above, and from here on the timer keeps start1 and current1 updated.
        showVideoOrMap3();
        startTimmer();
        initLoadState();


    }

    /**
     * Sets the download icon for the current mode without starting anything. With a connection and
     * a download URL, it compares the bytes on disk with the first stored record under the same
     * key. At or above that record's file size gives Finish, fewer gives Pause, and no record
     * gives init. No connection or no URL gives Error, which the load click treats as having no
     * link.
     */
    private void initLoadState() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (!TextUtils.isEmpty(showVideo ? info.getDownloadVideo() : info.getChildAudio())) {
                // Video records are keyed by LoadFileUtils.getKey of the download URL, while audio
                // records use the raw audio URL; onDataSynEvent matches events the same way.
                List<DownloadInfo> list = Dao.getInstance(getApplicationContext()).getInfos(showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio());
                int progress = LoadFileUtils.getCurrentFileSize(getApplicationContext(), showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio());
                if (list != null && list.size() > 0) {
                    if (progress >= list.get(0).getFileSize()) {
                        load.setStatus(CircleProgressBar.Status.Finish);
                    } else {
                        load.setStatus(CircleProgressBar.Status.Pause);
                    }
                } else {
                    load.setStatus(CircleProgressBar.Status.init);
                }
            } else {
                load.setStatus(CircleProgressBar.Status.Error);
            }
        } else {
            load.setStatus(CircleProgressBar.Status.Error);
        }
    }

    /**
     * Builds one web page per tab. Each address carries courseId, childId, a tab number ('1' or
     * '2') and the current time, plus a sign computed from the same values. A new adapter replaces
     * the old one on each successful load, so the tabs follow childId after previous/next.
     */
    private void initNetPageview() {
        List<Fragment> fragments = new ArrayList<>();
        titles = new String[]{"本节重点", "乐谱/资料"};
        ProjectItemDesFragment fragment1 = new ProjectItemDesFragment();
        String url = "https://app.lessons.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(
                courseId, childId, "1", DateUtil.getCurrentTime()) + "&sign=" +
                NetUtils.getInstance().MapToJsonSignProjectH5(
                        courseId, childId, "1", DateUtil.getCurrentTime());
        fragment1.setData(url);
        Log.e("本节重点", url);
        ProjectItemDesFragment fragment2 = new ProjectItemDesFragment();
        String url2 = "https://app.lessons.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(
                courseId, childId, "2", DateUtil.getCurrentTime()) + "&sign=" +
                NetUtils.getInstance().MapToJsonSignProjectH5(
                        courseId, childId, "2", DateUtil.getCurrentTime());
        fragment2.setData(url2);
        Log.e("乐谱", url2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentManager fm = getSupportFragmentManager();
        CardFragmentPagerAdapter pagerAdapter = new CardFragmentPagerAdapter(fm, fragments, titles);
        viewPager1.setAdapter(pagerAdapter);
        projectDetPstsIndicator1.setViewPager(viewPager1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View injection runs right after the base class setup, and the injected fields stay null
        // until it does.
        ButterKnife.inject(this);

    }

    /**
     * Restyles the mode tabs: the active label becomes 15 sp with its indicator view visible, and
     * the other becomes 12 sp. It also resets the download progress baseline used by
     * onDataSynEvent. In audio mode it stores info under 'showPlayer' with play state 0.
     */
    public void showVideoOrMap3() {
        mp3Re.setVisibility(showVideo ? RelativeLayout.INVISIBLE : RelativeLayout.VISIBLE);
        mp3Text.setTextSize(showVideo ? 12 : 15);
        videoText.setTextSize(showVideo ? 15 : 12);
        mp3View.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        videoView.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);
        lastProgress = 0;
        isSetMax = false;
        if (!showVideo) {
            info.setPlayState(0);
            SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
        }

    }

    /**
     * Sets the player up again with a single URL after a mode switch. initLoadState runs first so
     * the download icon matches the new mode. The listeners installed here replace those from
     * initVideo, so after a switch the player's bar only mirrors progress, and the audio position
     * saving, end-of-play score and end log no longer run.
     */
    public void restartVideo(String showurl) {
        initLoadState();
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyVideo.setVideoImageDisplayType(0);
        Glide.with(getApplicationContext()).load(info.getChildThumb()).into(videoplayer.thumbImageView);

        videoplayer.setUp(showurl, MyVideo.SCREEN_WINDOW_NORMAL, "第" + info.getChildNum() + "章 " + info.getChildName());
        videoplayer.bottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bottomSeekProgress1.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bottomSeekProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long duration = videoplayer.getDuration();
                total1.setText(JZUtils.stringForTime(duration));
                Log.e("进度条1", JZUtils.stringForTime(duration));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoplayer.cancelProgressTimer();
                ViewParent vpdown = videoplayer.getParent();
                while (vpdown != null) {
                    vpdown.requestDisallowInterceptTouchEvent(true);
                    vpdown = vpdown.getParent();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoplayer.onEvent(5);
                videoplayer.startProgressTimer();
                ViewParent vpup = videoplayer.getParent();
                while (vpup != null) {
                    vpup.requestDisallowInterceptTouchEvent(false);
                    vpup = vpup.getParent();
                }
                if (videoplayer.currentState != MyVideo.CURRENT_STATE_PLAYING &&
                        videoplayer.currentState != MyVideo.CURRENT_STATE_PAUSE) return;
                long time = seekBar.getProgress() * videoplayer.getDuration() / 100;
                JZMediaManager.seekTo(time);
                Log.i("JiaoZiVideoPlayer", "seekTo " + time + " [" + this.hashCode() + "] ");
            }
        });
        videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                    Log.e("showVideo", "11111111");
                    if (showVideo) {
                        if (info.getMts() == null || info.getMts().size() <= 1 || TextUtils.isEmpty(info.getMts().get(1).getUrl())) {
                            ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                            sendlog("error", "链接不存在");
                        } else {
                            startButtonNotify();
                        }
                    } else {
                        startButtonNotify();
                    }
                } else {
                    Log.e("showVideo", "222222");

                    ToastUtil.showToast(getApplicationContext(), "暂无播放数据");
                }
            }
        });
        videoplayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                updateStartImage();
            }
        });

    }

    @OnClick({R.id.share, R.id.back_re, R.id.videoLL, R.id.mp3LL, R.id.last, R.id.start1, R.id.next, R.id.collect, R.id.load, R.id.question_image, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Sharing needs a logged-in user, because showSharePop reads the user's uuid.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                showSharePop();
                break;
            case R.id.back_re:
                finish();
                break;
            case R.id.videoLL:
                // Switching mode first releases every player so the old stream stops. It then
                // restyles the tabs, shows the play icon and sets up the raw video URL rather than
                // the stream map.
                if (!TextUtils.isEmpty(info.getChildVideo())) {
                    showVideo = true;
                    MyVideo.releaseAllVideos();
                    showVideoOrMap3();
                    start1.setBackgroundResource(R.mipmap.project_stop);
                    restartVideo(info.getChildVideo());
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无视频");
                }
                break;
            case R.id.mp3LL:
                // Same switch for audio, using the raw audio URL.
                if (!TextUtils.isEmpty(info.getChildAudio())) {
                    showVideo = false;
                    MyVideo.releaseAllVideos();
                    showVideoOrMap3();
                    start1.setBackgroundResource(R.mipmap.project_stop);
                    restartVideo(info.getChildAudio());
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无音频");
                }
                break;
            case R.id.last:
                // Previous and next need a login. The id must be a decimal string for parseInt;
                // '0' means there is none, and the tap then does nothing.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                if (Integer.parseInt(info.getPrevChildId()) != 0) {
                    // childId is changed before videoDet reads it. lastOrNext makes a failed load
                    // fall back to info's id.
                    childId = info.getPrevChildId();
                    MyVideo.releaseAllVideos();
                    start1.setBackgroundResource(R.mipmap.project_stop);
                    lastOrNext = true;
                    videoDet();
                }
                break;
            case R.id.start1:
                // Same checks as the player's own start button, except that an empty URL here also
                // sends an error log.
                if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                    if (showVideo) {
                        if (info.getMts() == null || info.getMts().size() <= 1 || TextUtils.isEmpty(info.getMts().get(1).getUrl())) {
                            ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                            sendlog("error", "链接不存在");
                        } else {
                            startButtonNotify();
                        }
                    } else {
                        startButtonNotify();
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                    sendlog("error", "链接不存在");
                }
                break;
            case R.id.next:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                if (Integer.parseInt(info.getNextChildId()) != 0) {
                    childId = info.getNextChildId();
                    MyVideo.releaseAllVideos();
                    start1.setBackgroundResource(R.mipmap.project_stop);
                    lastOrNext = true;
                    videoDet();
                }
                break;
            case R.id.collect:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                collect();
                break;
            case R.id.load:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                // The checks run in order: Error status or an empty URL means no link, and Finish
                // means it is already downloaded. Without storage permission, both permissions are
                // requested with code 1 and this tap starts no download.
                if (load.getStatus() == CircleProgressBar.Status.Error) {
                    ToastUtil.showToast(getApplicationContext(), "暂无下载链接");
                } else if (TextUtils.isEmpty(showVideo ? info.getDownloadVideo() : info.getChildAudio())) {
                    ToastUtil.showToast(getApplicationContext(), "暂无下载链接");
                } else if (load.getStatus() == CircleProgressBar.Status.Finish) {
                    ToastUtil.showToast(getApplicationContext(), "不能重复下载");
                } else {
                    if (ActivityCompat.checkSelfPermission(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        // info carries the chosen URL and mode to DownService, whose progress
                        // comes back through onDataSynEvent.
                        info.setLoadUrl(showVideo ? info.getDownloadVideo() : info.getChildAudio());
                        info.setVideo(showVideo);
                        Intent intent = new Intent(getApplicationContext(), DownService.class);
                        intent.putExtra("VideoDetInfo", info);
                        startService(intent);
                    }
                }
                break;
            case R.id.question_image:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                // Opens the quiz for this course and chapter only when isAnswer is '1'.
                if(TextUtils.equals("1",info.getIsAnswer())) {
                    Intent intent = new Intent(this, QuestionActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("childId", childId);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(getApplicationContext(), "当前章节暂无答题");
                }
                break;
            case R.id.homeButtonRefresh:
                // Reloads from initData only when a network is available; otherwise the tap does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
            default:
                break;
        }
    }

    private void startTimmer() {
        // Cancels any running timer so two timers never tick at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Ticks every 100 ms for up to 60000000 ms, about 16.7 hours. Each tick copies the
        // player's current time text into current1 and refreshes start1, and the activity finishes
        // if the countdown ever runs out.
        mTimer = new CountDownTimer(60000000L, 100) {
            @Override
            public void onTick(long l) {

                long duration = videoplayer.getDuration();
                current1.setText(videoplayer.currentTimeTextView.getText());
                updateStartImage();
            }

            @Override
            public void onFinish() {
                finish();

            }
        };
        mTimer.start();
    }

    /**
     * Only an error or a cancel gives feedback, as a long toast; start and success do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Positions 0 to 3 pick a platform and 4 closes. Each platform gets a web page with a
     * thumbnail. The link embeds the user's uuid, so login is checked before this opens.
     */
    private void showSharePop() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtil.log("==============shareRed==============" + position);
                // With no chapter loaded there is nothing to share, so the popup closes.
                if (info == null) {
                    bottomPopupOption.dismiss();
                    return;
                }
                // The course thumbnail is sent as PNG and used for every platform.
                UMImage image = new UMImage(getApplicationContext(), info.getCourseThumb());//网络图片
                image.compressFormat = Bitmap.CompressFormat.PNG;
                String courseUrl = "https://app.lessons.example/api/tool/share?id=" + courseId + "&type=1&uid=" + MyApplication.getInstance().user.getUuid();
                UMWeb web = new UMWeb(courseUrl);
                // Each platform branch sets the same title, thumbnail and fixed description, and
                // only the SHARE_MEDIA target differs. These branches leave the popup open; only
                // position 4 dismisses it.
                switch (position) {
                    case 0:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 1:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();

                        break;
                    case 2:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 3:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 4:
                        bottomPopupOption.dismiss();
                        break;

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so its callbacks can complete.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Toggles the favourite for the course. Both ids must be present, though only courseId is
     * sent. The reply body is not read: success flips collected and the icon follows that flip.
     */
    private void collect() {
        if (courseId == null || TextUtils.isEmpty(courseId) || childId == null || TextUtils.isEmpty(childId)) {
            ToastUtil.showToast(getApplication(), "收藏失败");
            return;
        }
        NetUtils.getInstance().collect("0", courseId, DateUtil.getCurrentTime(), new NetCallBack<ProjectDetInfo>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<ProjectDetInfo> model) {
                collected = !collected;
                collect.setBackgroundResource(!collected ? R.mipmap.video_collect : R.mipmap.video_collection);
            }

            @Override
            public void onFail(String code, String msg, String error) {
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
        }, ProjectDetInfo.class);
    }

    /**
     * Records the chapter in the viewing history for a logged-in user; success is ignored.
     */
    private void createProjectHistory() {
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        NetUtils.getInstance().createHistoryVideos(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<String> model) {

            }

            @Override
            public void onFail(String code, String msg, String error) {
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

    @Override
    public void onDestroy() {
        // The timer is cancelled so its ticks stop touching views after destruction.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Before the player is released, audio state is handed over. Audio still playing is stored
        // under 'showPlayer' with play state 1, and TOSTART is posted. Paused audio is stored with
        // play state 0, and TOPSE is posted. Video stops without a record.
        JZVideoPlayer current = JZVideoPlayerManager.getFirst();
        if (current != null) {
            if (current.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING && showVideo == false) {
                info.setPlayState(1);
                SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                Log.e("Music", "我执行了111111");
                EventBus.getDefault().post(new EventBuss(EventBuss.TOSTART));
            }
            if (current.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                if (showVideo == false) {
                    info.setPlayState(0);
                    SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                    EventBus.getDefault().post(new EventBuss(EventBuss.TOPSE));
                }
                Log.e("Music", "我执行了222222");

            }
            MyVideo.releaseAllVideos();
        }
        // Removes the registration made in setViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drives playback from the player's current state. If the data source has no URL at the
     * current index, it shows a toast, sets the play icon and sends an error log. Playing pauses,
     * paused resumes and auto-complete replays; any other state except normal does nothing.
     */
    public void startButtonNotify() {
        if (videoplayer.dataSourceObjects == null || JZUtils.getCurrentUrl
                (videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex) == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            start1.setBackgroundResource(R.mipmap.project_stop);
            Log.e("播放按钮点击", "2222222");
            sendlog("error", getResources().getString(R.string.no_url));

            return;
        }
        if (videoplayer.currentState == MyVideo.CURRENT_STATE_NORMAL) {
            // From the normal state, playback starts at once for a local path (starting with
            // 'file' or '/'), on Wi-Fi, or once the Wi-Fi warning has been shown; otherwise that
            // warning is shown and nothing plays yet.
            if (JZUtils.getCurrentUrl(videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex).toString().startsWith("file")
                    || JZUtils.getCurrentUrl(videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex).toString().startsWith("/") ||
                    JZUtils.isWifiConnected(getApplicationContext()) || MyVideo.WIFI_TIP_DIALOG_SHOWED) {
                videoplayer.startVideo();
                videoplayer.onEvent(0);
                start1.setBackgroundResource(R.mipmap.stop_image);
            } else {
                videoplayer.showWifiDialog();
                start1.setBackgroundResource(R.mipmap.project_stop);
                sendlog("info", "音视频加载中");
                Log.e("播放按钮点击", "3333333");
            }
        } else if (videoplayer.currentState == MyVideo.CURRENT_STATE_PLAYING) {
            videoplayer.onEvent(3);
            JZMediaManager.pause();
            videoplayer.onStatePause();
            start1.setBackgroundResource(R.mipmap.project_stop);
            sendlog("info", "暂停播放");
            Log.e("播放按钮点击", "4444444");
        } else if (videoplayer.currentState == MyVideo.CURRENT_STATE_PAUSE) {
            videoplayer.onEvent(4);
            JZMediaManager.resume();
            videoplayer.onStatePlaying();
            start1.setBackgroundResource(R.mipmap.stop_image);
            sendlog("info", "音视频播放");
            Log.e("播放按钮点击", "5555555");

        } else if (videoplayer.currentState == MyVideo.CURRENT_STATE_AUTO_COMPLETE) {
            videoplayer.onEvent(2);
            videoplayer.startVideo();
            start1.setBackgroundResource(R.mipmap.stop_image);
            sendlog("info", "音视频准备就绪");
            Log.e("播放按钮点击", "6666666");

        }
    }

    /**
     * Shows stop_image while playing and project_stop on error or completion; any other state
     * leaves the icon as it is. Every timer tick calls it.
     */
    private void updateStartImage() {
        if (videoplayer.currentState == MyVideo.CURRENT_STATE_PLAYING) {
            start1.setBackgroundResource(R.mipmap.stop_image);
        } else if (videoplayer.currentState == MyVideo.CURRENT_STATE_ERROR) {
            start1.setBackgroundResource(R.mipmap.project_stop);
        } else if (videoplayer.currentState == MyVideo.CURRENT_STATE_AUTO_COMPLETE) {
            start1.setBackgroundResource(R.mipmap.project_stop);
        }
    }

    /**
     * Handles download events on the main thread at priority 100. Until info exists only loading
     * is handled. Loading always sets the icon to Loading, while stop and both progress events
     * apply only when the event's key matches the current mode's key.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (info == null && event.getState() != EventBuss.loading) {
            return;
        }
        if (event.getState() == EventBuss.stop) {
            FileInfo fileInfo = (FileInfo) event.getMessage();
            if (fileInfo.getLoadUrl().equals(showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Pause);
            }
            // On stop, every stored record in 'VideoDetInfo' with this course and chapter gets
            // load state 0, and the list is written back.
            List<VideoDetInfo> dataList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(info.getCourseId(), dataList.get(i).getCourseId())
                            && TextUtils.equals(info.getChildId(), dataList.get(i).getChildId())) {
                        VideoDetInfo detInfo = dataList.get(i);
                        detInfo.setLoadState(0);
                        dataList.set(i, detInfo);
                    }
                }
            }
            SpUtil.saveDataList(getApplicationContext(), "VideoDetInfo", dataList);
        } else if (event.getState() == EventBuss.loading) {
            load.setStatus(CircleProgressBar.Status.Loading);
        } else if (event.getState() == EventBuss.notyfiProgress) {
            FileInfo fileInfo = (FileInfo) event.getMessage();
            // Progress is read from the file size on disk, not taken from the event.
            int prograssFile = LoadFileUtils.getCurrentFileSize(getApplicationContext(), showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio());
            Log.e("进度条", "文件下载当前进度" + prograssFile);
            if (fileInfo.getLoadUrl().equals(showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Loading);
                // The first matching event sets the maximum and the absolute progress; later ones
                // add only the change. For example, with a file size of 1000, a first reading of
                // 200 gives max 1000 and progress 200, and a next reading of 450 adds 250.
                if (!isSetMax) {
                    load.setMax(fileInfo.getFileSize());
                    load.setProgress(prograssFile);
                    lastProgress = prograssFile;
                    isSetMax = true;
                } else {
                    load.incrementProgressBy(prograssFile - lastProgress);
                    lastProgress = prograssFile;
                }
                // The icon becomes Finish once the bytes on disk reach the file size.
                if (prograssFile >= fileInfo.getFileSize()) {
                    load.setStatus(CircleProgressBar.Status.Finish);
                }
            }
        } else if (event.getState() == EventBuss.showProgress) {
            Log.e("进度条", "显示进度条");

            // Sets the whole state at once from the service's totals and marks the maximum as set,
            // so later progress events add deltas from this point.
            LoadInfo fileInfo = (LoadInfo) event.getMessage();
            if (fileInfo.getUrlstring().equals(showVideo ? LoadFileUtils.getKey(info.getDownloadVideo()) : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Loading);
                load.setMax(fileInfo.getFileSize());
                Log.e("进度条", fileInfo.getFileSize() + "文件大小");
                isSetMax = true;
                load.setProgress(fileInfo.getComplete());
                lastProgress = fileInfo.getComplete();
            }
        }
    }

    /**
     * Bytes last shown on the download icon, used as the baseline for the next delta.
     * showVideoOrMap3 resets it together with isSetMax.
     */
    private int lastProgress = 0;
    private boolean isSetMax = false;

    /**
     * Adds one unit of the goods item, with its attribute id and name, to the cart. Any server
     * message is shown as a toast, and NOTIFYCARNUM is posted for cart-count listeners.
     */
    private void addCar(GoodsBean info) {
        NetUtils.getInstance().addCart("0", info.getGoodsId(), "1", info.getAttrId(), info.getAttrName(), DateUtil.getCurrentTime(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<String> model) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
            }

            @Override
            public void onFail(String code, String msg, String error) {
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
     * For a logged-in user, reports the chapter as done and opens the score popup only when the
     * returned score is not '0'.
     */
    private void endAnswer() {
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().actCourseDoneScore(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack<ScoreInfo>() {
                @Override
                public void onSuccess(String code, String msg, ResultModel<ScoreInfo> model) {
                    // This local info is the score reply and shadows the chapter field.
                    ScoreInfo info = model.getModel();
                    if (!TextUtils.equals(info.getScore(), "0")) {
                        showOverPop(info);
                    }
                }

                @Override
                public void onFail(String code, String msg, String error) {
                    Tools.dismissWaitDialog();
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(getApplicationContext(), error);
                    }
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
            }, ScoreInfo.class);
        }
    }
    /**
     * Window alpha ranges from 0.0 to 1.0. showOverPop dims the window to 0.25, and its dismiss
     * listener restores 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //课程结束得分弹窗
    private void showOverPop(ScoreInfo info) {
        // Score popup centred over ll. The parameter info shadows the field, so the replay handler
        // names the field as ProjectVideoDetActivity.this.info. A score of '0' hides the score
        // texts and swaps the background.
        View view = View.inflate(getApplicationContext(), R.layout.pop_video_over, null);
        ImageView close = view.findViewById(R.id.close);
        TextView num = view.findViewById(R.id.num);
        TextView againText = view.findViewById(R.id.againText);
        TextView title = view.findViewById(R.id.title);
        RelativeLayout back = view.findViewById(R.id.back_over);
        title.setText("");
        TextView gongxi = view.findViewById(R.id.gongxi);
         TextView jixu = view.findViewById(R.id.jixu);
         TextView czText = view.findViewById(R.id.czText);
         if(TextUtils.equals(info.getScore(),"0")){
             gongxi.setVisibility(View.INVISIBLE);
             czText.setVisibility(View.INVISIBLE);
             num.setVisibility(View.INVISIBLE);
             back.setBackgroundResource(R.mipmap.quetsion_over);
         }
        num.setText(info.getScore());
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.Animation_Center);
        window.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can close the popup.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.25f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        againText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay closes the popup, posts NOTIFYPLAYSTATE and calls startButtonNotify,
                // which from the auto-complete state starts playback again.
                window.dismiss();
                if (!TextUtils.isEmpty(showVideo ? ProjectVideoDetActivity.this.info.getChildVideo() : ProjectVideoDetActivity.this.info.getChildAudio())) {
                    EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYPLAYSTATE));
                    startButtonNotify();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无播放数据");
                }
            }
        });
    }
    /**
     * Sends a play log only for a logged-in user. It carries the level given first, the device
     * brand, model and OS version, the user's mobile, the message, the time, the course and
     * chapter ids and the current mode's media URL. Both callbacks ignore the result, so logging
     * never changes the screen.
     */
    private void sendlog(String error, String playError) {
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().writeLog(error, "ProjectVideoDetActivity.class", "ProjectVideoDetActivity.bottomProgressBar",
                    SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(),
                    SystemUtil.getSystemVersion(), MyApplication.getInstance().user.getMobile(), "",
                    playError, DateUtil.getTime(), courseId, childId, "",
                    "", "", "", showVideo ? info.getChildVideo() : info.getChildAudio(), new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel<String> model) {

                        }

                        @Override
                        public void onFail(String code, String msg, String error) {

                        }
                    }, String.class);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posts the new orientation as an event for other subscribers.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventBus.getDefault().post(new EventBuss(EventBuss.ORIENTATION_LANDSCAPE));

        } else {
            EventBus.getDefault().post(new EventBuss(EventBuss.ORIENTATION_PORTRAIT));
        }
    }
}
