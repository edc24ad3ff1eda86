/*
 * Holds the goods checkout response: the address, the goods, their count and total price, the
 * freight and the bonus cards. Amounts stay text, and nothing here adds them up.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Goods checkout data. consignee is null when the user has no address.
 */
public class SureShopOrderInfo {
    private AddrList consignee;
    private List<GoodsBean> goods;
    private String count;
    private String totalPrice;
    /**
     * A separate text field; nothing here includes it in totalPrice or keeps it out.
     */
    private String freight;
    /**
     * Bonus entries reuse the CardInfo type.
     */
    private List<CardInfo> bonus;

    public AddrList getConsignee() {
        return consignee;
    }

    public void setConsignee(AddrList consignee) {
        this.consignee = consignee;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<CardInfo> getBonus() {
        return bonus;
    }

    public void setBonus(List<CardInfo> bonus) {
        this.bonus = bonus;
    }
}
