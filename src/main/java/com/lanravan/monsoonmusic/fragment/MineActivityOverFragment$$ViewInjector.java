/*
 * Binds the views of MineActivityOverFragment's layout to its fields by resource ID and routes
 * clicks on the refresh button to the fragment's onViewClicked. The fragment calls inject once its
 * view exists and reset when that view is destroyed. findRequiredView fails if an ID is missing
 * from the layout, and the text passed with it names the field in that error.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class MineActivityOverFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MineActivityOverFragment target, Object source) {
        target.mRecyclerview = ((XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"));
        target.homeNoSuccessImage = ((ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'"));
        target.homeTextRefresh = ((TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'"));
        // The refresh button is both a field and a click target, so it is found once and kept in a
        // local to attach the listener.
        View view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = ((RelativeLayout) view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.locatedRe = ((LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'"));
        target.textReshre = ((TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'"));
    }

    /**
     * Nulls every field that inject set, so the fragment keeps no references to a destroyed view
     * tree.
     */
    public static void reset(MineActivityOverFragment target) {
        target.mRecyclerview = null;
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
        target.textReshre = null;
    }
}
