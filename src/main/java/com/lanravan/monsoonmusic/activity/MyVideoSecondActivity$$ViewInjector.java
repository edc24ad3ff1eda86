/*
 * Looks up the activity's view fields by id in the given source and later clears them again.
 * inject asks the finder for each id, casts the result to the field's type and stores it on the
 * target. The two clickable views also get a listener that forwards each click to
 * target.onViewClicked, which tells them apart by view id. reset nulls the same fields that inject
 * set, so it belongs after inject, once the views are no longer used.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MyVideoSecondActivity$$ViewInjector {
    /**
     * Every lookup is required, so each id must exist in the searched view tree; the description
     * string names the field in the error raised when it does not. Each cast assumes the layout
     * declares that view with a matching type, otherwise a ClassCastException is thrown here.
     */
    public static void inject(final ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.MyVideoSecondActivity target, Object source) {
        target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.current = (TextView) finder.findRequiredView(source, R.id.current, "field 'current'");
        target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        // One local variable serves both clickable lookups, so the same found view is stored in
        // the field and gets the listener.
        View view;
        view = finder.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onViewClicked'");
        target.llProject = (LinearLayout) view;
        // The click goes to the shared onViewClicked, whose switch on R.id.ll_project chooses the
        // action.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
        // The second clickable view reuses the same handler, where the R.id.homeButtonRefresh case
        // runs the reload.
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
    }

    /**
     * Clears exactly the fields inject assigned, including the two clickable ones; the listeners
     * stay attached to the views themselves.
     */
    public static void reset(com.lanravan.monsoonmusic.activity.MyVideoSecondActivity target) {
        target.firstImage = null;
        target.title = null;
        target.content = null;
        target.current = null;
        target.recyclerview = null;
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
        target.llProject = null;
        target.num = null;
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.textReshre = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
    }
}
