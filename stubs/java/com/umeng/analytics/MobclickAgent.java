// Stand-in for the Umeng analytics SDK (com.umeng.analytics): page statistics are not collected here.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page-visit reporting; both calls do nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
