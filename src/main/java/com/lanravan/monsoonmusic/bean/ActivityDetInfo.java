/*
 * Holds one event's detail as plain getter/setter pairs with no logic. Every value is a String
 * except the image list.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Event detail. isStatus and endStatus are integer text; the flags are "0"/"1" text.
 */
public class ActivityDetInfo {
    private String activityName;
    private String activityThumb;
    /**
     * Image addresses kept apart from the single thumbnail in activityThumb. This is null when
     * unset.
     */
    private List<String> images;
    private String activityPrice;
    private String startTime;
    private String endTime;
    /**
     * addressName and address are separate fields; nothing here joins them.
     */
    private String addressName;
    private String address;
    /**
     * Compare it as text, e.g. "1".equals(getIsCollection()), which also gives false for null
     * instead of throwing.
     */
    private String isCollection;
    /**
     * Parse it with Integer.parseInt before comparing; a null or empty value throws
     * NumberFormatException there, so check it first.
     */
    private String isStatus;
    private String endStatus;
    /**
     * Each of the two tab flags is read and set on its own.
     */
    private String isHideTab2;
    private String isHideTab3;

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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    public String getIsHideTab2() {
        return isHideTab2;
    }

    public void setIsHideTab2(String isHideTab2) {
        this.isHideTab2 = isHideTab2;
    }

    public String getIsHideTab3() {
        return isHideTab3;
    }

    public void setIsHideTab3(String isHideTab3) {
        this.isHideTab3 = isHideTab3;
    }
}
