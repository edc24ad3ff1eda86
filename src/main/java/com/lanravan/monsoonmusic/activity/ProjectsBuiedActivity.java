/*
 * Screen that lists the courses the user has bought as a paged, pull-to-refresh list, plus a small
 * bar for the current player. loadDatas fetches the page held in page: onRefresh resets it to 1
 * and onLoadMore raises it, and a failed request lowers it again. A long press on an order whose
 * status is not "0" offers to delete it, and a successful delete reloads from page 1 and writes a
 * log entry. The player bar is rebuilt from the stored "showPlayer" bean on every resume and is
 * kept in step through EventBus events. The subscriber is registered in setViews and unregistered
 * in onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanravan.monsoonmusic.adapter.ProjectBuyItemAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.ProjectOrderInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.SystemUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ProjectsBuiedActivity extends BaseActivity implements XRecyclerView.LoadingListener {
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
     * Created in initRecyclerView with no data. loadDatas clears it on page 1 and appends every
     * page it receives.
     */
    private ProjectBuyItemAdapter mAdapter;
    /**
     * One-based page index sent to myProjectSuccessList. It starts at 1, so the first load clears
     * the adapter before appending.
     */
    private int page = 1;

    @Override
    public int getRootViewId() {
        // This layout must hold every id the injector looks up, because each binding is required.
        return R.layout.sort_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 状态栏样式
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
        loadDatas();
    }

    @Override
    public void setViews() {

        setTitleTv("我购买的");
        setNextTv("课程订单");
        // Registered here and unregistered in onDestroy; onDataSynEvent is the subscriber this
        // enables.
        EventBus.getDefault().register(this);
        initRecyclerView();
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectsBuiedActivity.this, ProjectOrderListActivity.class);
                startActivity(intent);
            }
        });


        // Blanks the empty-state placeholder until the first response arrives. Background 0
        // removes the image, and INVISIBLE hides the button while keeping its space; loadDatas
        // fills these in.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        // Span count 1 in the vertical direction gives a single-column list.
        StaggeredGridLayoutManager homeLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        homeLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(homeLayoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts empty; loadDatas supplies the data.
        mAdapter = new ProjectBuyItemAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);

        // Each list element is a ProjectOrderInfo. Its nested course supplies the courseId handed
        // to ProjectDetActivity.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List models, int pos) {
                ProjectOrderInfo projectInfo = (ProjectOrderInfo) models.get(pos);
                ProjectInfo course = projectInfo.getCourse();
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", course.getCourseId());
                startActivity(intent);
            }
        });


        mAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {

            // Only orders whose status is not "0" get the delete dialog. TextUtils.equals treats a
            // null status as unequal to "0", so a null status also shows the dialog.
            @Override
            public void onItemClick(View view, List models, int pos) {
                final ProjectOrderInfo projectInfo = (ProjectOrderInfo) models.get(pos);
                String orderStatus = projectInfo.getOrderStatus();
                if (!TextUtils.equals(orderStatus, "0")) {
                    View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                    final AlertDialog dialog = new AlertDialog.Builder(ProjectsBuiedActivity.this).setView(inflate).create();
                    final TextView content = (TextView) inflate.findViewById(R.id.content);
                    final TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
                    final TextView sure = (TextView) inflate.findViewById(R.id.sure);
                    content.setText("确定删除课程订单?");

                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            delectOrder(projectInfo.getOrderId());
                        }
                    });
                    // The width is three quarters of the screen, with integer division done first.
                    // For example, 1080 gives 1080/4 = 270, and 270*3 = 810; 1081 also gives 810.
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                    dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }

    /**
     * Deletes the order on the server, stamped with the current time. On success the list reloads
     * from page 1 and a log entry is sent. On failure any toast text is shown, and codes "2", "4"
     * and "5" log the user out.
     */
    private void delectOrder(final String orderId) {

        NetUtils.getInstance().projectOrderDrop(orderId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel models) {
                onRefresh();
                sendlog(orderId);
            }

            @Override
            public void onFail(String code, String message, String toast) {
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtil.showToast(getApplicationContext(), toast);
                }
                // Codes "2", "4" and "5" clear the stored player and popup flags, reset the push
                // alias to an empty string, clear the saved user and post LOGIN_OUT. The screen is
                // then replaced with LoginActivity. loadDatas repeats the same sequence for the
                // same codes.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }

        }, String.class);

    }

    private void sendlog(String orderId) {
        // Sends an info-level log of the delete action. It carries the device brand, model and OS
        // version, the current user's mobile and the order id. Both callbacks ignore the result.
        NetUtils.getInstance().writeLog("info", "ProjectsBuiedActivity.class", "ProjectsBuiedActivity.delectOrder", SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(), SystemUtil.getSystemVersion(), MyApplication.getInstance().user.getMobile(), orderId, "取消订单", DateUtil.getTime(), "", "", "", "", "", "", "", new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel models) {

            }

            @Override
            public void onFail(String code, String message, String toast) {

            }

        }, String.class);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear the adapter instead of appending to the old
        // rows.
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request. If the request fails, onFail lowers it
        // again so the same page is requested next time.
        page++;
        loadDatas();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-read on every resume so the bar matches the stored bean. It is hidden when no bean is
        // stored, and a playState of 1 selects the xuan_play icon while anything else selects
        // xuan_stop.
        VideoDetInfo object = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (object != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(object.getChildThumb());
            playerTitle.setText(object.getChildName());
            play.setBackgroundResource(object.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        } else {
            musicRe.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread at priority 100. STOP and START only swap the play icon. TOSTART is
     * answered by posting STOPORSTART, which this method also receives but matches no branch.
     * TOPSE is accepted and ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss message) {
        if (message.getState() == EventBuss.STOP) {
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (message.getState() == EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (message.getState() == EventBuss.TOSTART) {
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (message.getState() == EventBuss.TOPSE) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs the generated injector against this activity, so the layout must already be
        // set on the activity by this point.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadDatas() {
        // The wait dialog is dismissed in both callbacks, so every request path closes it.
        Tools.showDialog(this);
        NetUtils.getInstance().myProjectSuccessList(page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel models) {
                Tools.dismissWaitDialog();

                // On success the empty-state button leads to the main screen; only a "404" failure
                // switches it to retrying.
                goBuyProject = true;

                // The empty-state content is prepared on every success but stays hidden unless the
                // first page turns out to be empty.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                homeTextRefresh.setText("您还没有选购课程!");
                textReshre.setText("选购课程");
                homeButtonRefresh.setVisibility(View.VISIBLE);
                locatedRe.setVisibility(View.GONE);

                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();


                // A response with fewer than 10 items is taken as the last page. For example, page
                // 1 with 10 items keeps load-more on, page 2 with 3 items sets no-more, and page 1
                // with 0 items shows the empty state and sets no-more.
                List modelList = models.getModelList();
                if (page == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(modelList);

                if (modelList == null || modelList.size() < 10) {
                    if (page == 1 && (modelList == null || modelList.size() == 0)) {
                       locatedRe.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                } else {
                    locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String message, String toast) {
                Tools.dismissWaitDialog();
                // Rolling back keeps the next load-more on the failed page. For example, if page 3
                // fails, page becomes 2 and the next onLoadMore asks for 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                // The placeholder is shown on any failure, with whatever content it last held.
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();

                if (!TextUtils.isEmpty(toast)) {
                    ToastUtil.showToast(getApplicationContext(), toast);
                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("404", code)) {
                    goBuyProject = false;
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }

        }, ProjectOrderInfo.class);
    }

    /**
     * Chooses what homeButtonRefresh does: true opens the main screen, false reloads. loadDatas
     * sets it on success and on a "404" failure.
     */
    private boolean goBuyProject = true;

    /**
     * Handles the three clicks wired by the injector. The refresh button either finishes and opens
     * MainActivity with id 0, or reloads from page 1 when CheckNetwork reports a connection. play
     * posts STOPORSTART. colse deletes the stored "showPlayer" bean, posts STOP and hides the bar,
     * so onResume keeps the bar hidden afterwards.
     */
    @OnClick({R.id.homeButtonRefresh, R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                if (goBuyProject) {
                    finish();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("id", 0);
                    startActivity(intent);
                } else {
                    if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                        onRefresh();
                    }
                }
                break;
            case R.id.play:
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                SpUtil.delete(getApplicationContext(), "showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }
}
