/*
 * Binds MyCollectionProjectFragment's annotated fields to views looked up by id in a root, and
 * clears them again. inject gets each required view through the ButterKnife Finder, casts it to
 * the field's type, and sends clicks on the refresh button to target.onViewClicked. reset sets
 * every bound field back to null, so the fragment keeps no views once its view is gone.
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

public class MyCollectionProjectFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyCollectionProjectFragment target, Object source) {
        target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        // The refresh button is both a field and a click source. Its view is kept in a local so it
        // can be assigned and given the listener that passes the clicked view to onViewClicked.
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
    }

    public static void reset(MyCollectionProjectFragment target) {
        target.mRecyclerview = null;
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
    }
}
