/*
 * Shows the cache screen: a ViewPager of two MyVideoFragment pages with a tab strip, plus a
 * mini-player bar driven by a saved "showPlayer" bean and EventBus messages. setViews registers
 * for events and builds the pages, and onResume redraws the bar from the saved bean.
 * onDataSynEvent swaps the play icon as state events arrive, while the play and close buttons post
 * toggle or stop requests. The subscription opened in setViews is released in onDestroy.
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.MyVideoFragment;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MyVideoActivity extends BaseActivity {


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
    private List<String> title;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.video_activity;
    }

    @Override
    public void setViews() {
        // This register call is paired with unregister in onDestroy. EventBus throws if the same
        // object registers twice, so setViews must run only once per instance.
        EventBus.getDefault().register(this);
        setTitleTv("我的缓存");
        initview();
    }

    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        String[] title = new String[]{"视频", "音频"};
        // Runs parallel to title: the first tab gets type 1 and the second gets type 0. The loop
        // is bounded by title.length, so type needs at least as many entries.
        int[] type = new int[]{1, 0};
        for (int i = 0; i < title.length; i++) {
            MyVideoFragment projectFragment = new MyVideoFragment();
            projectFragment.setType(type[i]);
            fragments.add(projectFragment);
        }

        FragmentManager mFragmentManager = getSupportFragmentManager();
        // The same adapter class as the collection screen pairs fragments with titles by index.
        CardFragmentPagerAdapter courseAdapter = new CardFragmentPagerAdapter(mFragmentManager, fragments, title);
        viewpager.setAdapter(courseAdapter);
        pstsIndicator.setViewPager(viewpager);

    }


    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The bean is read on every resume, so a player that was started or closed elsewhere is
        // reflected when the user returns here.
        VideoDetInfo videoDetInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (videoDetInfo != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(videoDetInfo.getChildThumb());
            playerTitle.setText(videoDetInfo.getChildName());
            // A play state of 1 shows xuan_play; any other value, 0 included, shows xuan_stop,
            // matching the START and STOP handling in onDataSynEvent.
            if (videoDetInfo.getPlayState() == 1) {
                play.setBackgroundResource(R.mipmap.xuan_play);
            } else {
                play.setBackgroundResource(R.mipmap.xuan_stop);
            }
        } else {
            // With no saved bean, the bar is removed from the layout rather than only made
            // invisible.
            musicRe.setVisibility(View.GONE);
        }
    }

    /**
     * MAIN thread mode lets the handler touch play directly. Priority 100 puts this handler ahead
     * of lower-priority EventBuss subscribers in the same delivery thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        if (eventBuss.getState() == EventBuss.STOP) {
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (eventBuss.getState() == EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (eventBuss.getState() == EventBuss.TOSTART) {
            // A TOSTART message is forwarded as a STOPORSTART post, which is the same message the
            // play button sends.
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (eventBuss.getState() == EventBuss.TOPSE) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields that initview, onResume and onDataSynEvent dereference, so those
        // methods rely on this call having run first.
        ButterKnife.inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play:
                // Only a toggle request is sent here; the icon changes when a START or STOP event
                // comes back through onDataSynEvent.
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                // Deleting the bean first keeps onResume from showing the bar again. STOP is then
                // broadcast, and onDataSynEvent here also receives it and sets the stop icon.
                SpUtil.delete(getApplicationContext(), "showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setViews, so the bus stops delivering events to this
        // destroyed activity and no longer holds a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
