/*
 * Holds one after-sale request for a goods order so it can be handed between screens as one
 * object. Each list setter keeps the list it is given, not a copy, so later changes to that list
 * show up in the bean.
 */
package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale form data of a goods order. Serializable: passed in intents under "BackShopInfo".
 */
public class BackShopInfo implements Serializable {
    private String orderId;
    private String totalPrice;
    private String goodsCount;
    /**
     * Java serialization writes this list with the bean, so the list and every GoodsBean in it
     * must be serializable too, or writing the intent extra fails.
     */
    private List<GoodsBean> goods;
    /**
     * ExtendArrBean implements Serializable itself, which lets this list be written with the rest
     * of the bean.
     */
    private List<ExtendArrBean> extendArr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<ExtendArrBean> getExtendArr() {
        return extendArr;
    }

    public void setExtendArr(List<ExtendArrBean> extendArr) {
        this.extendArr = extendArr;
    }

    /**
     * One refund reason.
     */
    public static class ExtendArrBean implements Serializable {
        private String extendId;
        private String title;

        public String getExtendId() {
            return extendId;
        }

        public void setExtendId(String extendId) {
            this.extendId = extendId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
