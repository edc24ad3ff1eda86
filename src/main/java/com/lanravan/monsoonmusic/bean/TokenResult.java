/*
 * Response holder carrying a status and message, version strings for Android and iOS, an Android
 * app link, open and force flags, realCer and a guide image. Every member is a String with a plain
 * getter and setter and no conversion, so values are stored exactly as they were set. Anything
 * never set stays null.
 */
package com.lanravan.monsoonmusic.bean;

public class TokenResult {
    private String status;
    private String msg;
    private String version;
    private String versionIOS;
    private String versionShow;
    private String versionCont;
    private String appAndroidUrl;
    /**
     * Flags are kept as text rather than boolean, so callers must compare strings. Because an
     * unset flag is null, callers should check for null first or compare starting from a string
     * literal.
     */
    private String isAndroidOpen;
    private String isIosOpen;
    private String realCer;
    private String isForce;

    public String getRealCer() {
        return realCer;
    }

    public void setRealCer(String realCer) {
        this.realCer = realCer;
    }

    public String getGuideImage() {
        return guideImage;
    }

    public void setGuideImage(String guideImage) {
        this.guideImage = guideImage;
    }

    /**
     * This field is declared after its accessors. Java resolves fields across the whole class
     * body, so where it sits changes neither its behaviour nor its default of null.
     */
    private String guideImage;


    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getIsIosOpen() {
        return isIosOpen;
    }

    public void setIsIosOpen(String isIosOpen) {
        this.isIosOpen = isIosOpen;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionIOS() {
        return versionIOS;
    }

    public void setVersionIOS(String versionIOS) {
        this.versionIOS = versionIOS;
    }

    public String getVersionShow() {
        return versionShow;
    }

    public void setVersionShow(String versionShow) {
        this.versionShow = versionShow;
    }

    public String getVersionCont() {
        return versionCont;
    }

    public void setVersionCont(String versionCont) {
        this.versionCont = versionCont;
    }

    public String getAppAndroidUrl() {
        return appAndroidUrl;
    }

    public void setAppAndroidUrl(String appAndroidUrl) {
        this.appAndroidUrl = appAndroidUrl;
    }

    public String getIsAndroidOpen() {
        return isAndroidOpen;
    }

    public void setIsAndroidOpen(String isAndroidOpen) {
        this.isAndroidOpen = isAndroidOpen;
    }
}
