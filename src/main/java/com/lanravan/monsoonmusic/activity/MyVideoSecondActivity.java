/*
 * Shows the cached downloads of one course, in video or audio mode, from the list SpUtil stores
 * under "VideoDetInfo", and lets the user open, resume or delete each entry. setViews registers
 * for EventBus events, builds the list with its click handlers, and starts a Timer whose ticks go
 * through the Handler to rerun initData. initData rereads the stored list and rebuilds the header,
 * the counts and the empty state. The stop event and the delete dialog change only the stored
 * list, so the screen shows those changes on the next tick. onDestroy cancels the timer and
 * unregisters, pairing with what setViews started.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.VideoDirAdapter;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.FileInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.newdownload.Dao;
import com.lanravan.monsoonmusic.newdownload.DownService;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MyVideoSecondActivity extends BaseActivity {
    @InjectView(R.id.firstImage)
    SimpleDraweeView firstImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.current)
    TextView current;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String courseId;
    /**
     * Read in initData from the "type" extra, defaulting to 1, and compared with each entry's
     * isVideo() when filtering.
     */
    private int type; //视频1，音频0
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
    @InjectView(R.id.ll_project)
    LinearLayout llProject;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Starts empty in initRecycler and is filled by initData; setViews builds it before the timer
     * can fire, so the first tick finds it ready.
     */
    private VideoDirAdapter mAdapter;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.video_second_activity;
    }

    @Override
    public void setViews() {
        // Registration happens before the timer starts so stop events are received while the list
        // reloads.
        EventBus.getDefault().register(this);
        initRecycler();
        //定时刷新缓存列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先等待delay毫秒后执行run()，之后每隔period毫秒执行一次
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //返回一个消息对象。
                        Message message = new Message();
                        // handleMessage ignores what, so any message triggers a reload.
                        message.what = 0;
                        handler.sendMessage(message); //发送消息
                    }
                }, 500, 1500);
            }
        }).start();
    }

    private Timer timer = new Timer();
    /**
     * Created when the activity object is built, on the main thread, so handleMessage and its
     * initData call run where views may be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {  //接收消息
            super.handleMessage(msg);
            initData();
        }
    };

    private void initRecycler() {
        // A one-span vertical staggered grid lays the items out as a single column, like a plain
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new VideoDirAdapter(MyVideoSecondActivity.this, null);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<VideoDetInfo>() {
            @Override
            public void onItemClick(View view, List<VideoDetInfo> data, int position) {
                VideoDetInfo infos = data.get(position);
                //下载完成
                if (infos.getTotalProgress() <= infos.getCurentProgress()) {
                    // Before opening the local player, it posts STOP and writes the stored
                    // "showPlayer" entry back with play state 0.
                    EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                    VideoDetInfo videoDetInfos = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
                    if (videoDetInfos != null) {
                        videoDetInfos.setPlayState(0);
                        SpUtil.saveBean(getApplicationContext(), "showPlayer", videoDetInfos);
                    }
                    Intent intent = new Intent(getApplicationContext(), ProjectVideoDetLocaActivity.class);
                    intent.putExtra("childId", infos.getChildId());
                    intent.putExtra("courseId", infos.getCourseId());
                    intent.putExtra("title", infos.getChildName());
                    intent.putExtra("image", infos.getChildThumb());
                    intent.putExtra("num", infos.getChildNum());
                    intent.putExtra("locaUrl", infos.getLocatedUrl());
                    // Only video mode passes true here.
                    intent.putExtra("loadVideo", type == 1);
                    startActivity(intent);

                } else {            //下载中
                    Intent intent = new Intent(getApplicationContext(), DownService.class);
                    intent.putExtra("VideoDetInfo", infos);
                    startService(intent);

                }
            }
        });
        mAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener<VideoDetInfo>() {

            @Override
            public void onItemClick(View view, List<VideoDetInfo> data, int position) {
                VideoDetInfo infos = data.get(position);
                // Only an unfinished item with a nonzero load state is sent to DownService.
                // onDataSynEvent stores 0 for stopped items, so those are skipped here. The delete
                // dialog below opens on every long press either way.
                if ((infos.getTotalProgress() > infos.getCurentProgress()) &&
                        (infos.getLoadState() != 0)) {   //下载中开始
                    Intent intent = new Intent(getApplicationContext(), DownService.class);
                    intent.putExtra("VideoDetInfo", infos);
                    startService(intent);
                }

                //删除
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View dialogView = inflater.inflate(R.layout.high_opinion_dialog_layout, null, false);
                final android.app.AlertDialog builder = new AlertDialog.Builder(MyVideoSecondActivity.this).setView(dialogView).create();
                TextView contents = (TextView) dialogView.findViewById(R.id.content);
                TextView cancles = (TextView) dialogView.findViewById(R.id.cancle);
                TextView sure = (TextView) dialogView.findViewById(R.id.sure);
                contents.setText("确定删除?");
                cancles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();

                        //从文件中删除
                        List<VideoDetInfo> list = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
                        if (list != null && list.size()>0){
                            for (int i=0;i<list.size();i++){
                                if (TextUtils.equals(infos.getLoadUrl(),list.get(i).getLoadUrl())){
                                    list.remove(i);
                                    i--;
                                    Dao.getInstance(getApplicationContext()).delete(infos.getLoadUrl());
                                }
                            }
                            // Only storage is rewritten; the list on screen drops the entry on the
                            // next timer tick.
                            SpUtil.saveDataList(getApplicationContext(),"VideoDetInfo",list);
                        }
                    }
                });
                builder.show();
                builder.getWindow().setBackgroundDrawableResource(R.drawable.corner44);// 设置选择框背景
                // The width is three quarters of the screen, with division first: 1080 px gives
                // 1080/4*3 = 810, and 1081 px also gives 810.
                builder.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);
            }

        });
    }

    @Override
    public void initData() {
        // The extras are reread on every tick. A missing "CourseId" leaves null, which
        // TextUtils.equals matches only against entries whose course id is also null.
        courseId = getIntent().getStringExtra("CourseId");
        type = getIntent().getIntExtra("type", 1); //1视频，0音频

        setTitleTv(type == 1 ? "视频缓存" : "音频缓存");


        List<VideoDetInfo> dataList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
        if (dataList != null && dataList.size() > 0) {
            List<VideoDetInfo> filterData = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                // An entry is kept when its course id matches and its isVideo() maps to the
                // current mode, true to 1 and false to 0.
                if (TextUtils.equals(courseId, dataList.get(i).getCourseId()) && (type == (dataList.get(i).isVideo() ? 1 : 0))) {
                    filterData.add(dataList.get(i));
                }
            }
            Log.e("我的缓存个数", dataList.size() + "");
            // If storage has items but none match (the course's last one in this mode was
            // deleted), the empty state below shows.
            if (filterData != null && filterData.size() > 0) {
                locatedRe.setVisibility(View.GONE);
                mAdapter.appendAll(filterData);

                // The header comes from the first matching entry; current shows the course's
                // lesson total against how many are downloaded.
                firstImage.setImageURI(filterData.get(0).getCourseThumb());
                title.setText(filterData.get(0).getCourseName());
                content.setText(filterData.get(0).getTeacherName());
                current.setText("共" + filterData.get(0).getCourseNumber() + "节课 / 已下载" + filterData.size() + "节");

                num.setText("共下载" + filterData.size() + "个" + (type == 1 ? "视频" : "音频"));
                // The return skips the empty-state block below.
                return;
            }
        }
        // This empty state is reached when the stored list is missing or empty, or when nothing
        // matches; the adapter is given null.
        locatedRe.setVisibility(View.VISIBLE);
        mAdapter.appendAll(null);
        current.setText("");
        num.setText("");

        homeTextRefresh.setText("暂无缓存");
        homeButtonRefresh.setVisibility(View.VISIBLE);
        textReshre.setText("刷新");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.homeButtonRefresh, R.id.ll_project})
    public void onViewClicked(View view) {
        // The switch dispatches by id, both views sharing this handler through the click
        // annotation.
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The reload runs only when CheckNetwork reports true; otherwise the click does
                // nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
            case R.id.ll_project:
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                // Passes courseId as last set by initData, null if initData has not run yet.
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
    }

    //下载消息
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        // Only the stop state is handled; other events are ignored here.
        if (eventBuss.getState() == EventBuss.stop) {               //下载停止事件（任务未下完）
            FileInfo info = (FileInfo) eventBuss.getMessage();
            List<VideoDetInfo> dataList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    Log.e("缓存界面", info.toString() + "---" + dataList.get(i).getLoadUrl());
                    String loadUrl = dataList.get(i).getLoadUrl();
                    // The query part of the stored URL is dropped before comparing, so "a.mp4?t=1"
                    // matches an event URL of "a.mp4"; a URL without "?" is compared whole.
                    int queryStart = loadUrl.indexOf("?");
                    if (TextUtils.equals(info.getLoadUrl(), queryStart >= 0 ? loadUrl.substring(0, queryStart) : loadUrl)) {
                        VideoDetInfo videoDetInfo = dataList.get(i);
                        // Load state 0 is what the long-press check reads as stopped, so later
                        // long presses do not restart this item.
                        videoDetInfo.setLoadState(0);
                        dataList.set(i, videoDetInfo);
                    }
                }
            }
            // The list is written back to storage without touching the adapter; the next tick
            // shows the change.
            SpUtil.saveDataList(getApplicationContext(), "VideoDetInfo", dataList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the handler no longer calls initData on a destroyed
        // activity.
        timer.cancel();
        timer = null;
        // This unregister pairs with the register call in setViews.
        EventBus.getDefault().unregister(this);
    }
}
