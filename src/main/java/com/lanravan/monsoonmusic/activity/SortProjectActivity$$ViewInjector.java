/*
 * Binds the activity's layout views to its fields. inject looks each view up by resource id in
 * source through the ButterKnife finder, casts it to the field's type and stores it on target. It
 * also connects the refresh button's clicks to the activity. reset undoes this by setting every
 * field that inject assigned back to null, so it only makes sense after inject, once the views are
 * no longer used.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class SortProjectActivity$$ViewInjector {
    /**
     * The text passed with each id names the field, and the method where there is one, in the
     * error findRequiredView raises when that id is missing from source. One absent view therefore
     * stops the whole binding. The casts are not checked against the layout, so a view of another
     * class under that id fails with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.SortProjectActivity target, Object source) {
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
        View view;
        // This view is kept in a local because it is both stored as a field and given a listener.
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        // Each click is forwarded to onViewClicked with the clicked view, and that method switches
        // on the view's id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
        target.homeRecyclerviw = (XRecyclerView) finder.findRequiredView(source, R.id.home_recyclerviw, "field 'homeRecyclerviw'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    }

    /**
     * Nulling the fields lets the activity drop its references to the view tree. Any use of these
     * fields afterwards sees null.
     */
    public static void reset(com.lanravan.monsoonmusic.activity.SortProjectActivity target) {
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
    }
}
