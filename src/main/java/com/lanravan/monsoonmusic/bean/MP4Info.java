package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;

/**
 * One quality of a chapter video. Serializable because VideoDetInfo holds a list of them.
 */
public class MP4Info implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
