/*
 * Holds one course order for its detail screen: ids, status, payment data, coupon amount and the
 * course bought. All are text except the nested course, and each stays null until set, so the
 * screen parses numbers and null-checks course itself.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * Course order detail. orderStatus and payEndTime (remaining seconds) are integer text.
 */
public class ProjectOrderDetInfo {
    private String orderId;
    private String orderSn;
    /**
     * Integer text that must be parsed before branching, since equals on text matches "2" but not
     * " 2".
     */
    private String orderStatus;
    /**
     * Remaining seconds as text, as in OrderDetInfo. For example, "59" parses to 59, under one
     * minute. Null or "" throws when parsed.
     */
    private String payEndTime;
    private String payFee;
    private String payName;
    private String payTime;
    private String bonus;
    /**
     * The same ProjectInfo type used in the home and search lists, so code showing a course card
     * can take this object unchanged.
     */
    private ProjectInfo course;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public ProjectInfo getCourse() {
        return course;
    }

    public void setCourse(ProjectInfo course) {
        this.course = course;
    }
}
