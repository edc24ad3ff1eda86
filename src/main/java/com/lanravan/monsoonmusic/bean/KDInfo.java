/*
 * Holds one parcel tracking line: its text plus the date and time it was recorded, each as a
 * separate string with no parsing.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * One line of a parcel's tracking history.
 */
public class KDInfo {
    private String content;
    /**
     * Date and time are kept apart, so showing one timestamp means joining the two strings.
     */
    private String date;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
