/*
 * Holds the signed-in user's profile and session values as text fields, read and written only
 * through getters and setters. Every field is a String, so flags such as allowUpdateMobile and
 * values such as sex or birthday arrive as text and must be compared or parsed by the caller. A
 * field that is never set is null.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * The signed-in user. MyApplication keeps it in preferences as JSON text.
 */
public class User {
    /**
     * The token lives in the same bean as the profile, so replacing the stored User replaces the
     * token too.
     */
    private String token;
    private String uuid;
    private String mobile;
    private String userName;
    private String faces;
    private String sex;
    private String birthday;
    private String statusName;
    private String wxOpenId;
    /**
     * Text, not a boolean, so any check on it is a string comparison.
     */
    private String allowUpdateMobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaces() {
        return faces;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getAllowUpdateMobile() {
        return allowUpdateMobile;
    }

    public void setAllowUpdateMobile(String allowUpdateMobile) {
        this.allowUpdateMobile = allowUpdateMobile;
    }
}
