/*
 * Shows a two-tab screen of collected items. After ButterKnife fills the view fields, setViews
 * sets the header title and builds a ViewPager whose pages are a project fragment and an activity
 * fragment, then attaches the tab strip to that pager. The layout id, status-bar styling and the
 * MobclickAgent session calls in onResume and onPause are the other hooks this class supplies to
 * BaseActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.fragment.MyCollectionActivityFragment;
import com.lanravan.monsoonmusic.fragment.MyCollectionProjectFragment;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {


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
    @InjectView(R.id.psts_indicator)
    CornerPagerSlidingTabStrip pstsIndicator;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> title;

    @Override
    public int getRootViewId() {
        // MyVideoActivity uses the same layout, so both screens rely on the same view ids being
        // present in it.
        return R.layout.video_activity;
    }


    public void onResume() {
        super.onResume();
        // This call is matched by the MobclickAgent.onPause call below, so the analytics session
        // for this screen opens on resume and closes on pause.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void setViews() {
        setTitleTv("我的收藏");
        initview();
    }

    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        // Titles are matched to fragments by position: index 0 labels projectFragment and index 1
        // labels activityFragment, so reordering one list without the other mislabels the tabs.
        String[] title = new String[]{"课程", "活动"};
        MyCollectionProjectFragment projectFragment = new MyCollectionProjectFragment();
        MyCollectionActivityFragment activityFragment = new MyCollectionActivityFragment();
        fragments.add(projectFragment);
        fragments.add(activityFragment);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        CardFragmentPagerAdapter courseAdapter = new CardFragmentPagerAdapter(mFragmentManager, fragments, title);
        viewpager.setAdapter(courseAdapter);
        // The strip is attached only after setAdapter, so the pager it receives already has its
        // two pages.
        pstsIndicator.setViewPager(viewpager);
        viewpager.setOffscreenPageLimit(0);
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the @InjectView fields. initview dereferences viewpager and
        // pstsIndicator, so it only works once this call has run.
        ButterKnife.inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons, turns full screen off, uses the primary colour
        // for the navigation bar, and fits content inside the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
    }
}
