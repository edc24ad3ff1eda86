/*
 * Holds the about page's three texts as plain Strings with getter/setter pairs and no logic; any
 * field left unset stays null.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * Texts of the about page.
 */
public class AboutInfo {
    private String weixin;
    private String copyright1;
    private String copyright2;

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getCopyright1() {
        return copyright1;
    }

    public void setCopyright1(String copyright1) {
        this.copyright1 = copyright1;
    }

    public String getCopyright2() {
        return copyright2;
    }

    public void setCopyright2(String copyright2) {
        this.copyright2 = copyright2;
    }
}
