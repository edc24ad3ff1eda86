/*
 * Carries the two text values a payment needs, set by the caller and read by the pay helpers, with
 * no building or checking here.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * Payment request data handed to the pay helpers.
 */
public class PayInfo {
    private String orderInfo;
    /**
     * Named with an underscore, unlike the other field, so its accessors are getOut_trade_no and
     * setOut_trade_no.
     */
    private String out_trade_no;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
