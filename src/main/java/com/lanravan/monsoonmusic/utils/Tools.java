package com.lanravan.monsoonmusic.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog shown while a request runs. One is held at a time; the request callbacks
 * dismiss it.
 */
public class Tools {

    private static ProgressDialog waitDialog;

    public static void showDialog(Context context) {
        dismissWaitDialog();
        waitDialog = ProgressDialog.show(context, null, "加载中...");
    }

    /**
     * Does nothing when no dialog is showing, or when its screen is already gone.
     */
    public static void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                waitDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of the screen that showed it no longer exists.
            }
        }
        waitDialog = null;
    }
}
