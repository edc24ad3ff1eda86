/*
 * Binds MyVideoFragment's six annotated view fields from a root view and clears them again. inject
 * fetches each view by id through the ButterKnife Finder, passing a description that names the
 * field for the error if a required view is missing. It casts each view and routes clicks on the
 * refresh button to target.onViewClicked. reset nulls the same six fields, so the fragment keeps
 * no view references after its view is destroyed.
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

public class MyVideoFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyVideoFragment target, Object source) {
        target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
        View view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
        target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    }

    /**
     * MyVideoFragment calls this from onDestroyView, after its view has been torn down.
     */
    public static void reset(MyVideoFragment target) {
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.textReshre = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
        target.mRecyclerview = null;
    }
}
