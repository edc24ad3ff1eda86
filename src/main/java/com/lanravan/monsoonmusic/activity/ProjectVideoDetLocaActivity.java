/*
 * Plays one course chapter's audio or video, either streamed after a server lookup or from a local
 * file when offline, and shows the chapter's related courses, goods, notes pages, download state,
 * favourite flag and share popup. initData reads the intent extras; with a network it calls
 * videoDet, whose success callback fills info, the two adapters, the notes pager and the quality
 * map before initVideo wires the player, and without one initVideo plays locaUrl directly. Fields
 * such as info, childId, showVideo and lastOrNext are shared between the network callbacks, the
 * click handler and the EventBus subscriber, which receives download progress and moves the
 * download ring. The activity registers with EventBus in setViews and, in onDestroy, cancels its
 * timer, records the audio play state, releases the players and unregisters.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.lanravan.monsoonmusic.bean.MP4Info;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

public class ProjectVideoDetLocaActivity extends BaseActivity {

    @InjectView(R.id.share)
    ImageView share;
    /**
     * Flag passed in by the caller and false when the extra is absent. initVideo uses it to force
     * audio mode when it is false, and the offline branch of initData uses it to choose which tab
     * and panel stay visible.
     */
    private boolean loadVideo;
    private ShopsAdapter shopsAdapter;
    private SaleAdapter saleAdapter;
    @InjectView(R.id.start1)
    ImageView start1;
    @InjectView(R.id.view_pager1)
    CustomNewViewpager viewPager1;
    @InjectView(R.id.project_det_psts_indicator1)
    CornerPagerSlidingTabStrip projectDetPstsIndicator1;
    @InjectView(R.id.bottom_seek_progress1)
    SeekBar bottomSeekProgress1;
    @InjectView(R.id.total1)
    TextView total1;
    @InjectView(R.id.current1)
    TextView current1;
    @InjectView(R.id.load)
    CircleProgressBar load;
    @InjectView(R.id.mp3Text)
    TextView mp3Text;
    @InjectView(R.id.mp3View)
    View mp3View;
    @InjectView(R.id.videoText)
    TextView videoText;
    @InjectView(R.id.videoView)
    View videoView;
    @InjectView(R.id.videoplayer)
    MyVideo videoplayer;
    /**
     * Countdown that refreshes the time label and play icon; startTimmer cancels any earlier one
     * before making a new one, and onDestroy cancels it and clears the field.
     */
    private CountDownTimer mTimer;
    /**
     * Starts true and is only ever set to false, so the stored audio position is applied on the
     * first audio progress callback of this activity instance and never again, even after moving
     * to another chapter.
     */
    private boolean setTimeFlag = true;
    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.mp3LL)
    LinearLayout mp3LL;
    @InjectView(R.id.videoLL)
    LinearLayout videoLL;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    /**
     * Local file path from the intent. When offline, it is the player's source, and the start1
     * button calls startButtonNotify only when it is non-empty.
     */
    private String locaUrl = "";
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.back_re)
    RelativeLayout backRe;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.view)
    View view;
    /**
     * Chapter number from the intent; it is used only for the offline title, where info is null.
     */
    private String num;
    private String courseId;
    private String[] titles;
    @InjectView(R.id.project_ll)
    LinearLayout projectLl;
    @InjectView(R.id.store_ll)
    LinearLayout storeLl;
    @InjectView(R.id.question_image)
    ImageView questionImage;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.mp3Re)
    RelativeLayout mp3Re;
    /**
     * Title and cover image from the intent; the image also serves as the thumbnail fallback when
     * info is null.
     */
    private String title;
    private String image;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.last)
    ImageView last;
    @InjectView(R.id.next)
    ImageView next;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.ll_use)
    LinearLayout llUse;
    @InjectView(R.id.ll_nointe)
    LinearLayout llNointe;
    @InjectView(R.id.projectTitle)
    TextView projectTitle;
    @Override
    public int getRootViewId() {
        return R.layout.project_video_loca_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session statistics need onResume and onPause to be reported in pairs, so both
        // lifecycle methods forward to MobclickAgent after calling super.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void setViews() {
        // Paired with the unregister call at the end of onDestroy; without it, onDataSynEvent
        // never sees the download service's events and the download ring stays where initLoadState
        // left it.
        EventBus.getDefault().register(this);
        // The empty-state view starts blank, and its refresh button is hidden here. videoDet fills
        // in the text and image only when a chapter turns out to have neither audio nor video.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        // The status bar starts with the primary colour and dark icons. initData and videoDet
        // apply ImmersionBar again once they know whether the player is shown, usually with a
        // transparent bar over it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2F)
                .fitsSystemWindows(true).
                fullScreen(false).
                init();
        initRecy();
        // The notes pager holds pages of different lengths, so on each page change its height is
        // set to the measured height of the selected child. This avoids blank space below a short
        // page or clipping of a long one.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // With the two pages built in initNetPageview, position is 0 or 1, and the child
                // read here is expected to be that page's view.
                View view = viewPager1.getChildAt(position);
                int height=view.getMeasuredHeight();
                // fit the pager height to the selected page
                ViewGroup.LayoutParams params = viewPager1.getLayoutParams();
                params.height = height;
                viewPager1.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the two horizontal lists with adapters given no data; videoDet fills them later.
     * Tapping a related course opens ProjectDetActivity with its courseId, and tapping a goods row
     * opens ShopsDetActivity with its goodsId.
     */
    private void initRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        saleAdapter = new SaleAdapter(this, null);
        saleAdapter.setOldMoneyGone(true);
        recyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                // The cast holds because the only rows ever appended to saleAdapter are the
                // ProjectInfo course list from videoDet.
                ProjectInfo projectInfo = (ProjectInfo) items.get(position);

                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(linearLayoutManager1);
        shopsAdapter = new ShopsAdapter(this, null);
        recyclerview1.setAdapter(shopsAdapter);
        shopsAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                GoodsBean goodsBean = (GoodsBean) items.get(position);
                Intent intent = new Intent(getApplicationContext(), ShopsDetActivity.class);
                intent.putExtra("goodsId", goodsBean.getGoodsId());
                startActivity(intent);
            }
        });
        // A second callback, separate from the row click, that adds the tapped goods to the cart;
        // guests are sent to LoginOtherActivity instead, because addCar needs a logged-in user.
        shopsAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object item) {
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    GoodsBean goodsBean = (GoodsBean) item;
                    addCar(goodsBean);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Every extra is read again on each call, so the refresh button, which calls initData,
        // also resets childId to the chapter the activity was opened with.
        loadVideo = getIntent().getBooleanExtra("loadVideo", false);
        courseId = getIntent().getStringExtra("courseId");
        num = getIntent().getStringExtra("num");
        locaUrl = getIntent().getStringExtra("locaUrl");
        childId = getIntent().getStringExtra("childId");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");

        // Both ids are required for the server lookup and the notes pages. If either is missing,
        // only a toast saying the data failed to load is shown, and the player and lists are never
        // set up.
        if (courseId != null && !TextUtils.isEmpty(courseId) && childId != null && !TextUtils.isEmpty(childId)) {

            //判断是否联网
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // When the active network is connected, the chapter is fetched from the server.
            // Otherwise the offline branch plays the local file given by locaUrl.
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                videoDet();
                // These two containers are made visible only on the online path; the offline
                // branch hides llNointe and llUse so that only the player area remains.
                llUse.setVisibility(View.VISIBLE);
                llNointe.setVisibility(View.VISIBLE);
            } else {
                // Offline, the status bar is made transparent over the player, the empty and
                // no-network layouts are hidden, and the download ring is set to Error because
                // nothing can be downloaded. The seek bar is locked before initVideo runs.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColor(R.color.colorPrimary)
                        .statusBarDarkFont(false, 0.2F)
                        .fullScreen(false)
                        .fitsSystemWindows(false)
                        .init();
                llEmpty.setVisibility(View.GONE);
                llNointe.setVisibility(View.GONE);

                load.setStatus(CircleProgressBar.Status.Error);
                bottomSeekProgress1.setClickable(false);
                bottomSeekProgress1.setEnabled(false);
                bottomSeekProgress1.setFocusable(false);
                llUse.setVisibility(View.GONE);
                // If info is still null, as on a first offline open, initVideo plays locaUrl under
                // a title built from the num and title extras, and both chapter arrows show as
                // disabled.
                initVideo();
                // Offline there is only one local file, so only the matching tab is kept. Video
                // mode hides the audio tab, the audio panel and the head image. Audio mode hides
                // the video tab and shows the audio panel and head image.
                if (loadVideo) {
                    mp3LL.setVisibility(View.GONE);
                    mp3Re.setVisibility(View.GONE);
                    mMineHeadImg.setVisibility(View.GONE);
                } else {
                    videoLL.setVisibility(View.GONE);
                    mp3Re.setVisibility(View.VISIBLE);
                    mMineHeadImg.setVisibility(View.VISIBLE);
                }

            }
        } else {
            ToastUtil.showToast(getApplication(), "数据加载错误");
        }
    }

    /**
     * Shows the wait dialog and asks the server for the chapter given by courseId and the current
     * childId. It is called from initData and from the previous and next buttons, which change
     * childId first and set lastOrNext so that onFail knows whether to roll back.
     */
    public void videoDet() {
        Tools.showDialog(ProjectVideoDetLocaActivity.this);
        NetUtils.getInstance().getProjectVideoDet(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String state, String msg, ResultModel result) {
                Tools.dismissWaitDialog();
                llEmpty.setVisibility(View.GONE);
                // The navigation, if any, has finished, so lastOrNext is cleared before anything
                // else can fail; onFail reads this flag.
                lastOrNext = false;
                // The model class is VideoDetInfo because that class is passed as the last
                // argument of the request. info is replaced only here, so it always holds the last
                // chapter that loaded successfully.
                info = (VideoDetInfo) result.getModel();
                if (info != null) {
                    // The label reads as chapter N plus the name; for example, childNum "3" with
                    // childName "Scales" gives "第3章 Scales".
                    projectTitle.setText("第" + info.getChildNum() + "章 " + info.getChildName());
                    collect.setBackgroundResource(TextUtils.equals("0", info.getIsCollection()) ? R.mipmap.video_collect : R.mipmap.video_collection);
                    // Only "0" counts as not collected. Any other value, including a missing one,
                    // marks the chapter as collected, and collect() flips this flag after each
                    // successful request.
                    collected = TextUtils.equals("0", info.getIsCollection()) ? false : true;
                    List<ProjectInfo> courseList = info.getCourseList();
                    // saleAdapter.appendAll replaces the rows already in the list.
                    if (courseList != null && courseList.size() > 0) {
                        projectLl.setVisibility(View.VISIBLE);
                        saleAdapter.appendAll(courseList);
                    } else {
                        projectLl.setVisibility(View.GONE);
                    }

                    List<GoodsBean> goodsBeanList = info.getChildGoods();
                    if (goodsBeanList != null && goodsBeanList.size() > 0) {
                        storeLl.setVisibility(View.VISIBLE);
                        shopsAdapter.appendAll(goodsBeanList);
                    } else {
                        storeLl.setVisibility(View.GONE);
                    }

                    // The quiz icon appears only when isAnswer is exactly "1", which is the same
                    // test the question_image click applies.
                    if (TextUtils.equals("1", info.getIsAnswer())) {
                        questionImage.setVisibility(View.VISIBLE);
                    } else {
                        questionImage.setVisibility(View.GONE);
                    }

                    // The notes pager is rebuilt on every successful load so that its two URLs
                    // carry the current childId after a previous or next move.
                    initNetPageview();

                    // With neither audio nor video, the chapter cannot play. The ring shows Error,
                    // the seek bar and both arrows are disabled, and the empty layout shows a
                    // course-details title with a no-audio-or-video message. The quality map and
                    // initVideo are skipped, so the player is not set up.
                    if (TextUtils.isEmpty(info.getChildAudio()) && TextUtils.isEmpty(info.getChildVideo())) {
                        load.setStatus(CircleProgressBar.Status.Error);
                        bottomSeekProgress1.setClickable(false);
                        bottomSeekProgress1.setEnabled(false);
                        bottomSeekProgress1.setFocusable(false);
                        next.setBackgroundResource(R.mipmap.nextno);
                        last.setBackgroundResource(R.mipmap.lastno);
                        locatedRe.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.VISIBLE);
                        ImmersionBar.with(ProjectVideoDetLocaActivity.this)
                                .statusBarColor(R.color.colorPrimary)
                                .navigationBarColor(R.color.colorPrimary)
                                .statusBarDarkFont(true, 0.2F)
                                .fullScreen(false)
                                .fitsSystemWindows(false)
                                .init();
                        titleTv.setText("课程详情");
                        homeTextRefresh.setText("暂无音视频数据");
                        homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);

                    } else {
                        // With media present, the status bar turns transparent with light icons so
                        // that it sits over the player.
                        ImmersionBar.with(ProjectVideoDetLocaActivity.this)
                                .statusBarColor(R.color.transparent)
                                .navigationBarColor(R.color.colorPrimary)
                                .statusBarDarkFont(false, 0.2F)
                                .fullScreen(false)
                                .fitsSystemWindows(false)
                                .init();

                        // The map is emptied first so that entries from an earlier chapter cannot
                        // remain. It is then filled in the mts list order, name to URL, and
                        // LinkedHashMap keeps that order. With a duplicated name such as SD, HD,
                        // SD, the result has two entries, and SD holds the third URL in the first
                        // slot.
                        map.clear();
                        if (info.getMts() != null && info.getMts().size() > 0) {
                            for (int i = 0; i < info.getMts().size(); i++) {
                                map.put(((MP4Info) info.getMts().get(i)).getName(), ((MP4Info) info.getMts().get(i)).getUrl());

                            }
                            // initVideo runs only when mts has entries. A chapter with audio but
                            // an empty mts list leaves the player, the arrows and the download
                            // ring unchanged by this response.
                            initVideo();
                        }
                    }
                }
            }

            @Override
            public void onFail(String state, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                // A failure while moving to the previous or next chapter only clears lastOrNext and
                // points childId back at the shown chapter.
                // The current chapter stays on screen, with no empty layout and no logout.
                if (lastOrNext) {
                    lastOrNext = false;
                    // The field was moved to the requested chapter before the call, so it is
                    // restored from info, which still describes the chapter on screen.
                    childId = info.getChildId();
                } else {
                    // A failed first load shows the empty layout. The states "2", "4" and "5" are
                    // treated as an ended session: the stored player and home-popup flags are
                    // cleared, the JPush alias is reset, the user is cleared, LOGIN_OUT is
                    // broadcast, and the login screen replaces this one. collect,
                    // createProjectHistory, addCar and endAnswer repeat the same handling.
                    ImmersionBar.with(ProjectVideoDetLocaActivity.this)
                            .statusBarColor(R.color.transparent)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2F)
                            .fitsSystemWindows(true).
                            fullScreen(false).
                            init();
                    locatedRe.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));

                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else if (TextUtils.equals("404", state)) {
                        // State "404" swaps the located container for the shared no-network layout
                        // instead of logging out.
                        CheckNetwork.setNoIntnetLayout(locatedRe);
                    }
                }
            }
        }, VideoDetInfo.class);
    }

    /**
     * Prepares the player for the current chapter: title, arrow icons, thumbnail, video-or-audio
     * mode, data source, both seek-bar listeners and the start button. It then calls
     * showVideoOrMap3, startTimmer and initLoadState in that order. It runs either with info null
     * from the offline branch or with a fresh info after videoDet succeeds.
     */
    private void initVideo() {
        if (info != null) {
            projectName.setText("第" + info.getChildNum() + "章 :" + info.getChildName());
        }
        if (info != null) {
            // "0" is the no-such-chapter marker. The same value makes the last and next cases in
            // onViewClicked do nothing, because they compare the parsed id with 0.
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
        } else {
            next.setBackgroundResource(R.mipmap.nextno);
            last.setBackgroundResource(R.mipmap.lastno);
        }
        mMineHeadImg.setImageURI(image);
        bottomSeekProgress1.setClickable(true);
        bottomSeekProgress1.setEnabled(true);
        bottomSeekProgress1.setFocusable(true);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyVideo.setVideoImageDisplayType(0);
        // The thumbnail comes from the chapter data when it exists and from the image extra
        // otherwise, so the offline screen still shows the cover.
        Glide.with(this.getApplicationContext())
                .load(info != null ? info.getChildThumb() : image)
                .into(videoplayer.thumbImageView);

        // The mode is derived in two steps. First, a non-empty childVideo gives video. Then
        // loadVideo false forces audio. Examples: video present with loadVideo true gives video;
        // video present with loadVideo false gives audio; no video gives audio either way. When
        // info is null, the earlier value, initially true, is kept before the loadVideo check.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getChildVideo())) {
                showVideo = true;
            } else {
                showVideo = false;
            }
        }

        if (showVideo) {
            if (!loadVideo) {
                showVideo = false;
            } else {
                showVideo = true;
            }
        }

        // Online, the player receives the quality map only when it has entries. Offline, with info
        // null, it plays locaUrl and the big title is set from the intent extras.
        if (info != null) {
            if (map != null && map.size() > 0) {
                // The map is wrapped in an Object array, the data-source form JZVideoPlayer takes,
                // and index 1, the second entry, is chosen as the starting quality. This is why
                // both start handlers require a non-empty URL at mts index 1 before playing video.
                Object[] urls = {map};
                videoplayer.setUp(urls, 1, 0, "第" + info.getChildNum() + "章 " + info.getChildName());
            }
        } else {
            projectTitle.setText("第" + num + "章 " + title);
            videoplayer.setUp(locaUrl, 0, "第" + num + "章 " + title);
        }

        // The player's own bottom bar reports progress as a percentage, as the check for 100 and
        // the divide-by-100 seek below both assume. Each change is copied onto
        // bottomSeekProgress1, so the activity's bar follows playback.
        videoplayer.bottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("播放器进度条移动", "----" + progress);
                bottomSeekProgress1.setProgress(progress);
                // Position saving applies only in audio mode. On the first progress callback the
                // chapter's stored "currentPositon" is applied once, guarded by setTimeFlag. Every
                // later callback stores the current position as a decimal string, so
                // Integer.parseInt reads back only values this block wrote, or the default "0".
                if (!showVideo) {
                    if (setTimeFlag) {
                        // resume audio from the saved position once
                        String currentPositon = SpUtil.getStringSP(getApplicationContext(), "currentPositon" + childId, "0");
                        Log.e("SP----currentPositon", currentPositon + "------");
                        // The key is "currentPositon" followed by the chapter id; for example,
                        // childId "17" gives "currentPositon17". The value is a millisecond
                        // position written by this same listener, so it parses as a plain integer.
                        cn.jzvd.JZMediaManager.seekTo(Integer.parseInt(currentPositon));
                        setTimeFlag = false;
                    }
                    // The position is saved on every progress callback in audio mode, so leaving
                    // the screen at any point keeps the position reached for the next open of this
                    // chapter.
                    long time = videoplayer.getCurrentPositionWhenPlaying();
                    Log.e("SP----WhenPlaying", time + "------");
                    SpUtil.saveStringToSP(getApplicationContext(), "currentPositon" + childId, time + "");
                    // Reaching 100 percent means the audio finished. The saved position goes back
                    // to 0 so that the next play starts from the top, RESET is broadcast, and the
                    // chapter is stored under "showPlayer" with play state 0.
                    if (progress == 100) {
                        SpUtil.saveStringToSP(getApplicationContext(), "currentPositon" + childId, 0 + "");
                        EventBus.getDefault().post(new EventBuss(EventBuss.RESET));
                        if (info != null) {
                            info.setPlayState(0);
                            SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                        }
                    }
                }
                // This check runs in both modes on every progress callback. Once the player
                // reports auto-complete, endAnswer asks the server for the chapter score.
                if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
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

        // Listener on the activity's own seek bar. A progress change shows the total duration.
        // Dragging pauses the player's progress timer and blocks touch interception up the parent
        // chain so that scrolling containers do not steal the drag. Release restores both and
        // seeks.
        bottomSeekProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long duration = videoplayer.getDuration();
                Log.e("进度条", cn.jzvd.JZUtils.stringForTime(duration));
                total1.setText(cn.jzvd.JZUtils.stringForTime(duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The player's timer would keep pushing progress into this bar through the mirror
                // listener above, moving the thumb under the user's finger, so it is stopped for
                // the duration of the drag.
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
                if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                        videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    // The bar's percentage is turned into milliseconds; for example, progress 40
                    // on a 250000 ms track seeks to 100000 ms. A release in any state other than
                    // playing or paused only restores touch handling and the timer.
                    long time = seekBar.getProgress() * videoplayer.getDuration() / 100;
                    cn.jzvd.JZMediaManager.seekTo(time);
                    Log.i(JZVideoPlayer.TAG, "seekTo " + time + " [" + this.hashCode() + "] ");
                }
            }
        });

        // The player's built-in start button goes through the same checks as start1. Online, video
        // mode also needs a non-empty URL at mts index 1, and a mode with an empty URL does
        // nothing. Offline, or with info null, it goes straight to startButtonNotify, which itself
        // rejects a missing source.
        videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (info != null && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                        if (showVideo) {
                            if (info.getMts() != null && info.getMts().size() > 1 && !TextUtils.isEmpty(((MP4Info) info.getMts().get(1)).getUrl())) {
                                startButtonNotify();
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                                sendlog("error", "链接不存在");
                            }
                        } else {
                            startButtonNotify();
                        }

                    }
                } else {
                    startButtonNotify();
                }
            }
        });
        // A system UI visibility change resynchronises the start1 icon with the player's state, so
        // the external button matches what the player shows.
        videoplayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                updateStartImage();
            }
        });
        // showVideoOrMap3 resets the download counters and tab styling before initLoadState sets
        // the ring, and the timer starts last, once the listeners it depends on exist.
        showVideoOrMap3();
        startTimmer();
        initLoadState();
    }

    /**
     * Sets the download ring from stored records. Offline, or with no URL for the current mode, it
     * shows Error. With a Dao record, the local size is compared with the first record's size: at
     * least equal gives Finish, smaller gives Pause. With no record it shows Waiting. For example,
     * a record of 5000000 bytes against 3200000 on disk gives Pause.
     */
    private void initLoadState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {  //是否有下载链接
                    List<DownloadInfo> infos = Dao.getInstance(getApplicationContext()).getInfos(showVideo ? info.getChildVideo() : info.getChildAudio());
                    int currentFileSize = LoadFileUtils.getCurrentFileSize(getApplicationContext(), showVideo ? info.getChildVideo() : info.getChildAudio());
                    if (infos != null && infos.size() > 0) {
                        if (currentFileSize >= infos.get(0).getFileSize()) {
                            load.setStatus(CircleProgressBar.Status.Finish);
                        } else {
                            load.setStatus(CircleProgressBar.Status.Pause);
                        }
                    } else {
                        load.setStatus(CircleProgressBar.Status.Waiting);
                    }
                } else {
                    load.setStatus(CircleProgressBar.Status.Error);
                }
        } else {
            load.setStatus(CircleProgressBar.Status.Error);
        }

    }

    /**
     * Builds the two notes pages, key points of the section (type "1") and sheet music and
     * materials (type "2"). Each is a ProjectItemDesFragment given a URL whose param and sign come
     * from NetUtils helpers over courseId, childId, the type and the current time. Every call
     * replaces the pager's adapter and fragments.
     */
    private void initNetPageview() {

        List<Fragment> fragments = new ArrayList<Fragment>();
        String[] titles = {"本节重点", "乐谱/资料"};
        ProjectItemDesFragment projectItemDesFragment_doDown = new ProjectItemDesFragment();
        String path = "https://app.music-lessons.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(courseId, childId, "1", DateUtil.getCurrentTime())
                + "&sign=" + NetUtils.getInstance().MapToJsonSignProjectH5(courseId, childId, "1", DateUtil.getCurrentTime());
        projectItemDesFragment_doDown.setData(path);
        Log.e("本节重点", path);
        ProjectItemDesFragment projectItemDesFragment_dontDown = new ProjectItemDesFragment();
        String path1 = "https://app.music-lessons.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(courseId, childId, "2", DateUtil.getCurrentTime())
                + "&sign=" + NetUtils.getInstance().MapToJsonSignProjectH5(courseId, childId, "2", DateUtil.getCurrentTime());
        projectItemDesFragment_dontDown.setData(path1);
        Log.e("乐谱", path1);
        fragments.add(projectItemDesFragment_doDown);
        fragments.add(projectItemDesFragment_dontDown);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The titles array gives the tab labels in the same order as the fragments, and the tab
        // strip is attached only after the adapter is set so that it can read those two titles.
        CardFragmentPagerAdapter adapter = new CardFragmentPagerAdapter(fragmentManager, fragments, titles);
        viewPager1.setAdapter(adapter);
        projectDetPstsIndicator1.setViewPager(viewPager1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @InjectView field and the @OnClick handler to this activity's views.
        ButterKnife.inject(this);

    }

    @InjectView(R.id.collect)
    ImageView collect;
    /**
     * Current chapter id. The previous and next buttons change it before calling videoDet, a
     * failed navigation restores it from info, and it also forms part of the saved audio-position
     * key and the quiz and history requests.
     */
    private String childId;
    /**
     * Last chapter that loaded successfully; it stays null offline and until the first videoDet
     * success, which is why most handlers test it before use.
     */
    public VideoDetInfo info;


    /**
     * Applies the current mode to the tabs: the active label gets size 15 and the other size 12,
     * and one underline and the audio panel are toggled. It clears lastProgress and isSetMax so
     * that the next download event sets a new maximum for the newly chosen URL. In audio mode, it
     * also stores info under "showPlayer" with play state 0.
     */
    public void showVideoOrMap3() {
        mp3Re.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        mp3Text.setTextSize(showVideo ? 12 : 15);
        videoText.setTextSize(showVideo ? 15 : 12);
        mp3View.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        videoView.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);
        lastProgress = 0;
        isSetMax = false;
        if (!showVideo && info != null) {
            info.setPlayState(0);
            SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
        }
    }


    /**
     * Plays a direct URL after a tab switch, without the quality map. The replacement listeners
     * only mirror progress: audio position is not saved and completion is not detected here. The
     * start button listener and timer from initVideo stay in place. info must be non-null, and
     * both callers check it.
     */
    public void restartVideo(String url) {
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyVideo.setVideoImageDisplayType(0);
        Glide.with(getApplicationContext())
                .load(info.getChildThumb())
                .into(videoplayer.thumbImageView);
        videoplayer.setUp(url, 0, "第" + info.getChildNum() + "章 " + info.getChildName());

        // This listener replaces the one set in initVideo, so after a tab switch the activity's
        // bar still follows playback, but position saving and the end-of-chapter score request
        // stop until initVideo runs again.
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
                total1.setText(cn.jzvd.JZUtils.stringForTime(duration));
                Log.e("进度条1", cn.jzvd.JZUtils.stringForTime(duration));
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
                if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                        videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    // Same percentage-to-milliseconds conversion as in initVideo; for example,
                    // progress 25 on a 200000 ms file seeks to 50000 ms.
                    long time = seekBar.getProgress() * videoplayer.getDuration() / 100;
                    cn.jzvd.JZMediaManager.seekTo(time);
                    Log.i(JZVideoPlayer.TAG, "seekTo " + time + " [" + this.hashCode() + "] ");
                }
            }
        });
        videoplayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                updateStartImage();
            }
        });
        // The download ring is recomputed because its URL depends on the mode that was just
        // switched.
        initLoadState();
    }

    private Timer timer;

    /**
     * One handler for every bound click. Actions that touch the account, namely share, collect,
     * download and quiz, first send guests to LoginOtherActivity.
     */
    @OnClick({R.id.share,R.id.back_re, R.id.videoLL, R.id.mp3LL, R.id.start1, R.id.collect, R.id.load, R.id.question_image, R.id.last, R.id.next, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Sharing requires login because the share link built in showSharePop includes the
                // current user's uuid.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    showSharePop();
                }
                break;
            case R.id.back_re:
                finish();
                break;
            case R.id.videoLL:
                // showVideo is set before showVideoOrMap3 so that the tabs, the underline and the
                // play-state record all reflect the new mode. All players are released before
                // restartVideo loads the other file, so the two never play together.
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getChildVideo())) {
                        showVideo = true;
                        MyVideo.releaseAllVideos();
                        showVideoOrMap3();
                        start1.setBackgroundResource(R.mipmap.project_stop);
                        restartVideo(info.getChildVideo());
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "暂无视频");
                    }
                }
                break;
            case R.id.mp3LL:
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getChildAudio())) {
                        showVideo = false;
                        MyVideo.releaseAllVideos();
                        showVideoOrMap3();
                        start1.setBackgroundResource(R.mipmap.project_stop);
                        restartVideo(info.getChildAudio());
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "暂无音频");
                    }
                }
                break;
            case R.id.last:
                // The request reads childId from the field, so it is moved to the target chapter
                // first. lastOrNext tells onFail to put it back and keep the current screen if the
                // request fails.
                if (info != null && Integer.parseInt(info.getPrevChildId()) != 0) {
                    childId = info.getPrevChildId();
                    MyVideo.releaseAllVideos();
                    start1.setBackgroundResource(R.mipmap.project_stop);
                    lastOrNext = true;
                    videoDet();
                }
                break;
            case R.id.start1:
                // Online, start1 needs info and a URL for the current mode, and video mode also
                // needs a URL at mts index 1. Offline, it needs locaUrl. Any other case does
                // nothing.
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (info != null && !TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                        if (showVideo) {
                            if (info.getMts() != null && info.getMts().size() > 1 && !TextUtils.isEmpty(((MP4Info) info.getMts().get(1)).getUrl())) {
                                startButtonNotify();
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "暂无播放链接");
                                sendlog("error", "链接不存在");
                            }
                        } else {
                            startButtonNotify();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(locaUrl)) {
                        startButtonNotify();
                    }
                }

                break;
            case R.id.next:
                if (info != null && Integer.parseInt(info.getNextChildId()) != 0) {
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
                } else {
                    collect();
                }

                break;
            case R.id.load:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    // An Error ring means nothing can be downloaded, and Finish blocks a second
                    // download. Otherwise, storage permission is checked. The first tap without
                    // permission only asks for it, because no permission-result handler starts the
                    // download here, so the user taps again once it is granted.
                    if (load.getStatus() == CircleProgressBar.Status.Error) {
                        ToastUtil.showToast(getApplicationContext(), "暂无下载链接");
                    } else {

                        if (!TextUtils.isEmpty(showVideo ? info.getChildVideo() : info.getChildAudio())) {  //是否有下载链接
                            if (load.getStatus() == CircleProgressBar.Status.Finish) {
                                ToastUtil.showToast(getApplicationContext(), "不能重复下载");
                            } else {

                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // We don't have permission so prompt the user
                                    ActivityCompat.requestPermissions(
                                            this,
                                            PERMISSIONS_STORAGE,
                                            REQUEST_EXTERNAL_STORAGE
                                    );
                                } else {
                                    // The service learns what to fetch from these two fields: the
                                    // URL for the current mode and whether it is a video. The
                                    // whole chapter object travels in the intent.
                                    info.setLoadUrl(showVideo ? info.getChildVideo() : info.getChildAudio());
                                    info.setVideo(showVideo);
                                    Intent intent1 = new Intent(getApplicationContext(), DownService.class);
                                    intent1.putExtra("VideoDetInfo", info);
                                    startService(intent1);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "暂无下载链接");
                        }
                    }
                }
                break;
            case R.id.question_image:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    // The quiz opens only when isAnswer is "1", with the course and current
                    // chapter ids; otherwise a toast reports that this chapter has no quiz.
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
            case R.id.homeButtonRefresh:
                // Refresh runs the whole initData again, re-reading the extras and fetching the
                // chapter, but only when CheckNetwork reports a connection.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
        }
    }

    /**
     * Any running timer is cancelled first, so only one ticks at a time. 60000000 ms at 100 ms per
     * tick is 600000 ticks, about 16.7 hours, after which the activity finishes. Each tick copies
     * the player's current-time text to current1 and refreshes the start icon.
     */
    private void startTimmer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(60000000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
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
     * 分享弹出窗
     */
    private void showSharePop() {
        // The share popup maps positions 0 to 3 onto WeChat, WeChat Moments, QQ and Sina. Each
        // sends the same web link, titled with the course name and described with a fixed download
        // invitation. Results go to shareListener.
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                b_2.a("==============shareRed==============" + position);
                // Sharing needs a logged-in user, because the link carries the user's uuid. WeChat,
                // Moments, QQ and Sina share the web link. Position 4 just closes the popup.
                if (info == null) {
                    bottomPopupOption.dismiss();
                    return;
                }
                // The thumbnail comes from the course thumb and is compressed as PNG. The link is
                // built before the switch from courseId, type "1" and the user's uuid, so every
                // position, including the close option, builds it first.
                UMImage thumb = new UMImage(getApplicationContext(), info.getCourseThumb());
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb("https://app.music-lessons.example/api/tool/share?id="
                        + courseId + "&type=" + "1"+"&uid="+ MyApplication.getInstance().user.getUuid());
                switch (position) {
                    case 0:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetLocaActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetLocaActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetLocaActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        web.setTitle(info.getCourseName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ProjectVideoDetLocaActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 4:
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Only failure and cancellation produce feedback, as long toasts; the start and success
     * callbacks are left empty.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK needs this forwarding to finish share flows that return through
        // onActivityResult.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mirrors the server's favourite flag from videoDet and flips locally after each successful
     * collect request.
     */
    private boolean collected = false;

    /**
     * Sends the same request whether the chapter is collected or not, with type "0" and the course
     * id, and on success just inverts the local flag. For example, false becomes true and the icon
     * becomes video_collection. childId is checked but not sent. Failures other than the session
     * states are silent.
     */
    private void collect() {
        if (courseId == null || TextUtils.isEmpty(courseId) || childId == null || TextUtils.isEmpty(childId)) {
            ToastUtil.showToast(getApplication(), "收藏失败");
            return;
        }
        NetUtils.getInstance().collect("0", courseId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String state, String msg, ResultModel result) {
                collected = !collected;
                collect.setBackgroundResource(collected ? R.mipmap.video_collection : R.mipmap.video_collect);
            }

            @Override
            public void onFail(String state, String msg, String errorMsg) {
                if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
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
     * Quality name to URL for the current chapter; videoDet rebuilds it and initVideo hands it to
     * the player.
     */
    private LinkedHashMap map = new LinkedHashMap<>();
    /**
     * True for video mode, false for audio. It decides which URL the start handlers, downloads,
     * events and onDestroy use.
     */
    boolean showVideo = true;
    /**
     * Set by the previous and next buttons and cleared by both videoDet callbacks; it tells a
     * failure apart from a first load.
     */
    boolean lastOrNext = false;

    private void createProjectHistory() {
        // Records a history entry for this course and chapter; success needs no handling, and only
        // the session-ending states on failure do anything.
        NetUtils.getInstance().createHistoryVideos(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String state, String msg, ResultModel result) {
            }

            @Override
            public void onFail(String state, String msg, String errorMsg) {
                if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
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
     * Cleans up in order: the timer stops so that its ticks no longer touch the views, then the
     * audio play state is recorded for the rest of the app, then the players are released and
     * EventBus is unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getFirst();
        if (jzVideoPlayer != null) {
            // Only audio mode hands playback state on. A playing state saves info with state 1 and
            // posts TOSTART, and a paused state posts TOPSE and saves state 0. Video mode records
            // nothing before release.
            if (jzVideoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING & !showVideo && info != null) {
                info.setPlayState(1);
                SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                EventBus.getDefault().post(new EventBuss(EventBuss.TOSTART));
            }
            if (jzVideoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE & !showVideo) {
                EventBus.getDefault().post(new EventBuss(EventBuss.TOPSE));
                if (info != null) {
                    info.setPlayState(0);
                    SpUtil.saveBean(getApplicationContext(), "showPlayer", info);
                }
            }
            MyVideo.releaseAllVideos();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code for the storage permission prompt in the download branch. Read and write are
     * requested together, and that branch checks only write.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Acts as a play toggle driven by the player's state. A missing source shows the no_url toast.
     * Normal starts playback, after a Wi-Fi prompt for remote media. Playing pauses, paused
     * resumes, and auto-complete starts again. Any other state does nothing. start1 shows
     * stop_image while playing and project_stop otherwise.
     */
    public void startButtonNotify() {
        if (videoplayer.dataSourceObjects == null || cn.jzvd.JZUtils.getCurrentUrl(videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex) == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            start1.setBackgroundResource(R.mipmap.project_stop);
            sendlog("error", getResources().getString(R.string.no_url));
            return;
        }
        // A URL starting with "file" or "/" counts as local and never triggers the Wi-Fi dialog.
        // For example, a path under /storage plays directly on mobile data, while an https URL on
        // mobile data shows the dialog until WIFI_TIP_DIALOG_SHOWED is set.
        if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
            // remote source on a non-wifi network: ask before playing
            if (!cn.jzvd.JZUtils.getCurrentUrl(videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex).toString().startsWith("file") &&
                    !cn.jzvd.JZUtils.getCurrentUrl(videoplayer.dataSourceObjects, videoplayer.currentUrlMapIndex).toString().startsWith("/") &&
                    !cn.jzvd.JZUtils.isWifiConnected(getApplicationContext()) &&
                    !MyVideo.WIFI_TIP_DIALOG_SHOWED) {
                videoplayer.showWifiDialog();
                start1.setBackgroundResource(R.mipmap.project_stop);
                sendlog("info", "音视频加载中");
                return;
            }
            videoplayer.startVideo();
            videoplayer.onEvent(0);
            start1.setBackgroundResource(R.mipmap.stop_image);
        } else if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            videoplayer.onEvent(3);
            cn.jzvd.JZMediaManager.pause();
            videoplayer.onStatePause();
            start1.setBackgroundResource(R.mipmap.project_stop);
            sendlog("info", "暂停播放");
        } else if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
            videoplayer.onEvent(4);
            cn.jzvd.JZMediaManager.resume();
            videoplayer.onStatePlaying();
            start1.setBackgroundResource(R.mipmap.stop_image);
            sendlog("info", "音视频播放");
        } else if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            videoplayer.onEvent(2);
            videoplayer.startVideo();
            start1.setBackgroundResource(R.mipmap.stop_image);
            sendlog("info", "音视频准备就绪");
        }
    }

    /**
     * Only playing, error and auto-complete change the icon; other states, such as preparing, keep
     * whatever icon is already there.
     */
    private void updateStartImage() {
        if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            start1.setBackgroundResource(R.mipmap.stop_image);
        } else if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
            start1.setBackgroundResource(R.mipmap.project_stop);
        } else if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            start1.setBackgroundResource(R.mipmap.project_stop);
        }
    }

    /**
     * Bytes shown on the ring after the last progress event; the next event adds only the
     * difference.
     */
    private int lastProgress = 0;
    /**
     * Whether the ring's maximum has been set for the current URL; showVideoOrMap3 clears it when
     * the mode changes.
     */
    private boolean isSetMax = false;

    /**
     * Handles download-service events on the main thread. While info is null, only the loading
     * event is acted on. Each event is matched against the URL of the current mode, so progress
     * for the other file does not move the ring. Video mode compares against getDownloadVideo
     * here, but the showProgress branch uses getChildVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        if (info == null && eventBuss.getState() != EventBuss.loading) {
            return;
        }
        if (eventBuss.getState() == EventBuss.stop) {
            FileInfo fileInfo = (FileInfo) eventBuss.getMessage();
            if (fileInfo.getLoadUrl().equals(showVideo ? info.getDownloadVideo() : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Pause);
            }

            // After a stop, the stored "VideoDetInfo" list is searched for entries with this
            // course and chapter, their load state is set to 0, and the list is written back under
            // the same key.
            List<VideoDetInfo> infoList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
            if (infoList != null && infoList.size() > 0) {
                for (int i = 0; i < infoList.size(); i++) {
                    if (TextUtils.equals(info.getCourseId(), infoList.get(i).getCourseId()) && TextUtils.equals(info.getChildId(), infoList.get(i).getChildId())) {
                        VideoDetInfo videoDetInfo = infoList.get(i);
                        videoDetInfo.setLoadState(0);
                        infoList.set(i, videoDetInfo);
                    }
                }
            }
            SpUtil.saveDataList(getApplicationContext(), "VideoDetInfo", infoList);
        } else if (eventBuss.getState() == EventBuss.loading) {
            load.setStatus(CircleProgressBar.Status.Loading);
        } else if (eventBuss.getState() == EventBuss.notyfiProgress) {
            FileInfo fileInfo = (FileInfo) eventBuss.getMessage();
            int currentFileSize = LoadFileUtils.getCurrentFileSize(getApplicationContext(), showVideo ? info.getDownloadVideo() : info.getChildAudio());
            Log.e("进度条", "文件下载当前进度" + currentFileSize);
            if (fileInfo.getLoadUrl().equals(showVideo ? info.getDownloadVideo() : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Loading);
                // The first matching event sets the maximum and the absolute progress, and later
                // ones add only the growth. For example, lastProgress 2000000 and 3500000 on disk
                // add 1500000. The size is read from disk rather than from the event, and Finish
                // is shown once it reaches the expected file size.
                if (!isSetMax) {
                    load.setMax(fileInfo.getFileSize());
                    load.setProgress(currentFileSize);
                    lastProgress = currentFileSize;
                    isSetMax = true;
                } else {
                    load.incrementProgressBy(currentFileSize - lastProgress);
                    lastProgress = currentFileSize;
                }
                if (currentFileSize >= fileInfo.getFileSize()) {
                    load.setStatus(CircleProgressBar.Status.Finish);
                }
            }
        } else if (eventBuss.getState() == EventBuss.showProgress) {
            Log.e("进度条", "显示进度条");
            LoadInfo loadInfo = (LoadInfo) eventBuss.getMessage();
            if (loadInfo.getUrlstring().equals(showVideo ? info.getChildVideo() : info.getChildAudio())) {
                load.setStatus(CircleProgressBar.Status.Loading);
                load.setMax(loadInfo.getFileSize());
                Log.e("进度条", loadInfo.getFileSize() + "文件大小");
                isSetMax = true;
                load.setProgress(loadInfo.getComplete());
                lastProgress = loadInfo.getComplete();
            }
        }
    }

    /**
     * Adds the goods with its attribute id and name; success shows the server's message and posts
     * NOTIFYCARNUM so that other screens can refresh their cart count.
     */
    private void addCar(final GoodsBean goodsBean) {
        NetUtils.getInstance().addCart("0", goodsBean.getGoodsId(), "1", goodsBean.getAttrId(), goodsBean.getAttrName(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String state, String msg, ResultModel result) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.showToast(getApplicationContext(), msg);
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
            }

            @Override
            public void onFail(String state, String msg, String errorMsg) {
                if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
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
     * Asks the server for the score of a finished chapter and shows the result popup only when the
     * score is not "0". The local name info hides the field, which is why showOverPop's replay
     * handler qualifies the chapter with the activity name.
     */
    private void endAnswer() {
        NetUtils.getInstance().actCourseDoneScore(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String state, String msg, ResultModel result) {
                ScoreInfo info = (ScoreInfo) result.getModel();
                if (!TextUtils.equals(info.getScore(), "0")) {
                    showOverPop(info);
                }
            }

            @Override
            public void onFail(String state, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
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
    /**
     * Dims or restores the whole activity window through its alpha, where 0 is invisible and 1 is
     * normal. The result popup dims it to 0.25 while shown and restores 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shows the score popup centred over ll. A score of "0" hides the congratulation, growth and
     * number views and swaps the background. A background drawable is set so that touches outside
     * can dismiss the popup on older Android versions, and every dismiss restores the window
     * alpha.
     */
    private void showOverPop(ScoreInfo info) {
        View view = View.inflate(getApplicationContext(), R.layout.pop_video_over, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView againText = (TextView) view.findViewById(R.id.againText);
        TextView title = (TextView) view.findViewById(R.id.title);
        RelativeLayout back = (RelativeLayout) view.findViewById(R.id.back_over);
        title.setText("");
        TextView gongxi = (TextView) view.findViewById(R.id.gongxi);
        TextView jixu = (TextView) view.findViewById(R.id.jixu);
        TextView czText = (TextView) view.findViewById(R.id.czText);
        if (TextUtils.equals(info.getScore(), "0")) {
            gongxi.setVisibility(View.INVISIBLE);
            czText.setVisibility(View.INVISIBLE);
            num.setVisibility(View.INVISIBLE);
            back.setBackgroundResource(R.mipmap.quetsion_over);
        }
        num.setText(info.getScore());
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Animation_Center);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.25f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Replaying first checks that the current mode still has a URL. It then posts
        // NOTIFYPLAYSTATE and calls startButtonNotify, which restarts playback when the player is
        // in the auto-complete state.
        againText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                if (!TextUtils.isEmpty(showVideo ? ProjectVideoDetLocaActivity.this.info.getChildVideo() : ProjectVideoDetLocaActivity.this.info.getChildAudio())) {
                    EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYPLAYSTATE));
                    startButtonNotify();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无播放数据");
                }
            }
        });

    }
    private void sendlog(String logLvl, String logInfo) {
    }
}
