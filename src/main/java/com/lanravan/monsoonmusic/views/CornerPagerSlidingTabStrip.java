/*
 * Holds one horizontal LinearLayout of TextViews inside the scroll view, rebuilt from the pager's
 * adapter by notifyDataSetChanged. Two paths change the selection. A tab click sets the pager's
 * page directly, and the page-change listener reacts to any page change, swipes included, by
 * restyling the tabs and scrolling the tab to the centre. setViewPager must run before
 * notifyDataSetChanged, since the rebuild reads the pager's adapter.
 */
package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.utils.DpToPxUtils;

/**
 * Tab strip for a ViewPager: one text tab per page title. Tapping a tab selects its page; the
 * tab of the selected page (selectedPosition) is highlighted. With shouldExpand the tabs share
 * the strip's width equally.
 */
public class CornerPagerSlidingTabStrip extends HorizontalScrollView {
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * Index of the highlighted tab. It is written by clicks, page changes and setViewPager, and
     * read by updateTabStyles.
     */
    public int selectedPosition;
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private boolean shouldExpand;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Centres the tab: a tab at left 600 and 200 wide in a 1000 px strip scrolls to
                // 200. The scroll view clamps values past either end.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    };

    public CornerPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CornerPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width, which the equal-weight tabs
        // then divide.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            // Only one pager at a time drives the strip.
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // The current page is read before building so the right tab is highlighted from the start.
        selectedPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Applies only to tabs built by the next notifyDataSetChanged.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // No adapter yields an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DpToPxUtils.dp2px(getContext(), 12);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a different page also fires onPageSelected, which then scrolls to
                    // the tab.
                    pager.setCurrentItem(position);
                    selectedPosition = position;
                    updateTabStyles();
                }
            });
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child is a TextView built in notifyDataSetChanged.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? getResources().getColor(R.color.app_color) : NORMAL_COLOR);
            tab.setTextSize(i == selectedPosition ? 16 : 14);
        }
    }
}
