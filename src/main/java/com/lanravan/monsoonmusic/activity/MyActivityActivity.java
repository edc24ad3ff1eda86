/*
 * Shows a user's activities as a two-page view pager, not started and ended, linked to a tab strip
 * under a header with a title and a next button that opens the activity order list. onCreate
 * injects the view fields, and setViews sets the header text, builds the pager and wires the next
 * button. onResume and onPause report session time to Umeng analytics.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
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
import com.lanravan.monsoonmusic.fragment.MineActivityFragment;
import com.lanravan.monsoonmusic.fragment.MineActivityOverFragment;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的活动
 *
 */

public class MyActivityActivity extends BaseActivity {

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

    private List<String> title;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate, so the layout must already be inflated by then or
        // each required lookup fails.
        ButterKnife.inject(MyActivityActivity.this);//view 注解
    }

    @Override
    public int getRootViewId() {
        // This layout must contain every id bound by the injector, including the tab strip and the
        // view pager.
        return R.layout.video_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .fullScreen(false)
                .navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can measure the time spent on
        // this screen.
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void setViews() {
        setTitleTv("我的活动");
        setNextTv("活动订单");

        // initview uses viewpager and pstsIndicator, so those injected fields must be non-null
        // when setViews runs.
        initview();

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyActivityActivity.this, ActivityOrderListActivity.class));
            }
        });

    }
    private void initview() {
        List<Fragment> list=new ArrayList<Fragment>();
        // The tab labels, not started and ended, are matched by index to the fragments list, so
        // index 0 titles MineActivityFragment and index 1 titles MineActivityOverFragment. Keep
        // both lists in the same order.
        String[] l={"未开始","已结束"};

        MineActivityFragment mineVideoFragment = new MineActivityFragment();
        MineActivityOverFragment videoDisableFragment = new MineActivityOverFragment();

        list.add(mineVideoFragment);
        list.add(videoDisableFragment);

        FragmentManager fm=getSupportFragmentManager();
        CardFragmentPagerAdapter adapter=new CardFragmentPagerAdapter(fm, list,l);
        viewpager.setAdapter(adapter);

        pstsIndicator.setViewPager(viewpager);
        // ViewPager treats limits below 1 as 1, so with two pages the neighbouring page stays
        // created.
        viewpager.setOffscreenPageLimit(0);
    }


    @Override
    public void initData() {

    }

}
