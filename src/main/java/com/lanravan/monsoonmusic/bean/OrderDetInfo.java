/*
 * Holds a goods order with its money, payment, shipping, delivery address and goods lines. The
 * same class carries the after-sale detail, so one screen type can read either. Every value is
 * text or a nested bean, kept as given and null until set, so readers parse and null-check before
 * use. The four after-sale fields stay null on an ordinary order unless the source fills them.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Goods order detail, also used for the after-sale detail. orderStatus and payEndTime (remaining seconds) are integer text.
 */
public class OrderDetInfo {
    private String orderId;
    private String orderSn;
    /**
     * Integer text. Parse it before choosing a branch, and keep orderStatusName for display,
     * because the two are stored separately and nothing here keeps them in step.
     */
    private String orderStatus;
    /**
     * Remaining seconds as text. For example, "125" parses to 125, which is 2 minutes 5 seconds.
     * An empty or null value throws on Integer.parseInt, so countdown code must guard first.
     */
    private String payEndTime;
    /**
     * Money values here (payFee, totalPrice, shippingFee, bonus) are each stored as separate text.
     * Nothing in this class computes one from the others.
     */
    private String payFee;
    private String goodsCount;
    private String totalPrice;
    private String shippingFee;
    private String bonus;
    private String descs;
    private String payName;
    private String payTime;
    private String shipping;
    /**
     * Stored apart from shipping and shippingCode, so a tracking lookup that needs both the number
     * and the code has to read both fields.
     */
    private String shippingSn;
    private String shippingCode;
    /**
     * A nested object rather than flat fields, so reading the address must first null-check
     * getConsignee().
     */
    private ConsigneeBean consignee;
    /**
     * Holds the same GoodsBean type as BackShopInfo, so goods lines can be passed from this detail
     * into an after-sale form without conversion.
     */
    private List<GoodsBean> goods;
    private String orderStatusName;
    private String addTime;
    /**
     * These four after-sale fields (backgoodsReason, backgoodsDescs, returnPayment, noReason) are
     * set only for an after-sale detail and are null otherwise.
     */
    private String backgoodsReason;
    private String backgoodsDescs;
    private String returnPayment;
    private String noReason;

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

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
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

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getShippingSn() {
        return shippingSn;
    }

    public void setShippingSn(String shippingSn) {
        this.shippingSn = shippingSn;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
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

    public String getBackgoodsReason() {
        return backgoodsReason;
    }

    public void setBackgoodsReason(String backgoodsReason) {
        this.backgoodsReason = backgoodsReason;
    }

    public String getBackgoodsDescs() {
        return backgoodsDescs;
    }

    public void setBackgoodsDescs(String backgoodsDescs) {
        this.backgoodsDescs = backgoodsDescs;
    }

    public String getReturnPayment() {
        return returnPayment;
    }

    public void setReturnPayment(String returnPayment) {
        this.returnPayment = returnPayment;
    }

    public String getNoReason() {
        return noReason;
    }

    public void setNoReason(String noReason) {
        this.noReason = noReason;
    }

    /**
     * The delivery address of the order.
     */
    public static class ConsigneeBean {
        /**
         * The address is stored in four parts (province, city, district and street address), so a
         * full address line is built by joining them in that order.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private String consignee;
        private String mobile;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
