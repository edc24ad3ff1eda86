/*
 * Binds the order screen's views onto an OrderFragment and clears them again. inject looks up each
 * required view by id in the source, casts it into the matching field, and gives the refresh view
 * a click listener that forwards to onViewClicked. reset nulls the same five fields, and
 * OrderFragment.onDestroyView calls ButterKnife.reset so that no view outlives its layout.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class OrderFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.OrderFragment target, Object source) {
        target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.textNo = (TextView) finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
        View view;
        // The label names both the field and the method because this one view fills refresh and
        // also receives the click handler.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
        target.refresh = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.nocontentRe = (RelativeLayout) finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    }

    /**
     * Clears every field that inject set, including refresh.
     */
    public static void reset(com.lanravan.monsoonmusic.fragment.OrderFragment target) {
        target.image = null;
        target.textNo = null;
        target.refresh = null;
        target.nocontentRe = null;
        target.mRecyclerview = null;
    }
}
