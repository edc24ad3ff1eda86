/*
 * Binds the views of FreeProjectListActivity for ButterKnife. inject looks up each required view
 * in the given source by resource id, casts it and stores it in the matching activity field, and
 * attaches click listeners to three of them. reset sets those same fields back to null. The
 * description string passed to findRequiredView names the field, and for clickable views also the
 * handler, so a missing view can be reported by name. The fields written here must match the
 * activity's @InjectView fields one for one.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class FreeProjectListActivity$$ViewInjector {
    /**
     * Every lookup is required, so a layout lacking any of these ids fails during injection
     * instead of leaving a null field. target is final because the anonymous listeners below
     * capture it.
     */
    public static void inject(ButterKnife.Finder finder, final FreeProjectListActivity target, Object source) {
        View view;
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
        target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        // For views that also get a click handler, the found view is kept in the shared local, so
        // the same object is both stored in the field and given a listener.
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        // All three listeners forward to the single onViewClicked method, which tells the clicks
        // apart by the id of the clicked view.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
        target.homeRecyclerviw = (XRecyclerView) finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
        target.playerImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
        target.playerTitle = (TextView) finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
        view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
        target.play = (ImageView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
        target.colse = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        target.musicRe = (RelativeLayout) finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
    }

    /**
     * Nulls each field that inject set, in the same order, so the activity no longer holds the
     * views. The click listeners are not removed and stay attached to the views themselves.
     */
    public static void reset(FreeProjectListActivity target) {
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
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
        target.homeRecyclerviw = null;
        target.ll = null;
        target.textReshre = null;
        target.playerImage = null;
        target.playerTitle = null;
        target.play = null;
        target.colse = null;
        target.musicRe = null;
    }
}
