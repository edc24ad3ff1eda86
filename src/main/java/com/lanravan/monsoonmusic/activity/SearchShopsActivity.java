/*
 * Runs a keyword search and shows the results as three collapsible sections for courses,
 * activities and goods, inside a header of a pull-to-refresh list. setViews reads the isStore and
 * keyWord extras, wires up the search box, and builds the list and its header through
 * initRecylerView and initHead. initData then runs the first search with the keyword from the
 * intent. The success callback of search fills each section with at most three items until that
 * section's expand toggle is used. A failure with certain result codes logs the user out and opens
 * the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
 * Implements XRecyclerView.LoadingListener so the outer list can call onRefresh and onLoadMore,
 * which are registered in initRecylerView.
 */
public class SearchShopsActivity extends BaseActivity implements XRecyclerView.LoadingListener{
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
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.clearImage)
    ImageView clearImage;
    /**
     * The keyword used by every search. It comes from the intent, is replaced by the trimmed box
     * text on a keyboard search, and is emptied by the clear icon; onRefresh reuses whatever value
     * it holds.
     */
    private String mSearch = "";
    private SearchProjectListAdapter searchProjectListAdapter;
    /**
     * These three hold the full lists from the latest successful response, so the expand toggles
     * can switch back to them after showing only the first three.
     */
    private List<ActivityInfo> activity;
    private List<ProjectInfo> course;
    private List<GoodsBean> goods;
    /**
     * Read from the intent extra and false when the extra is absent. It is sent to the server as
     * "1" or "0" and limits the screen to the goods section.
     */
    private boolean isStore;

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page's resume to the Umeng analytics agent; onPause reports the matching
        // pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar the search-header colour with dark icons, and lets the layout fit
        // the system windows rather than run full screen.
        ImmersionBar.with(this).statusBarColor(R.color.searchhead)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false).navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void setViews() {
        isStore = getIntent().getBooleanExtra("isStore", false);
        mSearch = getIntent().getStringExtra("keyWord");

        edit.setText(mSearch);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                // 点击键盘搜索键时执行搜索
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    o.a(edit);
                    // The text is trimmed, so whitespace-only input such as "  " becomes "" and
                    // shows the "enter a keyword" toast instead of sending a request.
                    mSearch = edit.getText().toString().trim();
                    if (TextUtils.isEmpty(mSearch)) {
                        ToastUtil.showToast(SearchShopsActivity.this.getApplicationContext(), "请输入搜索关键词");
                    } else {
                        search(mSearch);
                    }
                    // Returning true consumes the search action. Any other editor action returns
                    // false, so the default handling still runs.
                    return true;
                }
                return false;
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the clear icon appears only when the box already has text; on focus
                // loss it is hidden.
                if (hasFocus) {
                    if (edit.getText().toString().length() > 0) {
                        clearImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearImage.setVisibility(View.INVISIBLE);
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever shows the icon. It is hidden again by losing focus or by clicking
                // it.
                if (s.length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // initRecylerView creates the header views and adapters that the search callbacks write
        // to, so it has to run before the first search.
        initRecylerView();
    }

    /**
     * Shows the wait dialog and requests results for keyWord. Both callbacks dismiss the dialog
     * and end the pull-to-refresh indicator, whether or not a pull started the request.
     */
    private void search(String keyWord) {
        Tools.showDialog(SearchShopsActivity.this);
        // The second argument is "1" in store mode and "0" otherwise. SearchInfo.class is the type
        // the callback's ResultModel carries, which onSuccess reads back with getModel.
        NetUtils.getInstance().search(keyWord, isStore ? "1" : "0", DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                recyclerview.refreshComplete();
                SearchInfo searchInfo = (SearchInfo) resultModel.getModel();
                if (searchInfo != null) {
                    // Each new result starts collapsed: the three labels go back to "+expand" and
                    // all three expand flags are cleared.
                    more1.setText("+展开");
                    more2.setText("+展开");
                    more3.setText("+展开");
                    isReadAllProject = false;
                    isReadAllActivity = false;
                    isReadAllGoods = false;
                    nocontentRe.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    activity = searchInfo.getActivity();
                    course = searchInfo.getCourse();
                    goods = searchInfo.getGoods();
                    // The no-content view is shown when any of the three lists is null, or when
                    // all three are empty. For example, 0 courses, 0 activities and 0 goods shows
                    // it, while 0, 0 and 1 hides it.
                    if (activity == null || course == null || goods == null || (course.size() <= 0 && activity.size() <= 0 && goods.size() <= 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    if (course != null && course.size() > 0) {
                        ll_list1.setVisibility(View.VISIBLE);
                        // Each section follows the same rule. Up to three items are shown whole
                        // with the toggle hidden; more than three show only the first three with
                        // the toggle visible. For example, 5 courses show items 0 to 2 and more1.
                        if (course.size() <= 3) {
                            more1.setVisibility(View.GONE);
                            projectAdapter.appendAll(course);
                        } else {
                            more1.setVisibility(View.VISIBLE);
                            threeListProjectInfo = getThreeListProjectInfo(course);
                            projectAdapter.appendAll(threeListProjectInfo);
                        }
                    } else {
                        ll_list1.setVisibility(View.GONE);
                    }
                    if (goods != null && goods.size() > 0) {
                        ll_list3.setVisibility(View.VISIBLE);
                        if (goods.size() <= 3) {
                            more3.setVisibility(View.GONE);
                            shopAdapter.appendAll(goods);
                        } else {
                            more3.setVisibility(View.VISIBLE);
                            threeListGoodsBean = getThreeListGoodsBean(goods);
                            shopAdapter.appendAll(threeListGoodsBean);
                        }
                    } else {
                        ll_list3.setVisibility(View.GONE);
                    }
                    if (activity != null && activity.size() > 0) {
                        ll_list2.setVisibility(View.VISIBLE);
                        if (activity.size() <= 3) {
                            more2.setVisibility(View.GONE);
                            activityAdapter.appendAll(activity);
                        } else {
                            more2.setVisibility(View.VISIBLE);
                            threeListActivityInfo = getThreeListActivityInfo(activity);
                            activityAdapter.appendAll(threeListActivityInfo);
                        }
                    } else {
                        ll_list2.setVisibility(View.GONE);
                    }
                    // Store mode then overrides the sections above: it hides title3 and the course
                    // and activity sections, and the no-content view depends only on goods. For
                    // example, 4 courses and 0 goods still shows no-content.
                    if (isStore) {
                        title3.setVisibility(View.GONE);
                        ll_list1.setVisibility(View.GONE);
                        ll_list2.setVisibility(View.GONE);
                        if (goods != null && goods.size() > 0) {
                            nocontentRe.setVisibility(View.GONE);
                        } else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A successful call with no model is treated as no results.
                    nocontentRe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                Tools.dismissWaitDialog();
                recyclerview.refreshComplete();
                nocontentRe.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(s2)) {
                    ToastUtil.showToast(getApplicationContext(), s2);
                }
                // The code is checked against "2", "4" and "5". A match deletes two stored
                // preferences, resets the JPush alias, clears the saved user and posts LOGIN_OUT.
                // It then finishes this screen and starts LoginActivity.
                if (TextUtils.equals("2", s) || TextUtils.equals("4", s) || TextUtils.equals("5", s)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, SearchInfo.class);
    }

    /**
     * Returns a new list of the first three items, in order. The list must hold at least three
     * items or get throws IndexOutOfBoundsException; search calls this only when the size is over
     * three.
     */
    private List<ProjectInfo> getThreeListProjectInfo(List<ProjectInfo> list) {
        List<ProjectInfo> threeListBean = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            threeListBean.add(list.get(i));
        }
        return threeListBean;
    }

    /**
     * This has the same three-item precondition as getThreeListProjectInfo and is used for the
     * goods section.
     */
    private List<GoodsBean> getThreeListGoodsBean(List<GoodsBean> list) {
        List<GoodsBean> threeListBean = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            threeListBean.add(list.get(i));
        }
        return threeListBean;
    }

    /**
     * This has the same three-item precondition and is used for the activity section.
     */
    private List<ActivityInfo> getThreeListActivityInfo(List<ActivityInfo> list) {
        List<ActivityInfo> threeListBean = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            threeListBean.add(list.get(i));
        }
        return threeListBean;
    }

    private void initRecylerView() {
        searchProjectListAdapter = new SearchProjectListAdapter(this, null);
        recyclerview.setAdapter(searchProjectListAdapter);
        // A vertical staggered grid with one span lays items out like a plain vertical list. The
        // setOrientation call that follows repeats the vertical orientation.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerview.setLoadingListener(this);
        // Only pull-to-refresh is switched on, and it reaches onRefresh through the listener set
        // just above.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(true);
        // initHead runs last here, after the outer adapter and layout manager exist, and adds its
        // header to this same list.
        initHead();
    }

    /**
     * These header fields are assigned only in initHead. The search callbacks and the expand
     * toggles use them without null checks, so initHead has to run first.
     */
    private TextView title3;
    private ProjectAdapter projectAdapter;
    private ActivityAdapter activityAdapter;
    private SortShopsAdapter shopAdapter;
    private LinearLayout ll_list1;
    private LinearLayout ll_list2;
    private LinearLayout ll_list3;
    private TextView more1;
    private TextView more2;
    private TextView more3;

    /**
     * Inflates the search header, which holds three titled sections, each with its own inner
     * RecyclerView, adapter and expand toggle. It adds the header to the outer list and wires up
     * item clicks and toggles.
     */
    private void initHead() {
        // The header is inflated with no parent and then handed to the outer list with
        // addHeaderView, so all three inner lists scroll together with it.
        View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_search, null);
        recyclerview.addHeaderView(headView);

        title3 = (TextView) headView.findViewById(R.id.title3);
        ll_list1 = (LinearLayout) headView.findViewById(R.id.ll_list1);
        ll_list2 = (LinearLayout) headView.findViewById(R.id.ll_list2);
        ll_list3 = (LinearLayout) headView.findViewById(R.id.ll_list3);
        more1 = (TextView) headView.findViewById(R.id.more1);
        more2 = (TextView) headView.findViewById(R.id.more2);
        more3 = (TextView) headView.findViewById(R.id.more3);
        // Sets the starting visibility before any results arrive: store mode hides the course and
        // activity sections from the start.
        if (isStore) {
            ll_list1.setVisibility(View.GONE);
            ll_list2.setVisibility(View.GONE);
        } else {
            ll_list1.setVisibility(View.VISIBLE);
            ll_list2.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView1 = (RecyclerView) headView.findViewById(R.id.recyclerview1);
        RecyclerView recyclerView2 = (RecyclerView) headView.findViewById(R.id.recyclerview2);
        RecyclerView recyclerView3 = (RecyclerView) headView.findViewById(R.id.recyclerview3);

        // Each adapter is created with null data; the search success callback fills it later
        // through appendAll.
        projectAdapter = new ProjectAdapter(this, null);
        recyclerView1.setAdapter(projectAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(staggeredGridLayoutManager1);

        activityAdapter = new ActivityAdapter(this, null);
        recyclerView2.setAdapter(activityAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(staggeredGridLayoutManager2);

        shopAdapter = new SortShopsAdapter(this, null);
        recyclerView3.setAdapter(shopAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(staggeredGridLayoutManager3);

        // Each item click takes the item at the clicked position from the list given to the
        // listener. It casts the item to that section's type and opens the detail screen with the
        // item's id as an extra.
        projectAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List listBeans, int position) {
                ProjectInfo projectInfo = (ProjectInfo) listBeans.get(position);
                Intent intent = new Intent(getApplicationContext(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        activityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List listBeans, int position) {
                ActivityInfo activityInfo = (ActivityInfo) listBeans.get(position);
                Intent intent = new Intent(getApplicationContext(), ActivityDetActivity.class);
                intent.putExtra("activityId", activityInfo.getActivityId());
                startActivity(intent);
            }
        });
        shopAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List listBeans, int position) {
                GoodsBean goodsBean = (GoodsBean) listBeans.get(position);
                Intent intent = new Intent(getApplicationContext(), ShopsDetActivity.class);
                intent.putExtra("goodsId", goodsBean.getGoodsId());
                startActivity(intent);
            }
        });
        // Each toggle flips its flag and label, then passes either the full list or the first
        // three to the section's adapter. If the first-three list is still null because the
        // section never held more than three items, only the flag and label change.
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReadAllProject = !isReadAllProject;
                more1.setText(isReadAllProject ? "-收起" : "+展开");
                if (threeListProjectInfo != null) {
                    List<ProjectInfo> projectInfos = isReadAllProject ? course : threeListProjectInfo;
                    projectAdapter.appendAll(projectInfos);
                }
            }
        });
        more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReadAllActivity = !isReadAllActivity;
                more2.setText(isReadAllActivity ? "-收起" : "+展开");
                if (threeListActivityInfo != null) {
                    List<ActivityInfo> activityInfos = isReadAllActivity ? activity : threeListActivityInfo;
                    activityAdapter.appendAll(activityInfos);
                }
            }
        });
        more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReadAllGoods = !isReadAllGoods;
                more3.setText(isReadAllGoods ? "-收起" : "+展开");
                if (threeListGoodsBean != null) {
                    List<GoodsBean> goodsBeans = isReadAllGoods ? goods : threeListGoodsBean;
                    shopAdapter.appendAll(goodsBeans);
                }
            }
        });
    }

    /**
     * True while a section is expanded. All three are cleared on each successful search.
     */
    private boolean isReadAllProject;
    private boolean isReadAllActivity;
    private boolean isReadAllGoods;
    /**
     * The first-three lists are built in search, and each stays null until its section has had
     * more than three items.
     */
    private List<ProjectInfo> threeListProjectInfo;
    private List<GoodsBean> threeListGoodsBean;
    private List<ActivityInfo> threeListActivityInfo;

    @Override
    public void initData() {
        // The first search uses the keyword passed in the intent, which setViews has already put
        // into mSearch.
        search(mSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject fills the @InjectView fields through SearchShopsActivity$$ViewInjector, which
        // also attaches the click listeners for back, search and clearImage.
        ButterKnife.inject(this);
    }


    /**
     * Both back and search close the screen. The clear icon empties mSearch and the box and hides
     * itself, without starting a new search.
     */
    @OnClick({R.id.back, R.id.search, R.id.clearImage})
    public void onViewClicked(View view) {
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
    public void onRefresh() {
        // Runs search again with the current mSearch; its callbacks call refreshComplete to end
        // the pull indicator.
        pageNum = 1;
        search(mSearch);
    }

    /**
     * Called through the LoadingListener, although initRecylerView turns load-more off. Like
     * onRefresh, it runs search with mSearch.
     */
    @Override
    public void onLoadMore() {
        pageNum += 1;
        search(mSearch);
    }
}
