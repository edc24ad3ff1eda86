package com.lanravan.monsoonmusic.newdownload;

/**
 * A thread's range as it is stored by Dao: the URL instead of the chapter, and no file size
 * (Dao fills it in when the records are read back).
 */
public class DownloadInfo1 extends DownloadInfo {

    public DownloadInfo1(int threadId, int startPos, int endPos, int compeleteSize, String url) {
        super(0, threadId, startPos, endPos, compeleteSize, url);
    }
}
