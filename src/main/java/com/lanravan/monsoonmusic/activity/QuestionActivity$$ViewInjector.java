/*
 * Binds QuestionActivity's layout views to its fields and sends clicks on three of them to its
 * onViewClicked handler. inject fills ten fields from a source through the Finder and attaches the
 * click listeners. reset sets those same ten fields back to null so the activity no longer holds
 * the views.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class QuestionActivity$$ViewInjector {
    /**
     * Each view is looked up by id in source. findRequiredView fails with the quoted description
     * when an id is absent, so a layout without one of these ids stops injection at that view. The
     * shared view variable holds each clickable view so it can be cast into its field and also be
     * given a listener.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.QuestionActivity target, Object source) {
        target.mMineHeadImg = (SimpleDraweeView) finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'");
        target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        View view;
        view = finder.findRequiredView(source, R.id.back_re, "field 'backRe' and method 'onViewClicked'");
        target.backRe = (RelativeLayout) view;
        // Each listener passes the tapped view on unchanged, so onViewClicked has to tell back,
        // check and next apart by the view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.ll = (RelativeLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.currentNum = (TextView) finder.findRequiredView(source, R.id.currentNum, "field 'currentNum'");
        target.textView2 = (TextView) finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        view = finder.findRequiredView(source, R.id.check_re, "field 'checkRe' and method 'onViewClicked'");
        target.checkRe = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.re_next, "field 'reNext' and method 'onViewClicked'");
        target.reNext = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.wrong = (TextView) finder.findRequiredView(source, R.id.wrong, "field 'wrong'");
    }

    /**
     * Clears exactly the fields that inject set. The listeners attached during inject stay on the
     * views themselves.
     */
    public static void reset(com.lanravan.monsoonmusic.activity.QuestionActivity target) {
        target.mMineHeadImg = null;
        target.recyclerview = null;
        target.backRe = null;
        target.ll = null;
        target.title = null;
        target.currentNum = null;
        target.textView2 = null;
        target.checkRe = null;
        target.reNext = null;
        target.wrong = null;
    }
}
