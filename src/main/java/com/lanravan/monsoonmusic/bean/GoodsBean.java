/*
 * Carries one goods entry as ten String fields plus a boolean select flag, with plain getters and
 * setters and a toString that prints every field. It implements Serializable, so instances can go
 * through Java object serialization; all its state is String or boolean, which that mechanism
 * handles directly. No accessor converts or checks a value: prices and counts stay text, and
 * nothing here derives totalPrice from goodsPrice and goodsNumber.
 */
package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {

        /**
         * All ten text fields start as null and stay null until their setters run; a price such as
         * "9.90" is kept as exactly that string.
         */
        private String goodsKey,attrId,isRefund,attrName,goodsNumber,totalPrice,goodsId,goodsName,goodsPrice,goodsThumb;

        public String getGoodsKey() {
            return goodsKey;
        }

        public void setGoodsKey(String goodsKey) {
            this.goodsKey = goodsKey;
        }

        public String getAttrId() {
            return attrId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * This is the only field that is not a String. Declaring it after its accessors changes
         * nothing, and as a primitive it starts false, so an entry counts as unselected until
         * setSelect(true) is called.
         */
        private boolean select;

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        /**
         * Builds one line from all eleven fields, in an order that differs from their declaration
         * order. Null fields print as null, and text fields are wrapped in single quotes while
         * select is not, e.g. goodsKey='k1', select=false.
         */
        @Override
        public String toString() {
            return "GoodsBean{" +
                    "goodsKey='" + goodsKey + '\'' +
                    ", isRefund='" + isRefund + '\'' +
                    ", attrId='" + attrId + '\'' +
                    ", attrName='" + attrName + '\'' +
                    ", goodsNumber='" + goodsNumber + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", select=" + select +
                    ", goodsId='" + goodsId + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsPrice='" + goodsPrice + '\'' +
                    ", goodsThumb='" + goodsThumb + '\'' +
                    '}';
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }
    }
