/*
 * Wires a BackShopSureActivity to its layout. inject looks up each of the twenty view ids in the
 * given source and stores the result in the matching activity field. It also attaches click
 * listeners to the reason row and the submit button, and both forward to the activity's
 * onViewClicked. reset sets the same twenty fields back to null, so the activity no longer holds
 * those views once its layout is gone.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class BackShopSureActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is missing from the source instead of returning null, and
     * the quoted description names the field in that error. So after inject returns, every field
     * here is non-null and correctly typed.
     */
    public static void inject(ButterKnife.Finder finder, final BackShopSureActivity target, Object source) {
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
        target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.reasionText = (TextView) finder.findRequiredView(source, R.id.reasionText, "field 'reasionText'");
        View view;
        // resionRe and updata are fetched with the method named in the description, because each
        // is both a field and a click target. The listeners capture the final target and pass the
        // clicked view on unchanged, so onViewClicked tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.resionRe, "field 'resionRe' and method 'onViewClicked'");
        target.resionRe = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.updata, "field 'updata' and method 'onViewClicked'");
        target.updata = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.smText = (EditText) finder.findRequiredView(source, R.id.smText, "field 'smText'");
        target.imageNum = (TextView) finder.findRequiredView(source, R.id.imageNum, "field 'imageNum'");
        target.imageRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.imageRecyclerview, "field 'imageRecyclerview'");
    }

    /**
     * Clears exactly the fields inject filled. The listeners stay on the views themselves; only
     * the activity's references are dropped.
     */
    public static void reset(BackShopSureActivity target) {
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
        target.recyclerview = null;
        target.num = null;
        target.price = null;
        target.ll = null;
        target.reasionText = null;
        target.resionRe = null;
        target.updata = null;
        target.smText = null;
        target.imageNum = null;
        target.imageRecyclerview = null;
    }
}
