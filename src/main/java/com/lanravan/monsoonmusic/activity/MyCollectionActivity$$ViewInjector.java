/*
 * Binds the views of MyCollectionActivity's layout to its package-visible fields through
 * ButterKnife's Finder, and clears them again. inject looks up each id in source and casts the
 * result to the field's declared type. reset sets the same twelve fields back to null, so the two
 * methods must change together when a field is added or removed.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

public class MyCollectionActivity$$ViewInjector {
	/**
	 * findRequiredView throws when an id is absent from source, and the quoted text names the
	 * field in that error; a wrong cast fails at the line that performs it.
	 */
	public static void inject(ButterKnife.Finder finder, final MyCollectionActivity target, Object source) {
		target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
		target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
		target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
		target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
		target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
		target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
		// No cast is needed here because the field is declared as plain View.
		target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
		target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
		target.pstsIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.psts_indicator, "field 'pstsIndicator'");
		target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
	}

	/**
	 * Dropping every reference set in inject lets the activity stop holding its layout's views.
	 */
	public static void reset(MyCollectionActivity target) {
		target.backImg = null;
		target.backTv = null;
		target.lyBack = null;
		target.titleTv = null;
		target.nextTv = null;
		target.nextImg = null;
		target.searhNextImg = null;
		target.view = null;
		target.headViewRe = null;
		target.headView = null;
		target.pstsIndicator = null;
		target.viewpager = null;
	}
}
