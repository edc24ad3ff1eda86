/*
 * Holds the data of one event checkout as plain fields with getter/setter pairs. Nothing here
 * checks or converts values, and unset fields stay null.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Event checkout data: the event summary and the coupons the user may apply. activityPrice is decimal text.
 */
public class ActivityCheckInfo {
    private String activityName;
    private String activityThumb;
    /**
     * Because it is text, a caller must parse it before any arithmetic.
     */
    private String activityPrice;
    /**
     * Start and end times are stored as text; nothing here parses them or checks their order.
     */
    private String startTime;
    private String endTime;
    private String addressName;
    /**
     * Coupons as CardInfo entries. This is null when unset and is not turned into an empty list,
     * so check before iterating.
     */
    private List<CardInfo> bonus;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityThumb() {
        return activityThumb;
    }

    public void setActivityThumb(String activityThumb) {
        this.activityThumb = activityThumb;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public List<CardInfo> getBonus() {
        return bonus;
    }

    public void setBonus(List<CardInfo> bonus) {
        this.bonus = bonus;
    }
}
