/*
 * Shows the detail page for one activity, identified by the "activityId" intent extra. initData
 * fetches the detail and fills the header, prices and banner from the returned ActivityDetInfo. It
 * also sets the sign-up button state and builds one to three tab fragments in a pager, whose tab
 * strip moves into a pinned header bar as the page scrolls. The fetched info is kept in a field
 * that the click handler, sign-up check and share popup read, and they bail out while it is null.
 * Collecting re-runs initData to refresh the page, and certain failure codes from either request
 * log the user out and open the login screen.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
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
import com.lanravan.monsoonmusic.bean.ActivityDetInfo;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.ActivityItemImage1Fragment;
import com.lanravan.monsoonmusic.fragment.ActivityItemImage2Fragment;
import com.lanravan.monsoonmusic.fragment.ActivityItemImageFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.BottomPopupOption;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;
import com.lanravan.monsoonmusic.views.NoEmptyScrollview;
import com.lanravan.monsoonmusic.views.NoEmptyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

/**
 * 活动详情
 */

public class ActivityDetActivity extends BaseActivity {


    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.mHomeBanner)
    XBanner xBanner;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.place)
    TextView place;
    @InjectView(R.id.dhText)
    TextView dhText;
    @InjectView(R.id.activity_det_psts_indicator)
    CornerPagerSlidingTabStrip activityDetPstsIndicator;
    @InjectView(R.id.activity_pager)
    NoEmptyViewPager activityPager;
    @InjectView(R.id.collect_image)
    ImageView collectImage;
    @InjectView(R.id.collect_re)
    RelativeLayout collectRe;
    @InjectView(R.id.share_re)
    RelativeLayout shareRe;
    @InjectView(R.id.buy_re)
    RelativeLayout buyRe;
    @InjectView(R.id.finalPrice)
    TextView finalPrice;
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
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.stateText)
    TextView stateText;
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;
    @InjectView(R.id.top_LL)
    LinearLayout topLL;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.rl_layout)
    LinearLayout rlLayout;
    @InjectView(R.id.stretbackscrollview)
    NoEmptyScrollview stretbackscrollview;
    @InjectView(R.id.headRe_back_img)
    ImageView headReBackImg;
    @InjectView(R.id.headRe)
    RelativeLayout headRe;
    @InjectView(R.id.head_title)
    TextView headTitle;
    /**
     * Read from the intent on every initData call, then reused for collecting, the tab fragments,
     * the buy screen and the share link.
     */
    private String activityId;

    /**
     * Null until the first successful fetch; each later reload overwrites it.
     */
    private ActivityDetInfo info;
    private boolean isSelect;

    @Override
    public int getRootViewId() {
        return R.layout.activity_activity;
    }

    /**
     * Sets a light status bar with dark icons while loading. A successful fetch later switches to
     * a transparent bar, and a failed one restores this white style.
     */
    @Override
    public void setViews() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .fullScreen(false)
                .init();
        // Blanks the empty-state text and image and hides the refresh button, so the placeholder
        // shows nothing until a fetch fails.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Also called again from the refresh button and after a successful collect. Every call
     * therefore re-fetches the detail and rebuilds the whole page, including a new pager adapter.
     */
    @Override
    public void initData() {
        activityId = getIntent().getStringExtra("activityId");
        // An absent or empty id makes no request and only shows a toast saying the activity data
        // could not be loaded.
        if (activityId != null && !TextUtils.isEmpty(activityId)){
            Tools.showDialog(this);
            // The wait dialog opened here is dismissed first in both callbacks, whichever way the
            // request ends.
            NetUtils.getInstance().getActivityDet(activityId, DateUtil.getCurrentTime(), new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ImmersionBar.with(ActivityDetActivity.this)
                            .statusBarColor(R.color.transparent)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2f)
                            .fullScreen(false)
                            .fitsSystemWindows(false)
                            .init();
                    llEmpty.setVisibility(View.GONE);
                    // model is cast to ActivityDetInfo because that class was passed as the parse
                    // type. When it is null, the empty layout stays hidden and no details are
                    // filled in.
                    info = (ActivityDetInfo) model.getModel();
                    if (info != null) {
                        List<String> list = info.getImages();
                        // The banner is loaded only for a non-empty image list, so a detail
                        // without images leaves the banner untouched.
                        if (list != null && list.size() > 0) {
                            loadBannerDatas(list);
                        }
                        initViewData(info);
                    }
                }

                // Any failure, including a network one, shows the "本活动已下架" (this activity has been
                // removed) message and its image over the page.
                @Override
                public void onFail(String code, String status, String message) {
                    Tools.dismissWaitDialog();
                    ImmersionBar.with(ActivityDetActivity.this)
                            .statusBarColor(R.color.white)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true, 0.2f)
                            .fullScreen(false)
                            .fitsSystemWindows(true)
                            .init();
                    homeTextRefresh.setText("本活动已下架");
                    homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                    homeButtonRefresh.setVisibility(View.INVISIBLE);

                    //显示失败页面
                    locatedRe.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    // Codes "2", "4" and "5" run a full logout: two stored preference keys are
                    // deleted, the push alias is reset, the saved user is cleared and LOGIN_OUT is
                    // posted on EventBus. This screen then closes and LoginActivity opens. collect
                    // repeats the same steps for the same codes.
                    if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)){
                        //清除登录信息,重新登陆
                        SpUtil.delete(getApplicationContext(), "showPlayer");
                        SpUtil.delete(getApplicationContext(), "showHomePop");
                        JPushInterface.setAlias(getApplicationContext(), 1, "");
                        MyApplication.getInstance().saveUser(null);
                        EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else if (TextUtils.equals("404", code)) {
                        CheckNetwork.setNoIntnetLayout(locatedRe);
                    }
                }
            }, ActivityDetInfo.class);
        }else {
            ToastUtil.showToast(getApplicationContext(), "获取活动数据失败");
        }
    }

    /**
     * Share callbacks: start and success are silent. An error toasts "分享失败" (share failed)
     * followed by the throwable's message, and a cancel toasts "分享取消" (share cancelled).
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Fills the text fields, the collection icon and the sign-up button from one fetched record.
     * It then builds the tabs through initview, which reads the info field rather than this
     * parameter.
     */
    private void initViewData(ActivityDetInfo info) {
        title.setText(info.getActivityName());
        // price and finalPrice show the same text; for example, a price of "50" renders as "￥50/人"
        // (yuan per person).
        price.setText("￥" + info.getActivityPrice() + "/人");
        time.setText(info.getStartTime() + "-" + info.getEndTime());
        location.setText(info.getAddressName());
        place.setText(info.getAddress());
        finalPrice.setText("￥" + info.getActivityPrice()+"/人");
        // An isCollection value of "0" shows the not-collected icon; any other value, null
        // included, shows the collected icon.
        collectImage.setBackgroundResource(TextUtils.equals("0",info.getIsCollection()) ? R.mipmap.collection : R.mipmap.collected);
        // Only status 0 with endStatus 0 enables sign-up. Status 0 with any other endStatus,
        // status 1 and status 2 disable it, and status 2 also greys both prices. A status outside
        // 0–2 calls neither helper, so the button keeps its look from the layout. The same checks
        // gate buyRe in onViewClicked, so the two must change together.
        if(Integer.parseInt(info.getIsStatus())==0){
            //未开始

            if(Integer.parseInt(info.getEndStatus())==0){
                //未到期
                canJoin();
            }else{
                //已到期
                canNotJoin();
            }
        }else if(Integer.parseInt(info.getIsStatus())==1){
            canNotJoin();
        }else if(Integer.parseInt(info.getIsStatus())==2){
            //已结束
            finalPrice.setTextColor(getResources().getColor(R.color.colorgrytext));
            price.setTextColor(getResources().getColor(R.color.colorgrytext));
            canNotJoin();
        }
        initview();
    }

    /**
     * Styles buyRe as active with a white "立即报名" (sign up now) label. The tap itself is still
     * checked in onViewClicked.
     */
    public void canJoin() {
        buyRe.setBackgroundResource(R.drawable.corner17);
        stateText.setTextColor(getResources().getColor(R.color.white));
        stateText.setText("立即报名");
    }

    /**
     * Styles buyRe as closed with a grey "报名结束" (registration closed) label. It leaves the click
     * listener in place.
     */
    public void canNotJoin() {
        stateText.setText("报名结束");
        buyRe.setBackgroundResource(R.drawable.corner41);
        stateText.setTextColor(getResources().getColor(R.color.colorgrytext));

    }

    /**
     * The item callback casts each item view to SimpleDraweeView and sets the list entry on it as
     * a URI, so entries must be image URL strings and item views must be of that type. Auto-play
     * is on only when there is more than one image.
     */
    private void loadBannerDatas(List<String> list) {
        xBanner.a(R.layout.image_fresco1, list, null);
        xBanner.setAutoPlayAble(list.size() > 1);
        xBanner.a(new XBanner.c_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                ((SimpleDraweeView) view).setImageURI((String) model);
            }
        });
    }


    /**
     * The two hide flags select one of four tab sets. Exactly one branch matches, because the
     * conditions cover each combination of "0" versus anything else. For example, getIsHideTab2
     * "0" with getIsHideTab3 "1" gives two tabs: the introduction (index 1) and the notes/Q&A page
     * (index 2). The index passed to each fragment stays tied to its content, so the guest tab
     * keeps 3 even when it is the second page.
     */
    private void initview() {
        String[] titles = null;
        //判断tab是否显示
        List<Fragment> fragments = new ArrayList<Fragment>();
        if (TextUtils.equals(info.getIsHideTab2(), "0") && TextUtils.equals(info.getIsHideTab3(), "0")) {
            titles = new String[]{"活动介绍","须知（Q&A）", "嘉宾介绍"};
            ActivityItemImageFragment activityItemImageFragment = new ActivityItemImageFragment(activityId, 1, activityPager);
            ActivityItemImage1Fragment activityItemImage1Fragment = new ActivityItemImage1Fragment(activityId, 2, activityPager);
            ActivityItemImage2Fragment activityItemImage2Fragment = new ActivityItemImage2Fragment(activityId, 3, activityPager);
            fragments.add(activityItemImageFragment);
            fragments.add(activityItemImage1Fragment);
            fragments.add(activityItemImage2Fragment);
        }
        if (TextUtils.equals(info.getIsHideTab2(), "0") && !TextUtils.equals(info.getIsHideTab3(), "0")) {
            titles = new String[]{"活动介绍","须知（Q&A）"};
            ActivityItemImageFragment activityItemImageFragment = new ActivityItemImageFragment(activityId, 1, activityPager);
            ActivityItemImage1Fragment activityItemImage1Fragment = new ActivityItemImage1Fragment(activityId, 2, activityPager);
            fragments.add(activityItemImageFragment);
            fragments.add(activityItemImage1Fragment);
        }
        if (!TextUtils.equals(info.getIsHideTab2(), "0") && TextUtils.equals(info.getIsHideTab3(), "0")) {
            titles = new String[]{"活动介绍","嘉宾介绍"};
            ActivityItemImageFragment activityItemImageFragment = new ActivityItemImageFragment(activityId, 1, activityPager);
            ActivityItemImage2Fragment activityItemImage2Fragment = new ActivityItemImage2Fragment(activityId, 3, activityPager);
            fragments.add(activityItemImageFragment);
            fragments.add(activityItemImage2Fragment);
        }
        if (!TextUtils.equals(info.getIsHideTab2(), "0") && !TextUtils.equals(info.getIsHideTab3(), "0")) {
            titles = new String[]{"活动介绍"};
            ActivityItemImageFragment activityItemImageFragment = new ActivityItemImageFragment(activityId, 1, activityPager);
            fragments.add(activityItemImageFragment);
        }
        // Titles and fragments are built in matching order and passed together to
        // CardFragmentPagerAdapter. The offscreen limit of 3 keeps up to three pages on either
        // side alive, which covers every page of the largest set.
        FragmentManager fm = getSupportFragmentManager();
        CardFragmentPagerAdapter mFragmentAdapter = new CardFragmentPagerAdapter(fm, fragments, titles);
        activityPager.setAdapter(mFragmentAdapter);
        activityDetPstsIndicator.setViewPager(activityPager);
        activityPager.setOffscreenPageLimit(3);


        //滑动监听
        stretbackscrollview.setScrollViewListener(new NoEmptyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(NoEmptyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // The switch point is topLL's height minus rlLayout's height. With topLL at 900px
                // and rlLayout at 150px, scrolling past y 750 moves the tab strip into the header
                // bar, and scrolling back under 750 returns it; a y of exactly 750 changes
                // nothing. The parent checks make each move happen once per crossing rather than
                // on every scroll event.
                if (y > (topLL.getHeight() - rlLayout.getHeight()) && activityDetPstsIndicator.getParent() == layout) {
                    layout.removeView(activityDetPstsIndicator);
                    // The strip is inserted at index 1 of rlLayout, so it lands after that
                    // layout's first child. The header turns white, with a title, a dark back icon
                    // and dark status-bar icons.
                    rlLayout.addView(activityDetPstsIndicator, 1);
                    headTitle.setVisibility(View.VISIBLE);
                    headReBackImg.setBackgroundResource(R.mipmap.material_back);
                    headRe.setBackgroundColor(getResources().getColor(R.color.white));
                    ImmersionBar.with(ActivityDetActivity.this)
                            .statusBarColor(R.color.transparent)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true, 0.2f)
                            .fullScreen(false)
                            .init();

                } else if (y < (topLL.getHeight() - rlLayout.getHeight()) && activityDetPstsIndicator.getParent() == rlLayout) {
                    // The reverse move appends the strip to the end of layout and restores the
                    // transparent header, the light back icon and light status-bar icons.
                    rlLayout.removeView(activityDetPstsIndicator);
                    layout.addView(activityDetPstsIndicator);
                    headReBackImg.setBackgroundResource(R.mipmap.back_project);
                    headRe.setBackgroundColor(getResources().getColor(R.color.transparent));
                    headTitle.setVisibility(View.GONE);
                    ImmersionBar.with(ActivityDetActivity.this)
                            .statusBarColor(R.color.transparent)
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false, 0.2f)
                            .fullScreen(false)
                            .init();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    /**
     * One handler serves the six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ll_location, R.id.dhText, R.id.collect_re, R.id.share_re, R.id.buy_re,R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
            case R.id.dhText:
                // 检查定位权限
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Without fine-location permission, this tap only requests it (request code 1)
                    // and opens nothing. With the permission and loaded info, it opens
                    // LoactionActivity titled with the venue name.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else if (info != null)
                    startActivity(new Intent(getApplicationContext(), LoactionActivity.class).putExtra("title", info.getAddressName()));

                break;
            case R.id.collect_re:
                // Collecting and sharing both need a logged-in user; otherwise they open
                // LoginOtherActivity instead.
                if (MyApplication.getInstance().isLogin()) {
                    collect();
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }
                break;
            case R.id.share_re:
                if (MyApplication.getInstance().isLogin()) {
                    showSharePop();
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }

                break;
            case R.id.buy_re:

                // A tap before the detail has loaded does nothing.
                if (info == null) {
                    break;
                }
                // Mirrors the status checks in initViewData. Only status 0 with endStatus 0 goes
                // on, first to a login check and then to ActivityBuyActivity with the same
                // activityId. Every other handled case shows "活动报名已结束" (registration has closed).
                if(Integer.parseInt(info.getIsStatus())==0){
                    //未开始

                    if(Integer.parseInt(info.getEndStatus())==0){
                        //未到期
                        if (!MyApplication.getInstance().isLogin()){
                            startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                            return;
                        }
                        startActivity(new Intent(this, ActivityBuyActivity.class).putExtra("activityId", activityId));
                    }else{
                        //已到期
                        ToastUtil.showToast(getApplicationContext(), "活动报名已结束");
                    }
                }else if(Integer.parseInt(info.getIsStatus())==1){
                    ToastUtil.showToast(getApplicationContext(), "活动报名已结束");

                }else if(Integer.parseInt(info.getIsStatus())==2){
                    //已结束
                    ToastUtil.showToast(getApplicationContext(), "活动报名已结束");

                }


                break;
            case R.id.homeButtonRefresh:
                // Reloads the page only when CheckNetwork.NetWorkStatus reports true; otherwise
                // the tap is ignored.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())) {
                    initData();
                }
                break;
        }
    }

    /**
     * Sends the collect request for this activity. On success it reloads the whole detail through
     * initData, so the collection icon shows the server's new value rather than a local toggle.
     */
    private void collect() {
        if (activityId != null && !TextUtils.isEmpty(activityId)) {
            Tools.showDialog(this);
            // The response is parsed as ProjectDetInfo, but onSuccess does not read the model.
            NetUtils.getInstance().collect("1", activityId, DateUtil.getCurrentTime(), new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    Tools.dismissWaitDialog();
                    initData();
                }

                @Override
                public void onFail(String code, String status, String message) {
                    Tools.dismissWaitDialog();
                    // The server message is toasted when present. Codes "2", "4" and "5" then
                    // trigger the same logout and redirect to LoginActivity as a failed detail
                    // fetch.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(getApplicationContext(), message);
                    }
                    if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)){
                        //清除登录信息,重新登陆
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
            // Reached only when activityId is null or empty, which also means initData never sent
            // a request.
            ToastUtil.showToast(getApplication(), "收藏失败");
        }
    }
    /**
     * Opens the bottom share menu and acts on the tapped item's position. Positions 0 to 3 share a
     * web link to the WEIXIN, WEIXIN_CIRCLE, QQ and SINA targets, 4 closes the menu, and any other
     * position does nothing. Sharing leaves the menu open.
     */
    private void showSharePop() {

        final BottomPopupOption popupOption = new BottomPopupOption(this);

        popupOption.showPopupWindow();

        popupOption
                .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // If the detail never loaded, any item just closes the menu.
                        if (info == null) {
                            popupOption.dismiss();
                            return;
                        }
                        // The thumbnail comes from the activity's thumb image and is compressed as
                        // PNG. The link carries activityId, a type of 2 and the current user's
                        // uuid from MyApplication.
                        UMImage image = new UMImage(getApplicationContext(),info.getActivityThumb());
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        UMWeb web = new UMWeb("https://app.share-host.example/api/tool/share?id="+activityId+"&type=2&uid="+MyApplication.getInstance().user.getUuid());


                        switch (position) {
                            case 0:
                                //微信好友
                                web.setTitle(info.getActivityName());//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                                new ShareAction(ActivityDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener)
                                        .withMedia( web )
                                        .share();
                                break;
                            case 1:
                                //朋友圈
                                web.setTitle(info.getActivityName());//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述

                                new ShareAction(ActivityDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(shareListener)
                                        .withMedia( web)
                                        .share();
                                break;
                            case 2:
                                //QQ
                                web.setTitle(info.getActivityName());//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                                new ShareAction(ActivityDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 3:
                                //微博
                                b_2.a("==============shareRed==============https://app.share-host.example/?uid=" + MyApplication.getInstance().user.getUuid());
                                // The SINA share uses a fixed title, while the other three targets
                                // use info.getActivityName().
                                web.setTitle("季风音乐");//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                                new ShareAction(ActivityDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 4:
                                //关闭
                                popupOption.dismiss();
                                break;
                        }
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share library can finish its callbacks when
        // control returns from the target app.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics library sees when this screen
        // is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
