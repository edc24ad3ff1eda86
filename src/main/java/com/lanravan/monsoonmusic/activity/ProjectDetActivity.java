/*
 * Shows one course's details, fetched by the courseId intent extra, and handles collecting,
 * buying, sharing and the teacher card. initData requests the course with NetUtils. On success it
 * stores the result in info and calls initViewData, which fills the header, decides the buy
 * button's look from the type and purchase flags, then calls initview. initview builds the three
 * tab pages and a scroll listener that moves the tab strip between the page body and the pinned
 * header. On failure an empty state is shown, and some result values log the user out. initData
 * runs again when a payment event arrives on EventBus and after a successful collect call, so the
 * whole screen is rebuilt from fresh data.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.ActivityItemWebFragment;
import com.lanravan.monsoonmusic.fragment.ProjectItemFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.BottomPopupOption;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.NoEmptyViewPager;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */
public class ProjectDetActivity extends BaseActivity {

    @InjectView(R.id.project_banner)
    SimpleDraweeView projectBanner;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.project_det_psts_indicator)
    CornerPagerSlidingTabStrip pstsIndicator;
    @InjectView(R.id.view_pager)
    NoEmptyViewPager viewpager;
    @InjectView(R.id.collect_re)
    RelativeLayout collectRe;
    @InjectView(R.id.share_re)
    RelativeLayout shareRe;
    @InjectView(R.id.teacher_ll)
    LinearLayout teacherLl;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.collect_image)
    ImageView collectImage;
    @InjectView(R.id.buy_re)
    RelativeLayout buyRe;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.num_class)
    TextView numClass;
    @InjectView(R.id.num_people)
    TextView numPeople;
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
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.sortText)
    TextView sortText;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.re_popple)
    RelativeLayout rePopple;
    @InjectView(R.id.sort)
    TextView sort;
    @InjectView(R.id.sortRe)
    RelativeLayout sortRe;
    @InjectView(R.id.top_LL)
    LinearLayout topLL;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    @InjectView(R.id.headRe_back_img)
    ImageView headReBackImg;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.headRe)
    RelativeLayout headRe;
    @InjectView(R.id.rl_layout)
    LinearLayout rlLayout;
    @InjectView(R.id.ll_indicator)
    LinearLayout llIndicator;
    /**
     * Read from the intent on every initData call, then reused by collect, the buy intent, the
     * share link and the web tab fragments.
     */
    private String courseId;
    /**
     * Holds the most recent successful response and stays null until the first one arrives. The
     * share and teacher clicks check it for that reason. initview reads this field rather than a
     * parameter.
     */
    private ProjectDetInfo info;
    private boolean isSelect;
    private boolean isPauseMusic;
    private int lastProgress = 0;


    /**
     * MobclickAgent.onPause pairs with the onResume call below so the analytics SDK can time the
     * page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.project_activity;
    }

    @Override
    public void setViews() {
        // Subscribes this activity so onDataSynEvent receives events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Shows an opaque primary-colored status bar with dark icons until data loads. The request
        // callbacks switch this style on success and on failure.
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).fullScreen(false).init();
        titleTv.setText("课程详情");
        // Blanks the empty-state text, image and refresh button so nothing of that layout shows
        // before the first result arrives.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the main thread with priority 100, ahead of lower-priority subscribers. Only
     * RED_DOT_PAY is acted on: it reloads the course so the purchase state shown updates after
     * payment. Other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        switch (event.getState()) {
            case EventBuss.RED_DOT_PAY:
                initData();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }


    @Override
    public void initData() {
        Log.e("-----", "详情页执行了");
        // A missing extra gives null and an empty one gives "". Both skip the request and only
        // show the data-error toast, leaving the placeholders blank.
        courseId = getIntent().getStringExtra("courseId");
        if (courseId != null && !TextUtils.isEmpty(courseId)) {
            Tools.showDialog(this);
            // The current time from DateUtil goes along with the id. The response is parsed as
            // ProjectDetInfo, and the callbacks below run the UI updates.
            NetUtils.getInstance().getProjectDet(courseId, DateUtil.getCurrentTime(), new NetCallBack() {

                @Override
                public void onSuccess(String url, String msg, ResultModel result) {
                    Tools.dismissWaitDialog();
                    //静止状态栏
                    ImmersionBar.with(ProjectDetActivity.this)
                            .statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2f).fitsSystemWindows(false).fullScreen(false).init();
                    llEmpty.setVisibility(View.GONE);
                    // If the model is null, the screen keeps whatever it showed before, and the
                    // empty layout is already hidden.
                    info = (ProjectDetInfo) result.getModel();
                    if (info != null) {
                        initViewData(info);
                    }
                }

                @Override
                public void onFail(String url, String code, String msg) {
                    Tools.dismissWaitDialog();
                    //静止状态栏
                    ImmersionBar.with(ProjectDetActivity.this)
                            .statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).fullScreen(false).init();

                    // Every failure shows the same "this course has been taken down" text and
                    // image, whatever the cause. The refresh button stays invisible.
                    homeTextRefresh.setText("本课程已下架");
                    homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                    homeButtonRefresh.setVisibility(View.INVISIBLE);
                    locatedRe.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                    // When the callback's first argument equals "2", "4" or "5", the code clears
                    // the saved player and home-popup flags, clears the push alias, stores a null
                    // user and broadcasts LOGIN_OUT. It then closes this screen and opens login.
                    // "404" instead replaces the empty layout with the no-network layout.
                    if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if (TextUtils.equals("404", url)) {
                        //网络请求失败，或者连接超时
                        CheckNetwork.setNoIntnetLayout(locatedRe);

                    }
                }
            }, ProjectDetInfo.class);
        } else {
            ToastUtil.showToast(getApplication(), "数据加载错误");
        }
    }

    /**
     * Fills the screen from the course data in a fixed order. First the tag, images, teacher,
     * collect icon and counts. Then is_type sets the buy button's base look, isBuy overrides it,
     * and finally initview builds the tabs.
     */
    private void initViewData(ProjectDetInfo info) {
        // The tag row is shown only when tabs has text; null and "" both hide it.
        if (info.getTabs() != null && !TextUtils.isEmpty(info.getTabs())) {
            //标签
            sortRe.setVisibility(View.VISIBLE);
            sort.setText(info.getTabs());
        } else {
            sortRe.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getTabsColor())) {
            // The tag background must be a GradientDrawable or this cast throws. tabsColor is hex
            // without the '#', so "FF6600" becomes "#FF6600". Color.parseColor rejects malformed
            // values with IllegalArgumentException.
            GradientDrawable ss = (GradientDrawable) sortRe.getBackground();
            ss.setColor(Color.parseColor("#" + info.getTabsColor()));
        }
        //设置图片
        projectBanner.setImageURI(info.getCourseThumb());
        //头像
        mMineHeadImg.setImageURI(info.getTeacherFaces());
        //姓名
        name.setText(info.getTeacherName());
        //是否收藏
        collectImage.setBackgroundResource(TextUtils.equals("0", info.getIsCollection()) ? R.mipmap.collection : R.mipmap.collected);
        //价格
        price.setText("￥" + info.getCoursePrice());
        //课程标题
        title.setText(info.getCourseName());
        //共？节课
        numClass.setText("共" + info.getCourseNumber() + "节课");
        //参加人数
        numPeople.setText(info.getCourseSales());


        //课程类型 1：免费
        switch (Integer.parseInt(info.getIs_type())) {
            // Type 0 is a paid course: the button is clickable with the rounded background, the
            // price is visible and the label reads "购买课程".
            case 0:
                //可以点击
                buyRe.setClickable(true);
                buyRe.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                buyRe.setBackgroundResource(R.drawable.corner17);
                sortText.setText("购买课程");
                sortText.setTextColor(getResources().getColor(R.color.white));
                break;
            // Type 1 is free: the price is hidden, the button has no background and ignores taps,
            // and the green label reads "免费课程".
            case 1:
                buyRe.setClickable(false);
                price.setVisibility(View.INVISIBLE);
                buyRe.setBackgroundResource(0);
                buyRe.setVisibility(View.VISIBLE);
                sortText.setText("免费课程");
                sortText.setTextColor(getResources().getColor(R.color.green));
                break;
            // Types 2 and 3 get the same purchase look as type 0 but leave clickability as it was.
            // Any other type value changes none of these views.
            case 2:
                buyRe.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                buyRe.setBackgroundResource(R.drawable.corner17);
                sortText.setText("购买课程");
                sortText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                buyRe.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);

                buyRe.setBackgroundResource(R.drawable.corner17);
                sortText.setText("购买课程");
                sortText.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        //是否购买 0未购买 1已购买
        switch (Integer.parseInt(info.getIsBuy())) {
            // For an unbought course the purchase state is applied again unless the course is
            // free. So type 1 with isBuy 0 keeps the free label and stays unclickable. Type 2 with
            // isBuy 0 becomes clickable here.
            case 0:
                if (Integer.parseInt(info.getIs_type()) != 1) {
                    //可以点击
                    buyRe.setClickable(true);
                    buyRe.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    buyRe.setBackgroundResource(R.drawable.corner17);
                    sortText.setText("购买课程");
                    sortText.setTextColor(getResources().getColor(R.color.white));
                }

                break;
            // A bought course disables the button and greys the label "已购买". The price stays
            // visible but struck through.
            case 1:
                //不可以点击
                buyRe.setClickable(false);
                //显示原价
                price.setVisibility(View.VISIBLE);
                //显示删除线以及变成灰色
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                price.setTextColor(getResources().getColor(R.color.colorgrytext));
                buyRe.setBackgroundResource(0);
                buyRe.setVisibility(View.VISIBLE);

                sortText.setText("已购买");
                sortText.setTextColor(getResources().getColor(R.color.colorgrytext));

                break;
        }
        // Runs after both switches. Each reload, whether from payment or collecting, rebuilds the
        // pager and replaces the scroll listener.
        initview();
    }

    private void initview() {
        // The three titles line up by index with the three fragments added below.
        List<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[]{"章节", "简介", "须知（Q&A)"};
        //课程信息
        ProjectItemFragment itemFragment = new ProjectItemFragment();
        // The chapter page gets the course's child items, id and type straight from info, so
        // initview needs info to be non-null.
        itemFragment.setData(info.getCourseChilds(), info.getCourseId(), info.getIs_type());

        //课程简介
        ActivityItemWebFragment itemHtmlFragment1 = new ActivityItemWebFragment(courseId, "0", "1", viewpager);
        // Only logs the address for this page, built from the same arguments plus a signature. The
        // fragment receives the arguments itself.
        Log.e("简介H5", "https://app.course-service.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(courseId, "0", "1", DateUtil.getCurrentTime()) + "&sign=" + NetUtils.getInstance().MapToJsonSignProjectH5(courseId, "0", "1", DateUtil.getCurrentTime()));
        //课程亮点
        ActivityItemWebFragment itemHtmlFragment2 = new ActivityItemWebFragment(courseId, "0", "2", viewpager);
        Log.e("亮点", "https://app.course-service.example/api/tool/courseInfo?param=" + NetUtils.getInstance().MapToJsonProjectH5(courseId, "0", "2", DateUtil.getCurrentTime()) + "&sign=" + NetUtils.getInstance().MapToJsonSignProjectH5(courseId, "0", "2", DateUtil.getCurrentTime()));

        fragmentList.add(itemFragment);
        fragmentList.add(itemHtmlFragment1);
        fragmentList.add(itemHtmlFragment2);

        FragmentManager fm = getSupportFragmentManager();
        CardFragmentPagerAdapter cardFragmentPagerAdapter = new CardFragmentPagerAdapter(fm, fragmentList, titles);
        // A new adapter replaces any earlier one on every initview call. The tab strip is then
        // attached to this pager.
        viewpager.setAdapter(cardFragmentPagerAdapter);
        pstsIndicator.setViewPager(viewpager);
        // A limit of 3 covers all three pages, so swiping never destroys a page and forces its web
        // content to reload.
        viewpager.setOffscreenPageLimit(3);
        stretbackscrollview.setScrollViewListener(new StretBackScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(StretBackScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The threshold is topLL's height minus the header's. For example, 800 − 150 =
                // 650, so scrolling to y 651 pins the tabs, y 649 unpins them, and exactly 650
                // changes nothing. The parent checks let each move happen once per crossing, not
                // on every scroll event.
                if (y > topLL.getHeight() - rlLayout.getHeight() && llIndicator.getParent() == layout) {
                    //tab栏切换
                    layout.removeView(llIndicator);
                    // Index 1 places the tabs after the header's first child, below the top bar
                    // row.
                    rlLayout.addView(llIndicator, 1);
                    headTitle.setVisibility(View.VISIBLE);
                    headReBackImg.setBackgroundResource(R.mipmap.material_back);
                    // Once pinned, the header turns opaque white with the dark back icon and the
                    // title. The status bar then switches to dark icons to match.
                    headRe.setBackgroundColor(getResources().getColor(R.color.white));

                    //加载状态栏
                    ImmersionBar.with(ProjectDetActivity.this)
                            .statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true, 0.2f).fullScreen(false).init();
                } else if (y < topLL.getHeight() - rlLayout.getHeight() && llIndicator.getParent() == rlLayout) {
                    //恢复切换
                    rlLayout.removeView(llIndicator);
                    // Added back without an index, so the strip goes at the end of layout, under
                    // the scrolled section. The header goes transparent again over the banner.
                    layout.addView(llIndicator);
                    headReBackImg.setBackgroundResource(R.mipmap.back_project);
                    headRe.setBackgroundColor(getResources().getColor(R.color.transparent));
                    headTitle.setVisibility(View.GONE);
                    //静止状态栏
                    ImmersionBar.with(ProjectDetActivity.this)
                            .statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2f).fullScreen(false).init();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the injected fields are null until that call
        // returns.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in setViews and stops events from reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Collect, share and buy first check login and open LoginOtherActivity if the user is not
     * logged in. Share and the teacher card do nothing until info has loaded.
     */
    @OnClick({R.id.collect_re, R.id.buy_re, R.id.share_re, R.id.homeButtonRefresh, R.id.teacher_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_re:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                //收藏功能
                collect();
                break;
            case R.id.share_re:
                if (info != null) {
                    if (!MyApplication.getInstance().isLogin()) {
                        startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                        return;
                    }
                    //分享
                    showSharePop();
                }

                break;
            case R.id.buy_re:
                //购买课程
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                    return;
                }
                // Passes the same courseId to the purchase screen. A later RED_DOT_PAY event
                // reloads this page.
                Intent intent = new Intent(this, ProjectBuyActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.homeButtonRefresh:
                //刷新
                if (CheckNetwork.NetWorkStatus(getApplication())) {
                    initData();
                }
                break;
            case R.id.teacher_ll:
                if (info != null) {
                    showPop();
                }
                break;
        }
    }

    /**
     * Sends the collect request with "0" and the course id. The response body is not read: a
     * success just reloads the page, and the collect icon is refreshed from the new data.
     */
    private void collect() {
        if (courseId != null && !TextUtils.isEmpty(courseId)) {
            Tools.showDialog(this);
            NetUtils.getInstance().collect("0", courseId, DateUtil.getCurrentTime(), new NetCallBack() {

                @Override
                public void onSuccess(String url, String msg, ResultModel result) {
                    Tools.dismissWaitDialog();
                    initData();
                }

                @Override
                public void onFail(String url, String code, String msg) {
                    Tools.dismissWaitDialog();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                    // Uses the same logout sequence as initData for the values 2, 4 and 5. A
                    // failed collect does not change the screen's layout.
                    if (TextUtils.equals("2", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url)) {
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
        } else {
            // Reached only when courseId is null or empty, meaning initData has not yet stored an
            // id.
            ToastUtil.showToast(getApplication(), "收藏失败");
        }
    }


    /**
     * The popup is shown before its listener is set, and taps only arrive after the listener is
     * attached. Positions 0 to 3 pick a share platform, 4 closes the popup, and any other position
     * does nothing.
     */
    private void showSharePop() {
        BottomPopupOption popup = new BottomPopupOption(this);
        popup.showPopupWindow();


        popup.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // The thumbnail is loaded from the course image address and sent as PNG.
                UMImage thumb = new UMImage(getApplicationContext(), info.getCourseThumb());
                thumb.compressFormat = Bitmap.CompressFormat.PNG;

                // The link is built from courseId, type 1 and the current user's uuid. This relies
                // on user being set, which the login check in onViewClicked is there to ensure.
                UMWeb web = new UMWeb("https://app.course-service.example/api/tool/share?id=" + courseId + "&type=1&uid=" + MyApplication.getInstance().user.getUuid());
                Log.e("分享链接：", "https://app.course-service.example/api/tool/share?id=" + courseId + "&type=1&uid=" + MyApplication.getInstance().user.getUuid());
                switch (position) {
                    case 0:
                        //微信好友
                        web.setTitle(info.getCourseName());
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");
                        // Each platform case sets the same title, thumbnail and description and
                        // sends through shareListener. Only the SHARE_MEDIA target differs.
                        new ShareAction(ProjectDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        //微信朋友圈
                        web.setTitle(info.getCourseName());
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");
                        new ShareAction(ProjectDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        //QQ分享
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            // On API 23 and above this asks for storage, location and phone-state
                            // permissions with request code 123. The request is asynchronous, so
                            // the share below starts without waiting for the answer.
                            ActivityCompat.requestPermissions(ProjectDetActivity.this, mPermissionList, 123);
                        }
                        web.setTitle(info.getCourseName());
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");

                        new ShareAction(ProjectDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();

                        break;
                    case 3:
                        //微博分享
                        web.setTitle(info.getCourseName());
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");

                        new ShareAction(ProjectDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();

                        break;
                    case 4:
                        // The platform cases leave the popup open; only this item closes it.
                        popup.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Builds the teacher card from info in a centered popup. The description block is hidden when
     * the description is empty, and the window behind is dimmed to 25% while the card is open.
     */
    private void showPop() {
        View view = View.inflate(getApplicationContext(), R.layout.pop_teacher_indes, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView zili = (TextView) view.findViewById(R.id.zili);
        LinearLayout jxLl = (LinearLayout) view.findViewById(R.id.jx_ll);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        SimpleDraweeView mMineHeadImg = (SimpleDraweeView) view.findViewById(R.id.mMineHeadImg);
        if (!TextUtils.isEmpty(info.getTeacherDescs())) {
            content.setText(info.getTeacherDescs());
            jxLl.setVisibility(View.VISIBLE);
        } else {
            jxLl.setVisibility(View.GONE);
        }
        name.setText(info.getTeacherName());
        zili.setText(info.getTeacherSeniority());
        mMineHeadImg.setImageURI(info.getTeacherFaces());
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Animation_Center);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable plus a background drawable lets a tap outside or the
        // back key dismiss the popup. That dismissal runs the listener that restores the dim.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // ll only supplies the window to show in. With Gravity.CENTER and zero offsets the card is
        // centered on screen.
        popupWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.25F);
        // Every way of closing the card, including the close icon, goes through this listener, so
        // the alpha is always reset to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Sets the alpha of the activity's whole window, from 0 for transparent to 1 for opaque. It is
     * used to dim the screen behind the teacher popup and to restore it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Only errors and cancellations produce feedback, each as a long toast. Start and result
     * events are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish the share flow returning from
        // a platform app and call shareListener.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

}
