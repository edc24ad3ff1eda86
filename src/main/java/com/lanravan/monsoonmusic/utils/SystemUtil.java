/*
 * Returns the device brand, model and Android release text straight from the platform Build
 * constants, with no caching or formatting.
 */
package com.lanravan.monsoonmusic.utils;

import android.os.Build;

/**
 * Device facts written into the log lines.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
