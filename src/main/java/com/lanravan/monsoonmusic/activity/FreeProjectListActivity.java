/*
 * Shows a paged, pull-to-refresh list of free courses, with a bar for the item that is playing.
 * setViews registers for EventBus events and builds the list, then initData requests the page held
 * in page. onRefresh resets page to 1 and onLoadMore advances it, and both reuse initData. Its
 * callback either replaces or appends the adapter data and switches between the list and the
 * locatedRe placeholder. onResume rebuilds the player bar from the bean stored under "showPlayer",
 * and play/stop state is kept in step through EventBus events that are both received and posted.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.lanravan.monsoonmusic.adapter.FreeListAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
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

public class FreeProjectListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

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
     * Holds every page loaded so far. It is created in initRecyclerView with no data and is
     * cleared only when page 1 arrives.
     */
    private FreeListAdapter mAdapter;
    /**
     * 1-based page number sent with each request. Refresh, load-more and the failure path all
     * share it.
     */
    private int page = 1;

    @Override
    public void setViews() {
        setTitleTv("免费课程");
        // Registered here so START and STOP events can reach the player bar; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // Blanks the placeholder's text and image and hides its retry button. INVISIBLE keeps the
        // button's space in the layout.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getRootViewId() {
        return R.layout.sort_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f).fullScreen(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // The wait dialog is shown on every call, including refresh and load-more, and each
        // callback dismisses it first.
        Tools.showDialog(this);
        NetUtils.getInstance().getMoreList("0", "1", page,DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String memo, ResultModel result) {
                Tools.dismissWaitDialog();
                // Both completion calls run whichever gesture started the request, because the
                // callback does not know whether it was a refresh or a load-more.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                locatedRe.setVisibility(View.GONE);
                List<ProjectInfo> list = result.getModelList();
                // Page 1 replaces the data and later pages append to it. For example, after a
                // refresh the old rows are cleared before the new first page is appended.
                if (page == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(list);
                // A page shorter than 10 items counts as the last one. For example, 7 items on
                // page 3 are appended and further loading is turned off, while exactly 10 items
                // keep load-more enabled.
                if (list == null || list.size() < 10) {
                    // The placeholder appears only when the first page is null or empty; a short
                    // later page leaves the list showing.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                } else {
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String memo, String error) {
                Tools.dismissWaitDialog();
                // Any failure shows the placeholder and ends refresh and load-more; a failed
                // load-more steps the page back.
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.refreshComplete();
                homeRecyclerviw.loadMoreComplete();
                if (page > 1) {
                    page = page - 1;
                }
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // Codes 2, 4 and 5 end the session. The stored player and pop-up entries are
                // deleted, the push alias is set to an empty string, and the saved user is
                // cleared. Then LOGIN_OUT is posted and the login screen opens in place of this
                // one.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, ProjectInfo.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A bean stored under "showPlayer" means the bar should show; without it the bar is
        // hidden. Reading it on every resume, not just once, means a bean deleted or replaced
        // while this screen was hidden takes effect when the screen returns.
        VideoDetInfo videoDetInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (videoDetInfo != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(videoDetInfo.getChildThumb());
            playerTitle.setText(videoDetInfo.getChildName());
            // Play state 1 shows xuan_play and any other value shows xuan_stop, matching the icons
            // set for START and STOP in onDataSynEvent.
            play.setBackgroundResource(videoDetInfo.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        }else{
            musicRe.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // A one-column vertical staggered grid, so the items lay out as a single vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(manager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new FreeListAdapter(FreeProjectListActivity.this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Opens ProjectDetActivity with the clicked course's id under "courseId". The
                // items are ProjectInfo because only ProjectInfo lists are appended to this
                // adapter.
                ProjectInfo projectInfo = (ProjectInfo) data.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes initData clear the adapter before appending, so a refresh
        // replaces the rows instead of adding to them.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request; a failed load-more steps it back.
        page = page + 1;
        initData();
    }

    /**
     * Runs on the main thread because it changes views. Priority 100 lets it receive each event
     * before lower-priority subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss info) {
        if (info.getState() == EventBuss.STOP) {
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (info.getState() == EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (info.getState() == EventBuss.TOSTART) {
            // TOSTART is answered by posting STOPORSTART, the same event the play button posts.
            // TOPSE is received but does nothing here.
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (info.getState() == EventBuss.TOPSE) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and attaches the click handlers through the generated
        // injector.
        ButterKnife.inject(this);
    }


    @OnClick({R.id.homeButtonRefresh, R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Retry refreshes only when CheckNetwork reports a connection; otherwise the click
                // does nothing.
                if (CheckNetwork.NetWorkStatus(FreeProjectListActivity.this)) {
                    onRefresh();
                }
                break;
            case R.id.play:
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // The stored bean is deleted first, so a later onResume keeps the bar hidden. Then
                // the player is told to stop and the bar is hidden.
                SpUtil.delete(getApplicationContext(), "showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no further event reaches this activity's views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
