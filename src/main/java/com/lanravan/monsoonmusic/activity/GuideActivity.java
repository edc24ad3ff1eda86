/*
 * Runs the guide screen. It stores FirstUse as false, then builds one page and one grey dot for
 * each image in mImageIds and shows the pages in a ViewPager. After the first layout it measures
 * the spacing between the first two dots, and each scroll moves the red dot by that spacing so it
 * follows the pager. The start button appears only on the last page and opens the ad screen when
 * an ad image is stored, otherwise the login screen. Any pause finishes the screen, and the back
 * key is swallowed.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.utils.SpUtil;

import java.util.ArrayList;

/**
 * 引导界面
 * ViewPager 展示引导图，红点随滑动在灰点间移动，最后一页显示开始按钮
 * 两点间距 = 第1个点的左边位置 - 第0个点的左边位置
 * 红点左边距 = 百分比*间距 + position*间距
 **/

public class GuideActivity extends BaseActivity {
    @InjectView(R.id.vp_guide)
    ViewPager vpGuide;
    @InjectView(R.id.btn_start)
    RelativeLayout btnStart;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.iv_red_point)
    ImageView ivRedPoint;
    /**
     * The number of images sets both the page count and the number of dots. The adapter indexes
     * mImageViewList by pager position, so the two must stay the same length.
     */
    private int[] mImageIds = new int[]{R.mipmap.guide1,
            R.mipmap.guide2, R.mipmap.guide3};
    //储存图片的集合
    private ArrayList<ImageView> mImageViewList = new ArrayList<>();
    /**
     * Pixel spacing between neighbouring dots. It is 0 until the layout listener sets it, so
     * scrolling before then leaves the red dot at margin 0.
     */
    private int mPaintDis;
    private int currentPositin = 0;

    @Override
    public int getRootViewId() {
        return R.layout.guide_activity;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f)
                .fullScreen(false).navigationBarColor(R.color.colorPrimary).init();

        // FirstUse is written as false as soon as the guide is set up, so the flag is cleared even
        // if start is never tapped.
        SpUtil.saveBooleanToSP(getApplicationContext(), "FirstUse", false);
        //界面全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty "ADImage" string decides the next screen: ADActivity when it is set,
                // LoginActivity otherwise.
                if (!TextUtils.isEmpty(SpUtil.getStringSP(getApplicationContext(), "ADImage", ""))) {
                    Intent intent = new Intent(GuideActivity.this, ADActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //监听布局完成，计算两点间距
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reads the first two dots added in initData, so it relies on there being at least two
            // images. With the 40px left margin, the spacing is one dot width plus 40; for
            // example, a 20px dot gives 60.
            @Override
            public void onGlobalLayout() {
                // 先去掉监听，移除全局位置变化监听器
                ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //避免多次执行
                //layout方法执行结束之后，位置展示完毕，可以获取两个点的位置
                mPaintDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
                System.out.println("距离：" + mPaintDis);
            }
        });
    }

    /**
     * Calling finish in onPause means the guide never survives being left, whether through the
     * start button or by the app going to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the back key cannot leave the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        //为每张图片准备一个ImageView，图片作为ImageView背景
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackgroundResource(mImageIds[i]);
            //把ImageView对象存在集合中
            mImageViewList.add(view);
            //创建小灰点
            ImageView pointView = new ImageView(this);
            pointView.setImageResource(R.drawable.shape_point_gray);
            //调整小灰点间距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only dots after the first get a 40px left margin, so the first dot sits at the
            // container's edge and the rest are evenly spaced.
            if (i > 0) {
                //从第1个点开始设置左边距，第0个点不管
                params.leftMargin = 40;
            }
            pointView.setLayoutParams(params);
            //把点加入LinearLayout，按线性布局排列
            llContainer.addView(pointView);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        vpGuide.setAdapter(adapter);
        //监听ViewPager的滑动，移动红点
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滑动过程调用此方法
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //要移动到的位置 = 百分比*间距+（position）*间距，间距 = 第一个点距离左边的距离减去第0个点距离左边的距离
                int pressDis = (int) (mPaintDis * positionOffset);
                // Worked example with a spacing of 60: dragging halfway from page 1 to page 2
                // gives an offset of 0.5, so 30 + 1*60 = 90, and the red dot sits midway between
                // dots 1 and 2.
                int leftmMargin = pressDis + position * mPaintDis;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint.getLayoutParams();
                params.leftMargin = leftmMargin;
                ivRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                currentPositin = position;
                System.out.println("position:" + position);
                // With three images only position 2 shows the button; every other page hides it
                // with GONE.
                if (position == mImageViewList.size() - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //当页面状态发生变化 打印状态
                System.out.println("state:" + state);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(GuideActivity.this);
    }

    /**
     * Serves the ImageViews prebuilt in initData instead of creating new ones. Each page object is
     * the view itself, so isViewFromObject compares by identity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        //把pager返回给viewpager 初始化item布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView view = mImageViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view here lets instantiateItem add the same ImageView again later,
            // since a view that still has a parent cannot be added.
            container.removeView((View) object);
        }
    }
}
