package com.lanravan.monsoonmusic.newdownload;

import android.content.Context;

/**
 * Download progress read from the Dao records. Records and events name a file by its URL without
 * the query string, so "a.mp4?t=1" and "a.mp4" are the same download.
 */
public class LoadFileUtils {

    /**
     * Bytes of the file already written to disk: the done parts of all its threads' ranges.
     */
    public static int getCurrentFileSize(Context context, String url) {
        int size = 0;
        for (DownloadInfo info : Dao.getInstance(context).getInfos(url)) {
            size += info.getCompeleteSize();
        }
        return size;
    }

    /**
     * The URL cut at its first '?'.
     */
    public static String getKey(String url) {
        int queryStart = url.indexOf("?");
        return queryStart >= 0 ? url.substring(0, queryStart) : url;
    }
}
