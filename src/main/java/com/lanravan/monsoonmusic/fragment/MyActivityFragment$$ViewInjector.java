/*
 * Binds the views of MyActivityFragment's root layout into its fields and routes clicks on the
 * refresh button to the fragment's onViewClicked. inject must run before the fields are used;
 * reset sets them back to null, which is why the fragment's network callbacks check for null
 * views.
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

public class MyActivityFragment$$ViewInjector{
    /**
     * Each lookup is required, so a missing id fails here rather than leaving a null field to fail
     * later.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.MyActivityFragment target, Object source) {
            target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");

            target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");

        View view;
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        // The listener passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View p0) {target.onViewClicked(p0);

          }

        });

            target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");

            target.mRecyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");

            target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");

    }

    /**
     * Dropping the references lets the destroyed view hierarchy be collected while the fragment
     * instance lives on.
     */
    public static void reset(com.lanravan.monsoonmusic.fragment.MyActivityFragment target) {
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
        target.mRecyclerview = null;
        target.textReshre = null;
    }
}
