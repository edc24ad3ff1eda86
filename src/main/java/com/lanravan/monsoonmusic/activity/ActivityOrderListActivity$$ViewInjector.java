/*
 * Binds the homeButtonRefresh view found in the source to ActivityOrderListActivity.onViewClicked,
 * passing along the clicked view. reset does nothing, so the listener stays attached.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class ActivityOrderListActivity$$ViewInjector {
    /**
     * findRequiredView is asked for the view, with a description naming the method it is bound to.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityOrderListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    public static void reset(ActivityOrderListActivity target) {
    }
}
