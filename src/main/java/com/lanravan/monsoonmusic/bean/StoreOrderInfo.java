/*
 * Holds the goods orders page response: a list of status tabs, each pairing a filter key with its
 * title, and a list of orders, each with its goods. Every value is kept as text, counts and
 * amounts included, so any arithmetic or comparison must parse it first. Lists are stored as set,
 * and a missing list stays null.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Goods orders page data: the status tabs and the orders.
 */
public class StoreOrderInfo {
    /**
     * Tab order follows the list order.
     */
    private List<OrderStatusBean> orderStatus;
    private List<OrderListBean> orderList;

    public List<OrderStatusBean> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<OrderStatusBean> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One status tab: key is the status filter, value the title.
     */
    public static class OrderStatusBean {
        /**
         * Text like every other field here, so compare it with equals, not ==.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One goods order in a list. orderStatus is integer text (0-7).
     */
    public static class OrderListBean {
        private String orderId;
        /**
         * Text such as "3", so code that branches on it must parse it or compare strings.
         * orderStatusName is a separate field and is not derived from this one.
         */
        private String orderStatus;
        private String orderStatusName;
        private String addTime;
        /**
         * Text, and not tied to goods.size(); nothing here keeps the two in step.
         */
        private String goodsCount;
        /**
         * Kept as text, so no float rounding happens here, but any sum must parse it first, for
         * example with BigDecimal.
         */
        private String payFee;
        private List<GoodsBean> goods;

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

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }
}
