package com.lanravan.monsoonmusic.bean;

/**
 * Download progress of one file, carried by the download events. addSize is the number of bytes
 * received since the previous event, not the running total.
 */
public class FileInfo {
    private String loadUrl;
    private int fileSize;
    private int compeleteSize;
    private int addSize;

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getCompeleteSize() {
        return compeleteSize;
    }

    public void setCompeleteSize(int compeleteSize) {
        this.compeleteSize = compeleteSize;
    }

    public int getAddSize() {
        return addSize;
    }

    public void setAddSize(int addSize) {
        this.addSize = addSize;
    }

    @Override
    public String toString() {
        return "FileInfo{" +
                "loadUrl='" + loadUrl + '\'' +
                ", fileSize=" + fileSize +
                ", compeleteSize=" + compeleteSize +
                ", addSize=" + addSize +
                '}';
    }
}
