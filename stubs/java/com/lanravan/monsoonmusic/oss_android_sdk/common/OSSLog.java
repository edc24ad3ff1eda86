// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.common;

import android.util.Log;

/**
 * Debug log of the client, off until enableLog() is called.
 */
public class OSSLog {
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    /**
     * Writes msg to the Android log when the log is enabled.
     */
    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("OSS", msg);
        }
    }
}
