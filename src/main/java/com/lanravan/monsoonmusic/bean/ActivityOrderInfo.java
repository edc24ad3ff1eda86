/*
 * Holds one row of an order list: the order's id, status and time as text, plus the event it
 * belongs to. Everything is plain getter/setter pairs.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * One event order in a list, with its event.
 */
public class ActivityOrderInfo {
    private String orderId;
    private String orderStatus;
    /**
     * Stored alongside orderStatus; neither is derived from the other here.
     */
    private String orderStatusName;
    private String addTime;
    /**
     * Typed as the nested ActivityBean, which extends ActivityInfo, so it can go wherever an
     * ActivityInfo is accepted.
     */
    private ActivityBean activity;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * The event the order is for: the same fields as an ActivityInfo.
     */
    public static class ActivityBean extends ActivityInfo {
    }
}
