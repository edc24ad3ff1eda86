/*
 * Describes one thread's slice of a download: its inclusive byte range, the bytes done, the file's
 * URL and, when built from one, the chapter it belongs to. The public constructor takes the URL
 * from the chapter's load URL. The protected one takes a URL directly and leaves the chapter null,
 * which is how Dao rebuilds stored records. Only fileSize and the chapter can change after
 * construction.
 */
package com.lanravan.monsoonmusic.newdownload;

import com.lanravan.monsoonmusic.bean.VideoDetInfo;

/**
 * One download thread's byte range of a file (startPos to endPos, both inclusive) and how many of
 * its bytes are done. fileSize is the whole file's size; getTotalSize returns the same value.
 */
public class DownloadInfo {
    private int fileSize;
    private int threadId;
    private int startPos;
    private int endPos;
    private int compeleteSize;
    private String url;
    private VideoDetInfo videoDetInfo;

    public DownloadInfo(int fileSize, int threadId, int startPos, int endPos, int compeleteSize, VideoDetInfo videoDetInfo) {
        // getLoadUrl() is called before the field is set, so a null chapter throws here.
        this(fileSize, threadId, startPos, endPos, compeleteSize, videoDetInfo.getLoadUrl());
        this.videoDetInfo = videoDetInfo;
    }

    protected DownloadInfo(int fileSize, int threadId, int startPos, int endPos, int compeleteSize, String url) {
        this.fileSize = fileSize;
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.compeleteSize = compeleteSize;
        this.url = url;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getTotalSize() {
        return fileSize;
    }

    public int getThreadId() {
        return threadId;
    }

    public int getStartPos() {
        return startPos;
    }

    /**
     * The end is inclusive, so a range holds endPos - startPos + 1 bytes; 0-499 is 500 bytes.
     */
    public int getEndPos() {
        return endPos;
    }

    /**
     * A count of bytes done within this range, not a file offset. LoadFileUtils adds these counts
     * across threads.
     */
    public int getCompeleteSize() {
        return compeleteSize;
    }

    public String getUrl() {
        return url;
    }

    public VideoDetInfo getVideoDetInfo() {
        return videoDetInfo;
    }

    public void setVideoDetInfo(VideoDetInfo videoDetInfo) {
        this.videoDetInfo = videoDetInfo;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "threadId=" + threadId +
                ", startPos=" + startPos +
                ", endPos=" + endPos +
                ", compeleteSize=" + compeleteSize +
                ", fileSize=" + fileSize +
                ", url='" + url + '\'' +
                '}';
    }
}
