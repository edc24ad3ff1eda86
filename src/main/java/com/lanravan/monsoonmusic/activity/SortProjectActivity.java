/*
 * Shows one course category as a pull-to-refresh list of courses paged from the server, with a
 * header holding three horizontal course rows. setViews reads the title and catId from the
 * launching intent, registers for events and builds the list and its header. initData then
 * requests page pageNum of catId. Its callback fills the header rows and the paged list, or shows
 * the empty or error layout in locatedRe. onRefresh and onLoadMore only move pageNum and call
 * initData again, so pageNum is the state shared by the request and both callbacks. Tapping any
 * course, in the list or a header row, opens ProjectDetActivity with that course's id.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.FreeAdapter;
import com.lanravan.monsoonmusic.adapter.HomeAdapter;
import com.lanravan.monsoonmusic.adapter.SaleAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.SortHomeInfo;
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

public class SortProjectActivity extends BaseActivity implements XRecyclerView.LoadingListener {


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
    private int page = 1;
    @InjectView(R.id.ll)
    LinearLayout ll;
    private FreeAdapter freeAdapter;
    private SaleAdapter saleAdapter;
    private SaleAdapter saleAdapter1;
    private HomeAdapter mAdapter;
    private TextView more1;
    private TextView more2;
    private LinearLayout ll_jx;
    private LinearLayout ll_mf;
    private LinearLayout ll_th;
    /**
     * Starts empty and is replaced in setViews by the intent's "catId" extra, which is null when
     * the launching intent carries none. initData sends whatever value this holds.
     */
    private String catId = "";

    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng analytics session for this screen, matched by MobclickAgent.onPause in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.sort_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons and fits the layout to the system windows, so
        // content is not drawn under the bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // Both callbacks dismiss this wait dialog first, so it closes whether the request succeeds
        // or fails.
        Tools.showDialog(this);
        // Sends the current time along with catId and the page number. The last argument makes the
        // response parse into SortHomeInfo, which onSuccess casts back.
        NetUtils.getInstance().getProjectList(catId, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String resultMsg, ResultModel result) {
                Tools.dismissWaitDialog();
                // Hidden at once; the checks further down decide its final visibility.
                locatedRe.setVisibility(View.GONE);
                // Ends both the load-more and the pull-to-refresh indicators, since this one
                // callback serves both paths.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                SortHomeInfo model = (SortHomeInfo) result.getModel();
                List<ProjectInfo> courseMFList = model.getCourseMFList();
                List<ProjectInfo> courseTHList = model.getCourseTHList();
                List<ProjectInfo> courseJXList = model.getCourseJXList();
                // A null or empty section hides its whole block. A later non-empty section shows
                // it again with its list replaced.
                if (courseJXList != null && courseJXList.size() > 0) {
                    ll_jx.setVisibility(View.VISIBLE);
                    saleAdapter.appendAll(courseJXList);
                } else {
                    ll_jx.setVisibility(View.GONE);
                }

                if (courseMFList != null && courseMFList.size() > 0) {
                    ll_mf.setVisibility(View.VISIBLE);
                    freeAdapter.appendAll(courseMFList);
                    // more1 shows only when the free row holds at least showNums items. For
                    // example, showNums "6" with 6 items shows it, and with 5 items hides it.
                    // showNums must parse as a decimal integer, or parseInt throws
                    // NumberFormatException.
                    if (courseMFList.size() >= Integer.parseInt(model.getShowNums())) {
                        more1.setVisibility(View.VISIBLE);
                    } else {
                        more1.setVisibility(View.GONE);
                    }

                } else {
                    ll_mf.setVisibility(View.GONE);
                }
                if (courseTHList != null && courseTHList.size() > 0) {
                    ll_th.setVisibility(View.VISIBLE);
                    saleAdapter1.appendAll(courseTHList);
                    // The TH row and more2 use the same showNums threshold.
                    if (courseTHList.size() >= Integer.parseInt(model.getShowNums())) {
                        more2.setVisibility(View.VISIBLE);
                    } else {
                        more2.setVisibility(View.GONE);
                    }
                } else {
                    ll_th.setVisibility(View.GONE);
                }
                List<ProjectInfo> coursePageList = model.getCoursePageList();
                // Only a first page, from the first initData call or from onRefresh, clears the
                // paged list. Later pages are appended after what is already there.
                if (pageNum == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(coursePageList);
                // A page of 10 or more items means more may follow, so load-more stays on. Fewer,
                // for example 7 items, marks the list as having no more.
                if (coursePageList != null && coursePageList.size() >= 10) {
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                } else {
                    // An empty first page shows locatedRe here, but the check below overrides
                    // this.
                    if (pageNum == 1 && (coursePageList == null || coursePageList.size() == 0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                }
                // This final check decides locatedRe's visibility and overrides the settings
                // above. Only when all four lists are empty does it set the no-course text and
                // empty image and show the refresh button that setViews made invisible.
                if ((courseMFList == null || courseMFList.size() == 0)
                        && (courseTHList == null || courseTHList.size() == 0)
                        && (courseJXList == null || courseJXList.size() == 0)
                        && (coursePageList == null || coursePageList.size() == 0)) {///如果一条数据都没有，展示无数据页面
                    locatedRe.setVisibility(View.VISIBLE);
                    homeTextRefresh.setText("暂无课程");
                    homeNoSuccessImage.setBackgroundResource(R.mipmap.run_ranking_empty);
                    homeButtonRefresh.setVisibility(View.VISIBLE);
                } else {///展示数据
                    locatedRe.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String resultCode, String resultMsg, String errorMsg) {
                Tools.dismissWaitDialog();
                // On failure the error layout shows and the refresh indicator ends.
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.refreshComplete();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never decremented below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }
                // Result codes "2", "4" and "5" sign the user out. The stored player and popup
                // flags are deleted, the push alias is reset, the saved user is cleared and
                // LOGIN_OUT is posted to subscribers. This screen is then replaced by
                // LoginActivity.
                if (TextUtils.equals("2", resultCode)
                        || TextUtils.equals("4", resultCode)
                        || TextUtils.equals("5", resultCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // For "404", CheckNetwork fills locatedRe with its no-network layout. Any
                    // other code leaves only the toast.
                    if (TextUtils.equals("404", resultCode)) {
                        CheckNetwork.setNoIntnetLayout(locatedRe);
                    }
                }
            }
        }, SortHomeInfo.class);
    }

    @Override
    public void setViews() {
        // The title and category come from extras set by the screen that starts this one.
        setTitleTv(getIntent().getStringExtra("title"));
        catId = getIntent().getStringExtra("catId");
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The empty-state views start blank and the refresh button invisible, so locatedRe shows
        // nothing until initData's callback fills it.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // One span in a vertical staggered grid lays the items out as a single column.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(mLayoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        // This activity receives pull-to-refresh and load-more through onRefresh and onLoadMore.
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);

        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // The adapter starts with no items; initData's callback appends each page to it.
        mAdapter = new HomeAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        // The tapped item is read from the list passed to the callback, at the tapped position.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                final ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });


        // Must run before the first response arrives. initData's callback uses ll_jx, ll_mf,
        // ll_th, more1, more2 and the three header adapters, and all of them are assigned only in
        // initHeadView.
        initHeadView();


    }

    private void initHeadView() {
        // Inflated with no parent and then handed to the XRecyclerView as a header, so the three
        // rows scroll above the paged list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_head_sort, null);
        RecyclerView mHomePopRecylerView = (RecyclerView) view.findViewById(R.id.mHomePopRecylerView);
        RecyclerView mHomeFreeRecylerView = (RecyclerView) view.findViewById(R.id.mHomeFreeRecylerView);
        RecyclerView mHomeSaleRecylerView = (RecyclerView) view.findViewById(R.id.mHomeSaleRecylerView);

        // The section containers and more links are kept in fields so initData's callback can show
        // or hide them for each response.
        ll_jx = (LinearLayout) view.findViewById(R.id.ll_jx);
        ll_mf = (LinearLayout) view.findViewById(R.id.ll_mf);
        ll_th = (LinearLayout) view.findViewById(R.id.ll_th);
        more1 = (TextView) view.findViewById(R.id.more1);
        more2 = (TextView) view.findViewById(R.id.more2);
        homeRecyclerviw.addHeaderView(view);
        //精选推荐
        LinearLayoutManager popLayoutManager = new LinearLayoutManager(this);
        popLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomePopRecylerView.setLayoutManager(popLayoutManager);
        // Each row has its own adapter so the callback fills each row separately. saleAdapter and
        // saleAdapter1 share a class but back different rows.
        saleAdapter = new SaleAdapter(this, null);
        mHomePopRecylerView.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                final ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });

        //免费推荐
        LinearLayoutManager freeLayoutManager = new LinearLayoutManager(this);
        freeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeFreeRecylerView.setLayoutManager(freeLayoutManager);
        freeAdapter = new FreeAdapter(this, null);
        mHomeFreeRecylerView.setAdapter(freeAdapter);
        freeAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                final ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        LinearLayoutManager saleLayoutManager = new LinearLayoutManager(this);
        saleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeSaleRecylerView.setLayoutManager(saleLayoutManager);
        saleAdapter1 = new SaleAdapter(this, null);
        mHomeSaleRecylerView.setAdapter(saleAdapter1);
        saleAdapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List items, int position) {
                final ProjectInfo projectInfo = (ProjectInfo) items.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });


        // Both more links open full list screens without passing catId.
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SortProjectActivity.this, FreeProjectListActivity.class));
            }
        });
        more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SortProjectActivity.this, SuperProjectListActivity.class));
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the paged list before appending.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNum moves forward before the request, and onFail steps it back if the request fails.
        pageNum++;
        initData();
    }


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the refresh click through
        // SortProjectActivity$$ViewInjector.inject.
        ButterKnife.inject(this);
    }


    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh://重新加载
                // Reloads from page 1 only when CheckNetwork reports a connection; otherwise the
                // tap does nothing here.
                if (CheckNetwork.NetWorkStatus(SortProjectActivity.this)) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in setViews.
        EventBus.getDefault().unregister(this);
    }
}
