/*
 * Describes one row of a course order list: the order id, its status as both code and display
 * name, its creation time and the nested course. All values are text except course, and none are
 * checked here.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * One course order in a list, with its course.
 */
public class ProjectOrderInfo {
    private String orderId;
    /**
     * The code and orderStatusName are stored separately, so branching should parse this field,
     * while the name is only shown.
     */
    private String orderStatus;
    private String orderStatusName;
    private String addTime;
    private ProjectInfo course;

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

    public ProjectInfo getCourse() {
        return course;
    }

    public void setCourse(ProjectInfo course) {
        this.course = course;
    }
}
