/*
 * Shows the user's playback history as a paged, pull-to-refresh list, and a mini player bar for
 * the item saved under "showPlayer". A tap on a row opens its detail screen. A long press asks for
 * confirmation and then deletes the entry and reloads. The field page is shared by refresh,
 * load-more and the network callbacks. The first load waits for the first window focus. EventBus
 * events keep the play icon in step with playback, and server codes "2", "4" or "5" on any request
 * log the user out and open the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanravan.monsoonmusic.adapter.ProjectHistoryItemAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfoHistory;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 *
 * 播放历史
 */
public class ProjectsHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    /**
     * These view fields are filled by ProjectsHistoryActivity$$ViewInjector.inject from onCreate,
     * and reset sets them back to null.
     */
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
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.player_image)
    SimpleDraweeView playerImage;
    @InjectView(R.id.player_title)
    TextView playerTitle;
    @InjectView(R.id.play)
    ImageView play;
    @InjectView(R.id.colse)
    TextView colse;
    @InjectView(R.id.music_re)
    RelativeLayout musicRe;
    /**
     * The adapter starts empty; loadDatas clears it on page 1 and appends every later page.
     */
    private  ProjectHistoryItemAdapter mAdapter;
    /**
     * The 1-based page number sent to myHistoryVideos. onRefresh sets it to 1, onLoadMore
     * increases it, and a failed load-more moves it back.
     */
    private int page=1;

    /**
     * Makes sure onWindowFocusChanged starts the first load only once, on the first time the
     * window gains focus.
     */
    private boolean firstFlag=true;


    @Override
    public int getRootViewId() {
        return R.layout.sort_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        setTitleTv("播放历史");
        // Registers for EventBuss events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // The empty-state text, image and refresh button stay blank or hidden until a load
        // answers, so no placeholder flashes before data arrives.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        // A staggered grid with one column acts as a plain vertical list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(mLayoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        mAdapter=new ProjectHistoryItemAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                // The cast depends on loadDatas filling the adapter with ProjectInfoHistory
                // objects.
                ProjectInfoHistory infoHistory = (ProjectInfoHistory) list.get(position);
                // Playback is stopped before the detail screen opens. This activity also gets the
                // STOP event and switches its own icon to the stopped state.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                Intent intent=new Intent(getApplicationContext(),ProjectVideoDetActivity.class);
                intent.putExtra("childId",infoHistory.getChildId());
                intent.putExtra("courseId",infoHistory.getCourseId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                // Final so the confirm button's listener can pass this entry to delectHistory.
                final ProjectInfoHistory infoHistory = (ProjectInfoHistory) list.get(position);
                View v= LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout,null,false);
                final AlertDialog dialog=new AlertDialog.Builder(ProjectsHistoryActivity.this).setView(v).create();
                TextView content= (TextView) v.findViewById(R.id.content);
                TextView cancle= (TextView) v.findViewById(R.id.cancle);
                TextView sure = (TextView) v.findViewById(R.id.sure);
                content.setText("确定删除历史记录?");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the request goes out, so the wait dialog from
                        // delectHistory is not covered by it.
                        dialog.dismiss();
                        delectHistory(infoHistory);
                    }
                });
                dialog. show();
                //设置背景
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                int screeWidth = ScreenUtils.getScreenWidth(getApplicationContext());
                // The width is three quarters of the screen, with the division done first: 1080 /
                // 4 * 3 gives 810. A height of -2 is wrap_content.
                dialog.getWindow().setLayout(screeWidth/4*3,  -2);
            }
        });
    }

    /**
     * 删除历史记录
     * @param infoHistory
     */
    private void delectHistory(ProjectInfoHistory infoHistory) {
        // On success this wait dialog is not closed here; onRefresh starts loadDatas, whose
        // callbacks call Tools.dismissWaitDialog.
        Tools.showDialog(this);
        NetUtils.getInstance().delectHistoryVideos(infoHistory.getHistoryId(),
                DateUtil.getCurrentTime(), new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String info, ResultModel model) {
                        // A successful delete reloads from page 1, so the removed row disappears
                        // and paging starts over.
                        onRefresh();
                    }

                    @Override
                    public void onFail(String code, String info, String data) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(data)){
                            ToastUtil.showToast(getApplicationContext(),data);
                        }
                        // These codes end the session: the saved player and popup flags are
                        // cleared, the push alias is reset, the stored user is cleared, LOGIN_OUT
                        // is broadcast, and login opens in place of this screen.
                        if (TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                            SpUtil.delete(getApplicationContext(),"showPlayer");
                            SpUtil.delete(getApplicationContext(),"showHomePop");
                            JPushInterface.setAlias(getApplicationContext(),1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                        }

                    }
                }, String.class);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes after the first one do not reload.
        if (hasFocus&&firstFlag){
            firstFlag=false;
            loadDatas();
        }
    }

    @Override//刷新
    public void onRefresh() {
        // Setting page to 1 makes the success handler clear the adapter before it appends.
        page = 1;
        loadDatas();
    }

    //加载更多数据
    @Override
    public void onLoadMore() {
        // The page is raised before the request; onFail lowers it again, so a retry asks for the
        // same page.
        page++;
        loadDatas();
    }

    /**
     * Runs on the main thread with priority 100. STOP and START swap the play icon, TOSTART is
     * answered by posting STOPORSTART, and TOPSE does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)//接受事件
    public void onDataSynEvent(EventBuss e) {
        if (e.getState()==EventBuss.STOP){
            play.setBackgroundResource(R.mipmap.xuan_stop);
        }else if (e.getState()==EventBuss.START){
            play.setBackgroundResource(R.mipmap.xuan_play);
        }else if (e.getState()==EventBuss.TOSTART){
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        }else if (e.getState()==EventBuss.TOPSE){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);             //统计时长
        // The player bar is shown only when a VideoDetInfo is saved under "showPlayer". A
        // playState of 1 shows the same icon the START event sets, and any other value shows the
        // stopped icon.
        VideoDetInfo playVideoDet= (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (playVideoDet!=null){
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(playVideoDet.getChildThumb());
            playerTitle.setText(playVideoDet.getChildName());
            if (playVideoDet.getPlayState()==1){
                play.setBackgroundResource(R.mipmap.xuan_play);
            }else{
                play.setBackgroundResource(R.mipmap.xuan_stop);
            }
        }else{
            musicRe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views through ProjectsHistoryActivity$$ViewInjector, which needs every bound
        // id to exist in the layout at this point.
        ButterKnife.inject(this);
    }
    //加载数据
    private void loadDatas() {
        Tools.showDialog(this);
        NetUtils.getInstance().myHistoryVideos(page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String info, ResultModel model) {
                Tools.dismissWaitDialog();
                // The empty-state content is prepared on every success, but it is only seen when
                // locatedRe is made visible further down.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                homeTextRefresh.setText("暂无播放历史记录");
                textReshre.setText("刷新");
                homeButtonRefresh.setVisibility(View.VISIBLE);
                locatedRe.setVisibility(View.GONE);
                // Both refresh and load-more indicators are stopped, since this one callback
                // serves both kinds of request.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                List modelList = model.getModelList();
                if (page==1){
                    mAdapter.clear();
                }
                mAdapter.append(modelList);
                // A page of 10 or more items counts as full and keeps load-more on. Fewer items
                // mark the end of the list. For example, page 3 returning 4 items calls setNoMore,
                // and page 1 returning 0 or null items shows the empty placeholder.
                if (modelList!=null&&modelList.size()>=10){
                    locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                }else{
                    if (page==1&&(modelList==null||modelList.size()==0)){
                        locatedRe.setVisibility(View.VISIBLE);
                    }else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                }
            }
            @Override
            public void onFail(String code, String info, String data) {
                Tools.dismissWaitDialog();
                // Any failure shows the placeholder area, even when rows from earlier pages are
                // still in the list.
                locatedRe.setVisibility(View.VISIBLE);
                // Only a load-more is rolled back. For example, going from 2 to 3 fails and page
                // returns to 2, while page 1 stays at 1.
                if (page>1){
                    page--;
                }
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                if (!TextUtils.isEmpty(data)){
                    ToastUtil.showToast(getApplicationContext(),data);
                }
                if (TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                    SpUtil.delete(getApplicationContext(),"showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                }else if (TextUtils.equals("404",code)){
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        },ProjectInfoHistory.class);
    }

    @OnClick({R.id.homeButtonRefresh, R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Without a connection the tap does nothing; with one, it reloads from page 1.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())){
                    onRefresh();
                }
                break;
            case R.id.play:
                // Only the toggle request is posted here; the icon changes when a START or STOP
                // event comes back through onDataSynEvent.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // Removing the saved player stops onResume from showing the bar again, and STOP
                // halts playback.
                SpUtil.delete(getApplicationContext(),"showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }
}
