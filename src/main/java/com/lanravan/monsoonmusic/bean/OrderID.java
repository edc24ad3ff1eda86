package com.lanravan.monsoonmusic.bean;

/**
 * Id of a newly created order.
 */
public class OrderID {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
