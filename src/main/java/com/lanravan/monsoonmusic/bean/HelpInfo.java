/*
 * Holds one help entry as eight String fields, each with a getter and setter. Values are stored
 * and returned unchanged: the addtime text is never parsed, and the isRead, isValue and
 * isLinkValue strings are never checked.
 */
package com.lanravan.monsoonmusic.bean;

public class HelpInfo {
    /**
     * Every field starts as null. A setter given null stores null, and the getters never supply a
     * default.
     */
    private String descs,simg,isValue,isRead,addtime,title,isLinkValue,sysId;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getIsLinkValue() {
        return isLinkValue;
    }

    public void setIsLinkValue(String isLinkValue) {
        this.isLinkValue = isLinkValue;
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

    public String getSimg() {
        return simg;
    }

    public void setSimg(String simg) {
        this.simg = simg;
    }

    public String getIsValue() {
        return isValue;
    }

    public void setIsValue(String isValue) {
        this.isValue = isValue;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
