/*
 * Shows course orders as a paged list with a small player bar, loading pages through NetUtils and
 * rendering them with ProjectOrderAdapter. onRefresh resets pageNum to 1 and onLoadMore advances
 * it, and both then call loadDatas. Its callbacks clear the adapter on page 1, append the rows and
 * decide whether more pages may be requested. A long press on an order offers deletion through
 * delectOrder, which reloads on success. EventBus messages keep the play button image in step with
 * playback, and the "showPlayer" bean read in onResume decides whether the player bar shows.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.ProjectOrderAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseListActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectOrderInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ProjectOrderListActivity extends BaseListActivity {


    /**
     * Cleared on the first window-focus gain, so onWindowFocusChanged calls loadDatas only once
     * for this activity instance and later focus changes do nothing.
     */
    private boolean firstFlag = true;

    /**
     * Created in getAdapter. The loadDatas callbacks clear and append to it, so they rely on
     * getAdapter having already run.
     */
    public ProjectOrderAdapter projectOrderAdapter;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics library can record when
        // this screen is shown and left.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    protected void setHeadViews() {
        // Pairs with the unregister in onDestroy. Until then onDataSynEvent receives every
        // EventBuss posted on the default bus, including those this activity posts itself.
        EventBus.getDefault().register(this);
        setTitleTv("课程订单");
        re_recycler.setBackgroundResource(R.color.white);
        // The empty-state text, image and refresh button stay blank or hidden here until a
        // loadDatas success fills them in.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the main thread because it changes views. Priority 100 puts it ahead of
     * lower-priority subscribers of EventBuss.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {

        // REFRESH_ADDR reloads from page 1. STOP and START only swap the play button image between
        // xuan_stop and xuan_play. TOSTART is answered by posting STOPORSTART, the same event the
        // play button posts. TOPSE is received but does nothing.
        if (eventBuss.getState() == EventBuss.REFRESH_ADDR) {

            onRefresh();
        } else if (eventBuss.getState() == EventBuss.STOP) {

            play.setBackgroundResource(R.mipmap.xuan_stop);

        }else if (eventBuss.getState() == EventBuss.START) {

            play.setBackgroundResource(R.mipmap.xuan_play);

        }else if (eventBuss.getState() == EventBuss.TOSTART) {
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        }else if (eventBuss.getState() == EventBuss.TOPSE) {
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with no data; rows arrive later through append in loadDatas.
        projectOrderAdapter = new ProjectOrderAdapter(ProjectOrderListActivity.this, null);
        projectOrderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int postion) {

                // datas is the adapter's list, so each item is cast to ProjectOrderInfo, the class
                // loadDatas passes to NetUtils.
                ProjectOrderInfo projectOrderInfo = (ProjectOrderInfo) datas.get(postion);

                Intent intent = new Intent(ProjectOrderListActivity.this, ProjectOrderDetActivity.class);
                // Only the order id is handed over, under the key "orderId".
                intent.putExtra("orderId", projectOrderInfo.getOrderId());
                startActivity(intent);
            }
        });
        projectOrderAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List datas, int postion) {

                final ProjectOrderInfo projectOrderInfo = (ProjectOrderInfo) datas.get(postion);

                // A status string equal to "0" gets no dialog, so a long press on such an order
                // does nothing. Any other status, including null, opens the delete confirmation.
                if (!TextUtils.equals(projectOrderInfo.getOrderStatus(), "0")) {

                    View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                    final AlertDialog dialog = new AlertDialog.Builder(ProjectOrderListActivity.this).setView(v).create();
                    TextView content = (TextView) v.findViewById(R.id.content);
                    TextView cancle = (TextView) v.findViewById(R.id.cancle);
                    TextView sure = (TextView) v.findViewById(R.id.sure);

                    content.setText("确定删除课程订单?");

                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });

                    // The dialog is dismissed before the request starts, and the captured
                    // projectOrderInfo supplies the id of the pressed row.
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            dialog.dismiss();

                            delectOrder(projectOrderInfo.getOrderId());
                        }
                    });

                    dialog.show();

                    // Window changes are made after show(). The width set just below divides
                    // before multiplying, so a 1080-pixel screen gives 1080/4*3 = 810, and a
                    // 1082-pixel screen also gives 810 because integer division drops the
                    // remainder.
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);

                    //设置窗口宽度为屏幕宽度的四分之三
                    dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);

                }
            }
        });

        return projectOrderAdapter;
    }

    private void delectOrder(String orderId) {

        // onFail closes this wait dialog itself. On success, onRefresh runs loadDatas, whose
        // callbacks call dismissWaitDialog.
        Tools.showDialog(ProjectOrderListActivity.this);

        NetUtils.getInstance().projectOrderDrop(orderId,

                DateUtil.getCurrentTime(), new NetCallBack() {
                    @Override
                    public void onSuccess(String requestCode, String result, ResultModel resultModel) {

                        // Reloads from page 1. The page-1 callback clears the adapter before
                        // appending, so the list is rebuilt from the server's reply.
                        onRefresh();

                    }

                    @Override
                    public void onFail(String requestCode, String result, String errorMsg) {

                        Tools.dismissWaitDialog();

                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(getApplicationContext(), errorMsg);
                        }

                        // For request codes "2", "4" or "5" the code does several things. It
                        // deletes the player and home-popup preferences, resets the JPush alias to
                        // empty with sequence 1, clears the saved user and posts LOGIN_OUT. It
                        // then finishes this activity and opens LoginActivity. loadDatas repeats
                        // the same steps.
                        if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {

                            SpUtil.delete(getApplicationContext(), "showPlayer");
                            SpUtil.delete(getApplicationContext(), "showHomePop");
                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                            MyApplication.getInstance().saveUser(null);
                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                            finish();
                            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                        }

                    }
                }, String.class);

    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions are needed. hasFocus alone would reload on every return to the window,
        // and firstFlag is cleared before the load so the load runs once.
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }

    private void loadDatas() {

        Tools.showDialog(ProjectOrderListActivity.this);

        // ProjectOrderInfo.class is passed as the last argument, and the click handlers cast the
        // rows of resultModel.getModelList to that type.
        NetUtils.getInstance().mycourseOrderList(pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String result, ResultModel resultModel) {
                Tools.dismissWaitDialog();

                // The empty-state views left blank in setHeadViews are filled in on every success,
                // whether or not the list is empty.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                homeTextRefresh.setText("您还没有选课程！");
                textReshre.setText("刷新");
                homeButtonRefresh.setVisibility(View.VISIBLE);
                noInterLL.setVisibility(View.GONE);


                // Both indicators are stopped on every reply, whichever of refresh or load-more
                // started the request.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();

                List list = resultModel.getModelList();
                // Page 1 replaces the rows; later pages add to them.
                if (pageNum == 1) {
                    projectOrderAdapter.clear();
                }
                projectOrderAdapter.append(list);
                // Ten rows count as a full page. A reply with 10 or more keeps load-more on, while
                // a reply of, for example, 7 rows ends paging with setNoMore. On page 1 a null or
                // empty list shows noInterLL; on later pages a short reply hides it.
                if (list != null && list.size() >= 10) {
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (list == null || list.size() == 0)) {
                        noInterLL.setVisibility(View.VISIBLE);
                    } else {
                        noInterLL.setVisibility(View.GONE);
                    }
                    mRecyclerview.setNoMore(true);
                }
            }

            @Override
            public void onFail(String requestCode, String result, String errorMsg) {
                Tools.dismissWaitDialog();
                // Undoes the increment from onLoadMore so the failed page is asked for again. If
                // pageNum went from 2 to 3 and the request fails, it returns to 2, and the next
                // load-more requests page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }

                // noInterLL is shown on any failure, and request code "404" additionally hands it
                // to CheckNetwork.setNoIntnetLayout.
                noInterLL.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }

                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {

                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else if (TextUtils.equals("404", requestCode)) {
                    noInterLL.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(noInterLL);
                }
            }
        }, ProjectOrderInfo.class);
    }

    /**
     * The three ids match the listeners the injector installs, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.play, R.id.colse, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The refresh runs only when CheckNetwork reports a connection; otherwise the tap
                // does nothing.
                if (CheckNetwork.NetWorkStatus(this)) {
                    onRefresh();
                }
                break;
            case R.id.play:
                // The tap only posts STOPORSTART. The button image changes later, when a START or
                // STOP event reaches onDataSynEvent.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // Removing the "showPlayer" bean keeps onResume from showing the player bar again.
                // The STOP posted next also reaches this activity's own onDataSynEvent, which sets
                // the xuan_stop image.
                SpUtil.delete(getApplicationContext(), "showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail steps it back by one.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the EventBus call in setHeadViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each resume reloads page 1, in addition to the one-time load in onWindowFocusChanged.
        onRefresh();

        // The player bar appears only when a VideoDetInfo is stored under "showPlayer", and it
        // shows that item's thumbnail and name.
        VideoDetInfo videoDetInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");

        if (videoDetInfo != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(videoDetInfo.getChildThumb());
            playerTitle.setText(videoDetInfo.getChildName());
            // A playState of 1 selects xuan_play, the same image a START event sets; any other
            // value selects xuan_stop.
            play.setBackgroundResource(videoDetInfo.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        } else {
            musicRe.setVisibility(View.GONE);
        }

    }
}
