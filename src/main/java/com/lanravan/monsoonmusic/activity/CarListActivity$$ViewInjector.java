/*
 * Binds the views of a CarListActivity to its fields and wires its click handlers. inject looks up
 * each view by id in the given source through the finder, casts it to the field's type and stores
 * it on the target. Three views also get a click listener that forwards to the target's
 * onViewClicked. reset later nulls every field that inject set, so inject has to run first and
 * reset undoes its field assignments.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class CarListActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when the id is missing, so every
     * one of these 19 views has to exist in the layout bound to source. A view of the wrong class
     * fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final CarListActivity target, Object source) {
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
        target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.textNo = (TextView) finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
        // goShop, checkbox and allNum all share the target's single onViewClicked, which tells
        // them apart by view id. The local view is reused so each lookup serves both the field and
        // the listener.
        View view = finder.findRequiredView(source, R.id.goShop, "field 'goShop' and method 'onViewClicked'");
        target.goShop = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nocontentRe = (RelativeLayout) finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
        target.checkbox = (CheckBox) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.allPrice = (TextView) finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
        view = finder.findRequiredView(source, R.id.allNum, "field 'allNum' and method 'onViewClicked'");
        target.allNum = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payRe = (RelativeLayout) finder.findRequiredView(source, R.id.payRe, "field 'payRe'");
    }

    /**
     * Clears the same 19 fields that inject assigned, so the activity stops holding references to
     * views from the bound layout. The click listeners set in inject are left on their views.
     */
    public static void reset(CarListActivity target) {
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
        target.image = null;
        target.textNo = null;
        target.goShop = null;
        target.nocontentRe = null;
        target.mRecyclerview = null;
        target.checkbox = null;
        target.allPrice = null;
        target.allNum = null;
        target.payRe = null;
    }
}
