/*
 * Carries one coupon as plain text fields with getters and setters. Nothing is parsed or checked
 * here, so callers convert values such as typeMoney themselves, and any field is null when the
 * source leaves it out.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * A coupon. typeMoney is decimal text; isRead "0" marks a new coupon.
 */
public class CardInfo {
    private String bonusId;
    private String typeName;
    /**
     * Decimal text, so it must be parsed before any arithmetic: "5.5" parses to 5.5, while parsing
     * null or "" throws.
     */
    private String typeMoney;
    private String sendTypeName;
    private String sendEndDate;
    private String courseName;
    /**
     * Kept as text, so a test with equals("0") matches only that exact string, not null or "00".
     */
    private String isRead;

    public String getBonusId() {
        return bonusId;
    }

    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeMoney() {
        return typeMoney;
    }

    public void setTypeMoney(String typeMoney) {
        this.typeMoney = typeMoney;
    }

    public String getSendTypeName() {
        return sendTypeName;
    }

    public void setSendTypeName(String sendTypeName) {
        this.sendTypeName = sendTypeName;
    }

    public String getSendEndDate() {
        return sendEndDate;
    }

    public void setSendEndDate(String sendEndDate) {
        this.sendEndDate = sendEndDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
