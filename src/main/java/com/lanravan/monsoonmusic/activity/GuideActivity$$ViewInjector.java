/*
 * Binds GuideActivity's four view fields for ButterKnife. inject finds each required view by id in
 * the source and casts it into its field, and reset sets those fields back to null.
 */
package com.lanravan.monsoonmusic.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class GuideActivity$$ViewInjector {
    /**
     * No click handlers are bound here; the activity sets the start button's listener itself.
     */
    public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source) {
        target.vpGuide = (ViewPager) finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
        target.btnStart = (RelativeLayout) finder.findRequiredView(source, R.id.btn_start, "field 'btnStart'");
        target.llContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.ivRedPoint = (ImageView) finder.findRequiredView(source, R.id.iv_red_point, "field 'ivRedPoint'");
    }

    public static void reset(GuideActivity target) {
        target.vpGuide = null;
        target.btnStart = null;
        target.llContainer = null;
        target.ivRedPoint = null;
    }
}
