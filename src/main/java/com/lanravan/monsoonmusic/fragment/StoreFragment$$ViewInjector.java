/*
 * Copies views out of the fragment's inflated layout into its annotated fields, and clears them
 * again later. ButterKnife calls inject after the layout is inflated and reset when the view is
 * torn down. Two clickable views, the cart entry and the refresh button, both send clicks to the
 * same onViewClicked method, which tells them apart by view id.
 */
package com.lanravan.monsoonmusic.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

/**
 * Injector for com.lanravan.monsoonmusic.fragment.StoreFragment
 */
public class StoreFragment$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted description in its message if the id is
     * missing from source. Each cast fails if the layout declares a different widget type, so the
     * layout and the field types must change together.
     */
    public static void inject(ButterKnife.Finder finder, final StoreFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) view;
        view = finder.findRequiredView(source, R.id.car_re, "field 'carRe' and method 'onViewClicked'");
        target.carRe = (android.widget.RelativeLayout) view;
        // The listener captures target, not the view, so onViewClicked must switch on
        // clickedView's id to know which of the two views fired.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.store_indicator, "field 'storeIndicator'");
        target.storeIndicator = (CornerPagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.store_viewpager, "field 'storeViewpager'");
        target.storeViewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        target.edit = (EditText) view;
        view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
        target.searchLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeNoSuccessImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        target.homeTextRefresh = (TextView) view;
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (android.widget.RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
        target.locatedRe = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject assigned. The fragment's network callbacks check num and
     * locatedRe for null to detect a destroyed view, so those checks depend on this reset running.
     * Click listeners stay attached to the old views.
     */
    public static void reset(StoreFragment target) {
        target.num = null;
        target.carRe = null;
        target.storeIndicator = null;
        target.storeViewpager = null;
        target.ll = null;
        target.head = null;
        target.edit = null;
        target.searchLl = null;
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
    }
}
