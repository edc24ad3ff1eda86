/*
 * Holds two URL strings, documentUrl and pathUrl, stored and returned as given; nothing checks
 * their format or relates one to the other.
 */
package com.lanravan.monsoonmusic.bean;

public class ImageFile {

    private String documentUrl;
    private String pathUrl;

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }
}
