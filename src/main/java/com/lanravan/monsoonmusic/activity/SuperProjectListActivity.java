/*
 * Shows a paged, pull-to-refresh list of ProjectInfo items and a mini player bar for a saved
 * playback item. setViews sets the title, registers for EventBus events and builds the recycler
 * view. initData requests the page held in the shared page field, and onRefresh and onLoadMore
 * only change that field before calling initData again. The request callbacks fill or clear the
 * adapter, toggle the empty layout and tell the list whether more pages exist; a failure steps
 * page back and may log the user out. Player bar state comes from storage on resume and from
 * EventBus events afterwards, and the bar's buttons post events back.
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
import com.lanravan.monsoonmusic.adapter.SuperListAdapter;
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

/**
 * Implements the list's loading listener so pull-down and scroll-to-end land in onRefresh and
 * onLoadMore.
 */
public class SuperProjectListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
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
     * Created in initRecyclerView; the request callbacks clear it and append each page to it.
     */
    private SuperListAdapter mAdapter;
    /**
     * One-based number of the last requested page; onRefresh resets it to 1, onLoadMore adds 1,
     * and a failed request on a later page subtracts 1 again.
     */
    private int page=1;

    @Override
    public int getRootViewId() {
        return R.layout.sort_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).fullScreen(false).fitsSystemWindows(true)
                .init();
    }
    @Override
    public void initData() {
        // The wait dialog shown here is dismissed in both callbacks, so the success path and the
        // failure path each close it.
        Tools.showDialog(this);
        // Passes the current page and current time along with the "0" and "2" arguments; the class
        // argument at the end makes the response parse into ProjectInfo objects.
        NetUtils.getInstance().getMoreList("0","2",page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String requestTag, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // Both the load-more and refresh indicators are ended, because this callback does
                // not know which gesture started the request.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                locatedRe.setVisibility(View.GONE);
                List<ProjectInfo> list=resultModel.getModelList();
                // Page 1 replaces the list contents, while later pages are appended after the
                // items already shown.
                if(page==1){
                    mAdapter.clear();
                }
                mAdapter.append(list);
                // A page with 10 or more items may not be the last, so loading more stays on; for
                // example 10 items on page 2 keeps it on, while 7 items marks the end with
                // setNoMore.
                if(list!=null&&list.size()>=10){
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                }else {
                    // The empty layout appears only when the first page comes back null or empty;
                    // a short later page keeps the items already shown.
                    if(page==1&&(list==null||list.size()==0)){
                        locatedRe.setVisibility(View.VISIBLE);
                    }else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                }
            }

            @Override
            public void onFail(String requestCode, String requestTag, String message) {
                Tools.dismissWaitDialog();
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.refreshComplete();
                homeRecyclerviw.loadMoreComplete();
                // Undoes the increment from onLoadMore so the next scroll retries the same page;
                // for example, failing page 3 sets page back to 2, and the next onLoadMore asks
                // for 3 again. Page 1 is never reduced.
                if(page>1){
                    page--;
                }
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(getApplicationContext(),message);
                }
                // Request codes "2", "4" and "5" log the user out: the stored player and popup
                // flags are removed, the push alias is reset, the saved user is cleared, a
                // LOGIN_OUT event is posted, and this screen is replaced by LoginActivity.
                if(TextUtils.equals("2",requestCode)||TextUtils.equals("4",requestCode)||TextUtils.equals("5",requestCode))
                {
                    SpUtil.delete(getApplicationContext(),"showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else if(TextUtils.equals("404",requestCode)){
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, ProjectInfo.class);
    }

    @Override
    public void setViews() {
        setTitleTv("特惠课程");
        // Paired with the unregister in onDestroy; onDataSynEvent receives events only while this
        // registration holds.
        EventBus.getDefault().register(this);
        homeTextRefresh.setText("");
        // Clears the empty-state image and text and hides the retry button, so the empty layout
        // appears blank unless the 404 branch changes it.
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        initRecyclerView();
    }

    /**
     *   初始化RecyclerView
     */
    private void initRecyclerView() {
        // One span in vertical orientation, so items lay out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(manager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        // Routes pull and load-more gestures to onRefresh and onLoadMore on this activity.
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        //刷新与加载样式
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        //设置下拉刷新icon
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Starts with no data; rows come only from the append calls in initData.
        mAdapter = new SuperListAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                // The position indexes the adapter's list, whose items are ProjectInfo; the course
                // id is handed to ProjectDetActivity under the key "courseId".
                ProjectInfo info = (ProjectInfo) list.get(position);
                Intent intent = new Intent(getApplicationContext(),ProjectDetActivity.class);
                intent.putExtra("courseId", info.getCourseId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response clear the adapter before appending.
        this.page=1;
        initData();
    }

    @Override
    public void onLoadMore() {
        this.page++;
        initData();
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
        // The saved "showPlayer" bean decides whether the player bar shows; colse and a logout
        // both delete it, so the bar is hidden on the next resume.
        VideoDetInfo bean= (VideoDetInfo) SpUtil.getBean(getApplicationContext(),"showPlayer");
        if(bean!=null){
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(bean.getChildThumb());
            playerTitle.setText(bean.getChildName());
            // A play state of 1 shows the same icon a START event sets; any other value shows the
            // STOP icon.
            play.setBackgroundResource(bean.getPlayState()==1?R.mipmap.xuan_play:R.mipmap.xuan_stop);
        }else {
            musicRe.setVisibility(View.GONE);
        }
    }

    /**
     * 播放状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss stub) {
        // Runs on the main thread, so it may change the play icon directly; STOP and START only
        // swap the icon, TOSTART answers with a STOPORSTART event, and TOPSE does nothing.
        if(stub.getState()== EventBuss.STOP){
            play.setBackgroundResource(R.mipmap.xuan_stop);
        }else if(stub.getState()==EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        }else if(stub.getState()==EventBuss.TOSTART){
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        }else if(stub.getState()==EventBuss.TOPSE){

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate returns, so code that reads the injected
        // views must run after this line.
        ButterKnife.inject(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once
        // teardown begins.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({ R.id.homeButtonRefresh,R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view .getId()) {
            case R.id.homeButtonRefresh:
                // Refresh runs only when CheckNetwork reports a connection; otherwise the click is
                // ignored.
                if(CheckNetwork.NetWorkStatus(this)){
                    onRefresh();
                }
                break;
            case R.id.play:
                // Posts STOPORSTART and leaves the icon unchanged; the icon changes only when a
                // STOP or START event comes back.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // Removing the saved bean keeps the bar hidden on later resumes, and the STOP
                // event posted next also sets the play icon through onDataSynEvent.
                SpUtil.delete(getApplicationContext(),"showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }
}
