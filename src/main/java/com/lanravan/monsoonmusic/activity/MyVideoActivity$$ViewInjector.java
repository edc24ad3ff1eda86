/*
 * Binds MyVideoActivity's layout views to its fields through ButterKnife's Finder and wires click
 * handling. inject fills the twelve header and pager fields shared with the collection screen plus
 * five mini-player fields. It also routes clicks on play and colse to target.onViewClicked. reset
 * nulls all seventeen fields, so any field added to inject needs a matching line there.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

public class MyVideoActivity$$ViewInjector {
	/**
	 * target is final because the anonymous listeners below capture it; each click calls back into
	 * the activity that was injected.
	 */
	public static void inject(ButterKnife.Finder finder, final MyVideoActivity target, Object source) {
		target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
		target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
		target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
		target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
		target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
		target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
		target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
		target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
		target.pstsIndicator = (CornerPagerSlidingTabStrip) finder.findRequiredView(source, R.id.psts_indicator, "field 'pstsIndicator'");
		target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.playerImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
		target.playerTitle = (TextView) finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
		// One local holds the looked-up view so that it can be cast into the field and also given
		// a listener.
		View view;
		// The description names both the field and the method, so an error for a missing id
		// reports both bindings that depend on it.
		view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
		target.play = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		// Same listener pattern as play; onViewClicked tells the two buttons apart by view id.
		view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
		target.colse = (TextView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		// musicRe is the container that MyVideoActivity shows or hides as a whole.
		target.musicRe = (RelativeLayout) finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
	}

	/**
	 * Clears every field set in inject, including the two clickable views.
	 */
	public static void reset(MyVideoActivity target) {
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
		target.playerImage = null;
		target.playerTitle = null;
		target.play = null;
		target.colse = null;
		target.musicRe = null;
	}
}
