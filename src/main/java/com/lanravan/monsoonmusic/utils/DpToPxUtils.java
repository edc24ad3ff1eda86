package com.lanravan.monsoonmusic.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DpToPxUtils {

    /**
     * Converts dp to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
