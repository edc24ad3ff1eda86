package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the chapter screen's web tabs. It wraps its pages' height; the screen then sets the
 * height of the selected page on each page change.
 */
public class CustomNewViewpager extends NoEmptyViewPager {

    public CustomNewViewpager(Context context) {
        super(context);
    }

    public CustomNewViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
