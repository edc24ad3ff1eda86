/*
 * Implements a search screen that lists server-supplied hot keywords before any query. After a
 * query it shows results in three sections (courses, activities, goods) inside a header of a
 * pull-to-refresh list. setViews reads the isStore extra, builds the hot-keyword list and the
 * results list with its header, and hooks up the keyboard search action and the clear icon;
 * initData then starts the keyword request. search is the single network path for results: it
 * fills the shared course/activity/goods fields and trims long sections to three items. The
 * more1–3 handlers later swap between the trimmed and full lists.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.lanravan.monsoonmusic.adapter.ActivityAdapter;
import com.lanravan.monsoonmusic.adapter.HotAdapter;
import com.lanravan.monsoonmusic.adapter.ProjectAdapter;
import com.lanravan.monsoonmusic.adapter.SearchProjectListAdapter;
import com.lanravan.monsoonmusic.adapter.SortShopsAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.SearchInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.o;

/**
 * Also acts as the results list's LoadingListener, so a pull-to-refresh re-runs the last search
 * through onRefresh.
 */
public class SearchProjectActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @InjectView(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the last submitted keyword: it starts empty and is set by the keyboard action or a
     * hot-keyword tap. onRefresh reuses it, so a refresh before any search sends an empty keyword.
     */
    private String mSearch = "";
    @InjectView(R.id.clearImage)
    ImageView clearImage;
    /**
     * When true, search sends "1" as its second request argument, and the header shows only the
     * goods section.
     */
    private boolean isStore;

    @Override
    public void onResume() {
        super.onResume();
        // Page resume and pause are reported to the analytics SDK in matching onResume/onPause
        // pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Tints the status bar with the searchhead colour and uses dark status icons, without full
        // screen; fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.searchhead).statusBarDarkFont(true,0.2f).fullScreen(false).navigationBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
    }

    @Override
    public void setViews() {
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, while every
                // other action returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    o.a(edit);
                    mSearch = edit.getText().toString().trim();
                    // A blank or whitespace-only entry (trim turns "  " into "") sends no request;
                    // instead it clears the hot-keyword adapter and shows a toast asking for a
                    // keyword.
                    if (TextUtils.isEmpty(mSearch)) {
                        hotAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(), "请输入搜索关键词");
                    } else {
                        search(mSearch);
                    }
                    return true;
                }

                return false;
            }
        });
        // Must be read before initRecylerView, because initHead (called from it) uses isStore to
        // decide whether the course and activity sections start hidden.
        isStore = getIntent().getBooleanExtra("isStore",false);
        initHotRecylerView();
        initRecylerView();
        // The clear icon is shown only while the field has focus and contains text; losing focus
        // hides it.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(edit.getText().toString().length()>0){
                        clearImage.setVisibility(View.VISIBLE);
                    }
                }else{
                    clearImage.setVisibility(View.INVISIBLE);
                }
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // This only ever shows the icon. It is hidden again by focus loss or by the clearImage
            // click, not by deleting the text down to empty.
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()>0){
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void hotKeyWord() {
        // Requests the hot keyword list with the current time and asks for the reply to be parsed
        // as String items.
        NetUtils.getInstance().getKeywords(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {
                List<String> modelList = resultModel.getModelList();
                // A non-empty list hides the no-content view and is added to hotAdapter; a null or
                // empty list leaves the screen unchanged.
                if (modelList != null && modelList.size()>0){
                    nocontentRe.setVisibility(View.GONE);
                    hotAdapter.appendAll(modelList);
                }
            }

            @Override
            public void onFail(String code, String msg, String url) {
                if(!TextUtils.isEmpty(url)){
                    ToastUtil.showToast(getApplicationContext(), url);
                }
                // For codes "2", "4" and "5" the session is torn down: two preference keys are
                // deleted, the push alias is reset and the stored user is cleared. LOGIN_OUT is
                // then posted on EventBus, and the login screen opens as this activity finishes.
                // search's onFail repeats the same block.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code)
                        || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(),
                            "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Shows a wait dialog and requests results for editString, sending "1" in store mode and "0"
     * otherwise. Both callbacks first dismiss the dialog and end any pull-to-refresh animation.
     */
    private void search(String editString){
        Tools.showDialog(SearchProjectActivity.this);
        NetUtils.getInstance().search(editString,  isStore ?"1":"0", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                recyclerview.refreshComplete();
                // The model is cast to SearchInfo, matching the SearchInfo.class parse type passed
                // at the end of the call.
                SearchInfo data = (SearchInfo)resultModel.getModel();
                if (data != null){
                    // Each new result resets all three sections to collapsed: the labels go back
                    // to the expand text and the isReadAll flags to false. This way the more1–3
                    // toggles always start from the trimmed view.
                    more1.setText("+展开");
                    more2.setText("+展开");
                    more3.setText("+展开");
                    isReadAllProject = false;
                    isReadAllActivity = false;
                    isReadAllGoods = false;
                    nocontentRe.setVisibility(View.GONE);
                    hotRecyclerview.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    activity = data.getActivity();
                    course = data.getCourse();
                    goods = data.getGoods();

                    // The empty view is shown when any list is null or when all three are empty.
                    // For example, 2 courses with no activities and no goods keeps it hidden,
                    // because one section has items.
                    if(activity ==null||course==null||goods==null){
                        nocontentRe.setVisibility(View.VISIBLE);
                    }else if(course.size()<=0&&activity.size()<=0&&goods.size()<=0){
                        nocontentRe.setVisibility(View.VISIBLE);
                    }else{
                        nocontentRe.setVisibility(View.GONE);
                    }
                    if(course!=null&&course.size()>0){
                        ll_list1.setVisibility(View.VISIBLE);
                        // A section with up to three items is shown whole, with no toggle. With
                        // more, only the first three go to the adapter and the toggle appears; for
                        // example, 5 courses put items 0–2 in threeListProjectInfo and make more1
                        // visible.
                        if(course.size()<=3){
                            more1.setVisibility(View.GONE);
                            projectAdapter.appendAll(course);
                        }else{
                            more1.setVisibility(View.VISIBLE);
                            threeListProjectInfo = getThreeListProjectInfo(course);
                            projectAdapter.appendAll(threeListProjectInfo);
                        }
                    }else{
                        ll_list1.setVisibility(View.GONE);
                    }

                    if(goods!=null&&goods.size()>0){
                        ll_list3.setVisibility(View.VISIBLE);
                        if(goods.size()<=3){
                            more3.setVisibility(View.GONE);
                            shopAdapter.appendAll(goods);
                        }else{
                            more3.setVisibility(View.VISIBLE);
                            // Kept in a field because more3's handler hands it back to the adapter
                            // when the section is collapsed.
                            threeListGoodsBean = getThreeListGoodsBean(goods);
                            shopAdapter.appendAll(threeListGoodsBean);
                        }
                    }else{
                        ll_list3.setVisibility(View.GONE);
                    }

                    if(activity!=null&&activity.size()>0){
                        ll_list2.setVisibility(View.VISIBLE);
                        if(activity.size()<=3){
                            more2.setVisibility(View.GONE);
                            activityAdapter.appendAll(activity);
                        }else{
                            more2.setVisibility(View.VISIBLE);
                            threeListActivityInfo = getThreeListActivityInfo(activity);
                            activityAdapter.appendAll(threeListActivityInfo);
                        }
                    }else{
                        ll_list2.setVisibility(View.GONE);
                    }

                    //是我的门店的话 默认是只显示商品列表
                    if (isStore){
                        // In store mode, title3 and the course and activity sections are hidden
                        // whatever came back, and the empty view depends on goods alone. For
                        // example, no goods with 4 courses still shows the empty view.
                        title3.setVisibility(View.GONE);
                        ll_list1.setVisibility(View.GONE);
                        ll_list2.setVisibility(View.GONE);
                        if (goods != null && goods.size() > 0){
                            nocontentRe.setVisibility(View.GONE);
                        }else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // A null model shows the empty view and leaves the sections and list
                    // visibility as they were.
                    nocontentRe.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFail(String code, String msg, String url) {
                Tools.dismissWaitDialog();
                recyclerview.refreshComplete();
                // A failed request shows the empty view, and it toasts the url argument when that
                // argument is non-empty.
                nocontentRe.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(url)){
                    ToastUtil.showToast(getApplicationContext(), url);
                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code)
                        || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(),
                            "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                }
            }
        }, SearchInfo.class);

    }

    private List<ProjectInfo> threeListProjectInfo;

    /**
     * Copies the first three elements. The list must hold at least three, or get(i) throws
     * IndexOutOfBoundsException; search calls this only when the size is above three.
     */
    private List<ProjectInfo> getThreeListProjectInfo(List<ProjectInfo> list){
        List<ProjectInfo> list1 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list1.add(list.get(i));
        }
        return list1;
    }
    private List<GoodsBean> threeListGoodsBean;

    /**
     * Same first-three copy for goods, with the same size precondition.
     */
    private List<GoodsBean> getThreeListGoodsBean(List<GoodsBean> list){
        List<GoodsBean> list1 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list1.add(list.get(i));
        }
        return list1;
    }

    private List<ActivityInfo> threeListActivityInfo;

    /**
     * Same first-three copy for activities, with the same size precondition.
     */
    private List<ActivityInfo> getThreeListActivityInfo(List<ActivityInfo> list){
        List<ActivityInfo> list1 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list1.add(list.get(i));
        }
        return list1;
    }

    /**
     * These fields hold the latest full result lists, which the more toggles pass to the adapters
     * when a section is expanded.
     */
    private List<GoodsBean> goods;
    private List<ActivityInfo> activity;
    private List<ProjectInfo> course;
    private HotAdapter hotAdapter;
    private SearchProjectListAdapter searchProjectListAdapter;
    private TextView title3;

    /**
     * Hot keywords appear in a single-column vertical staggered grid. Tapping one puts it into the
     * field and into mSearch, then searches immediately.
     */
    private void initHotRecylerView(){
        // The adapter starts with null data; items arrive later through appendAll in hotKeyWord.
        hotAdapter = new HotAdapter(SearchProjectActivity.this,null);
        hotRecyclerview.setAdapter(hotAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        hotRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        hotAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                mSearch = (String) data.get(position);
               edit.setText(mSearch);
               search(mSearch);
            }
        });
    }

    private void initRecylerView() {
        searchProjectListAdapter = new SearchProjectListAdapter(SearchProjectActivity.this,null);
        recyclerview.setAdapter(searchProjectListAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // This activity receives the refresh callbacks. Load-more is turned off and
        // pull-to-refresh is on, so a pull re-sends mSearch.
        recyclerview.setLoadingListener(this);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(true);

        // initHead must run here, before any search, because onSuccess writes into the header's
        // more1–3 and ll_list1–3 views, which would still be null otherwise.
        initHead();
    }

    private  ProjectAdapter projectAdapter;
    private  ActivityAdapter activityAdapter;
    private  SortShopsAdapter shopAdapter;
    private LinearLayout ll_list1;
    private LinearLayout ll_list2;
    private LinearLayout ll_list3;
    private TextView more1;
    private TextView more2;
    private TextView more3;
    /**
     * Inflates the results header and adds it to the results list. Each of the three section lists
     * inside it gets its own adapter and layout manager. The views are found on the inflated
     * header, not on the activity layout.
     */
    private void initHead(){
        View view = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_search, null);
        recyclerview.addHeaderView(view);
        title3 = (TextView) view.findViewById(R.id.title3);
        ll_list1 = (LinearLayout) view.findViewById(R.id.ll_list1);
        ll_list2 = (LinearLayout) view.findViewById(R.id.ll_list2);
        ll_list3 = (LinearLayout) view.findViewById(R.id.ll_list3);
        more1 = (TextView) view.findViewById(R.id.more1);
        more2 = (TextView) view.findViewById(R.id.more2);
        more3 = (TextView) view.findViewById(R.id.more3);

        //是我的门店的话 默认是只显示商品列表
        if (isStore){
           // This only sets the initial visibility by mode; onSuccess sets it again for every
           // result.
           ll_list1.setVisibility(View.GONE);
           ll_list2.setVisibility(View.GONE);
        }else {
            ll_list1.setVisibility(View.VISIBLE);
            ll_list2.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerview1 = (RecyclerView) view.findViewById(R.id.recyclerview1);
         RecyclerView  recyclerview2 = (RecyclerView) view.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3= (RecyclerView) view.findViewById(R.id.recyclerview3);
        projectAdapter= new ProjectAdapter(SearchProjectActivity.this,null);
        recyclerview1.setAdapter(projectAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager1.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setLayoutManager(staggeredGridLayoutManager1);

        activityAdapter= new ActivityAdapter(SearchProjectActivity.this,null);
        recyclerview2.setAdapter(activityAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager2.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(staggeredGridLayoutManager2);

        shopAdapter= new SortShopsAdapter(SearchProjectActivity.this,null);
        recyclerview3.setAdapter(shopAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager3.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview3.setLayoutManager(staggeredGridLayoutManager3);
        projectAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Each section's item tap opens the matching detail screen, passing that item's id
                // as courseId, activityId or goodsId.
                ProjectInfo item = (ProjectInfo) data.get(position);
                startActivity(new Intent(getApplicationContext(), ProjectDetActivity.class)
                        .putExtra("courseId", item.getCourseId()));
            }
        });
        activityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                ActivityInfo item = (ActivityInfo) data.get(position);
                startActivity(new Intent(getApplicationContext(), ActivityDetActivity.class)
                        .putExtra("activityId", item.getActivityId()));
            }
        });
        shopAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                GoodsBean item = (GoodsBean) data.get(position);
                startActivity(new Intent(getApplicationContext(), ShopsDetActivity.class)
                        .putExtra("goodsId", item.getGoodsId()));
            }
        });
        more1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the expanded state and its label, then gives the adapter either the full
                // course list or the three-item copy. threeListProjectInfo stays null until a
                // result with more than three courses arrives, so a tap before that changes only
                // the label.
                isReadAllProject = !isReadAllProject;
                more1.setText(isReadAllProject ? "-收起" : "+展开");
                if (threeListProjectInfo != null) {
                    projectAdapter.appendAll(isReadAllProject ? course
                            : threeListProjectInfo);
                }
            }
        });
        more2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle for activities, using activity and threeListActivityInfo.
                isReadAllActivity = !isReadAllActivity;
                more2.setText(isReadAllActivity ? "-收起" : "+展开");
                if (threeListActivityInfo != null) {
                    activityAdapter.appendAll(isReadAllActivity ? activity
                            : threeListActivityInfo);
                }
            }
        });
        more3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle for goods, using goods and threeListGoodsBean.
                isReadAllGoods = !isReadAllGoods;
                more3.setText(isReadAllGoods ? "-收起" : "+展开");
                if (threeListGoodsBean != null) {
                    shopAdapter.appendAll(isReadAllGoods ? goods : threeListGoodsBean);
                }
            }
        });
    }

    /**
     * Starts at 1; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNum=1;
    @Override
    public void initData() {
        // Only the hot keywords load at start; results wait for a query.
        hotKeyWord();
    }
    private boolean isReadAllProject;
    private boolean isReadAllActivity;
    private boolean isReadAllGoods;
    @OnClick({R.id.back, R.id.search,R.id.clearImage})
    public void onViewClicked(View view) {
        // The back and search ids both close the screen. clearImage empties mSearch and the field
        // and hides the icon, without touching the results already shown.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                finish();
                break;
            case R.id.clearImage:
                mSearch = "";
                edit.setText("");
                clearImage.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the injector, which fills the @InjectView fields and binds clicks to onViewClicked.
        ButterKnife.inject(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts from page 1 and repeats the last keyword.
        pageNum=1;
        search(mSearch);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        search(mSearch);
    }
}
