// Stand-in for the JPush push service SDK (cn.jpush.android.api): keeps the alias instead of registering it.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push registration; only the last alias set is kept.
 */
public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
