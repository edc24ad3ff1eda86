/*
 * Describes one message category for the message list: its type, title, description, time, icon
 * and unread count, all kept as text. Nothing here parses or checks them.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * A message category; count is the unread number as text.
 */
public class MessageInfo {
    private String type;
    private String title;
    private String descs;
    private String addtime;
    /**
     * Text, so counts must be parsed before adding. Concatenating "3" and "2" gives "32", not 5,
     * and parsing null throws.
     */
    private String count;
    private String ico;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
