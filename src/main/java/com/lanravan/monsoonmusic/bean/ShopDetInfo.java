/*
 * Holds a goods detail for its page: names, prices, images, delivery data, selectable attributes
 * and other goods to recommend. Prices and counts are text, and every list is kept as given and is
 * null until set.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Goods detail. freight "0" means free delivery.
 */
public class ShopDetInfo {
    private String goodsId;
    private String goodsName;
    private String goodsDescs;
    /**
     * Both prices are decimal text and must be parsed before comparing or computing a discount,
     * because text order puts "100" before "99".
     */
    private String goodsPrice;
    private String goodsMarketPrice;
    private String goodsThumb;
    /**
     * Image addresses in the order received. An empty list means no gallery images, so code
     * showing them should fall back to goodsThumb.
     */
    private List<String> goodsImgs;
    /**
     * Compared as text: "0" means free delivery, but "0.00" does not equal "0", so the exact
     * string matters.
     */
    private String freight;
    private String sales;
    private String shipping;
    /**
     * Each option pairs an id with a display name. A chosen attribute is identified by attr_id,
     * with attr_name only shown.
     */
    private List<AttrsBean> attrs;
    /**
     * Other goods in the same GoodsBean type as order lines, so they can reuse the same list
     * display.
     */
    private List<GoodsBean> randGoods;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescs() {
        return goodsDescs;
    }

    public void setGoodsDescs(String goodsDescs) {
        this.goodsDescs = goodsDescs;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(String goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public List<String> getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(List<String> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<GoodsBean> getRandGoods() {
        return randGoods;
    }

    public void setRandGoods(List<GoodsBean> randGoods) {
        this.randGoods = randGoods;
    }

    /**
     * One selectable attribute of the goods.
     */
    public static class AttrsBean {
        /**
         * Underscore names, so the accessors are getAttr_id and getAttr_name, unlike the
         * camel-case fields elsewhere.
         */
        private String attr_id;
        private String attr_name;

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }
    }
}
