/*
 * Holds one event order's detail: the order's own text fields, plus two nested objects for the
 * sign-up extras and the event. Everything is plain getter/setter pairs with no checks, and any
 * unset field or nested object stays null.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * Event order detail. orderStatus and payEndTime (remaining seconds) are integer text.
 */
public class ActivityOrderDetInfo {
    private String orderId;
    /**
     * orderSn is a separate value from orderId; each is set and read on its own.
     */
    private String orderSn;
    private String orderStatus;
    /**
     * After parsing, "125" gives 125 seconds, which is 2 minutes 5 seconds (125 / 60 = 2, 125 % 60
     * = 5). A null or empty value throws in Integer.parseInt, so check it first.
     */
    private String payEndTime;
    /**
     * Text, not a number; parse it before any sums.
     */
    private String payFee;
    private String payName;
    private String payTime;
    /**
     * A single String here, unlike the CardInfo list that ActivityCheckInfo holds under the same
     * name.
     */
    private String bonus;
    private String people;
    private String contact;
    /**
     * people, contact and mobile are stored as given, with no format checks.
     */
    private String mobile;
    /**
     * May be null, so check it before calling getExt1 and the other getters.
     */
    private ExtBean ext;
    /**
     * Uses this file's own ActivityBean, not ActivityOrderInfo's. That class does not extend
     * ActivityInfo and has no id, price or status.
     */
    private ActivityBean activity;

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

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Extra sign-up fields of the order.
     */
    public static class ExtBean {
        /**
         * Three numbered slots with no names of their own, each read and set separately.
         */
        private String ext1;
        private String ext2;
        private String ext3;

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getExt3() {
            return ext3;
        }

        public void setExt3(String ext3) {
            this.ext3 = ext3;
        }
    }

    /**
     * The event the order is for.
     */
    public static class ActivityBean {
        /**
         * Five of ActivityInfo's fields in a separate class with no link to ActivityInfo, so it
         * cannot be passed where an ActivityInfo is expected.
         */
        private String activityName;
        private String activityThumb;
        private String addressName;
        private String startTime;
        private String endTime;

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

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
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
    }
}
