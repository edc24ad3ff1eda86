// Stand-in for JiaoZiVideoPlayer's JZUtils (cn.jzvd): time text, current source URL, Wi-Fi check.
package cn.jzvd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the player.
 */
public class JZUtils {

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; "00:00" when not positive. */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0) return "00:00";
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * The URL at index of the name-to-URL map in dataSourceObjects[0] (insertion order), or null.
     * A plain URL there is returned as it is.
     */
    public static Object getCurrentUrl(Object[] dataSourceObjects, int index) {
        if (dataSourceObjects == null || dataSourceObjects.length == 0) return null;
        Object source = dataSourceObjects[0];
        if (!(source instanceof Map)) return source;
        Iterator<?> it = ((Map<?, ?>) source).values().iterator();
        for (int i = 0; it.hasNext(); i++) {
            Object url = it.next();
            if (i == index) return url;
        }
        return null;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
