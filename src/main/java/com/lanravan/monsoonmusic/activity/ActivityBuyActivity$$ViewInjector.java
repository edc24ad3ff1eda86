/*
 * Binds the views of an ActivityBuyActivity layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked. inject looks up each id in source, casts it to the field's
 * type and stores it, attaching a click listener where a method is bound. reset clears every field
 * that inject set. inject needs a source whose view tree already holds these ids, because each
 * lookup is a required one.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class ActivityBuyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityBuyActivity target, Object source) {
        View view;
        // findRequiredView throws, using the quoted description, when the id is missing from
        // source, so one absent id aborts the whole inject; the cast then fixes the field's widget
        // type.
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        // This view is stored as a plain View, so no cast is applied and any widget type under
        // this id fits.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.location = (TextView) finder.findRequiredView(source, R.id.location, "field 'location'");
        target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
        target.name = (EditText) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.phone = (TextView) finder.findRequiredView(source, R.id.phone, "field 'phone'");
        // The shared local view holds the found view so it can be both cast into the field and
        // given a listener; the description names the field and the method so a missing id reports
        // both.
        view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onViewClicked'");
        target.jian = (ImageView) view;
        // The listener passes the clicked view to target.onViewClicked, which picks its action by
        // the view's id; target is final so the anonymous class can capture it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
        // Same field-plus-listener pattern as jian; both buttons end in the same onViewClicked and
        // are told apart there by id.
        view = finder.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
        target.jia = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.cardMoney = (TextView) finder.findRequiredView(source, R.id.cardMoney, "field 'cardMoney'");
        // The coupon row is bound the same way; its click reaches onViewClicked, which may open
        // the coupon list.
        view = finder.findRequiredView(source, R.id.card_re, "field 'cardRe' and method 'onViewClicked'");
        target.cardRe = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.allMoney = (TextView) finder.findRequiredView(source, R.id.allMoney, "field 'allMoney'");
        // The buy row's click reaches onViewClicked, which submits the order.
        view = finder.findRequiredView(source, R.id.buy_re, "field 'buyRe' and method 'onViewClicked'");
        target.buyRe = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.noCardText = (TextView) finder.findRequiredView(source, R.id.noCardText, "field 'noCardText'");
    }

    /**
     * Sets each field that inject filled back to null; it does not remove the click listeners that
     * inject put on the views.
     */
    public static void reset(ActivityBuyActivity target) {
        target.ll = null;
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
        target.firstImage = null;
        target.title = null;
        target.time = null;
        target.location = null;
        target.money = null;
        target.name = null;
        target.phone = null;
        target.jian = null;
        target.num = null;
        target.jia = null;
        target.cardMoney = null;
        target.cardRe = null;
        target.allMoney = null;
        target.buyRe = null;
        target.noCardText = null;
    }
}
