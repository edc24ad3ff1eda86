package com.lanravan.monsoonmusic.bean;

/**
 * Order summary on the pay page. payEndTime is the remaining seconds as integer text.
 */
public class PayResultInfo {
    private String orderSn;
    private String payFee;
    private String payEndTime;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }
}
