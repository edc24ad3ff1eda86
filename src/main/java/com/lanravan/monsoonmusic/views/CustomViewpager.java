/*
 * Adds nothing to ViewPager: both constructors pass straight to the superclass, so it inflates
 * from layout XML and behaves as a ViewPager.
 */
package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Plain ViewPager used as a layout widget.
 */
public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
