package com.lanravan.monsoonmusic.newdownload;

import com.lanravan.monsoonmusic.bean.VideoDetInfo;

/**
 * State of a download when it starts: the file size, the bytes already done and the URL key
 * (the URL without its query string, as in LoadFileUtils.getKey). Posted with showProgress.
 */
public class LoadInfo {
    private int fileSize;
    private int complete;
    private String urlstring;

    public LoadInfo(int fileSize, int complete, VideoDetInfo videoDetInfo) {
        this.fileSize = fileSize;
        this.complete = complete;
        this.urlstring = LoadFileUtils.getKey(videoDetInfo.getLoadUrl());
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getComplete() {
        return complete;
    }

    public String getUrlstring() {
        return urlstring;
    }
}
