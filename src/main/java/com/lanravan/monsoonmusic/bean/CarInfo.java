/*
 * Groups GoodsBean items into two lists, validData and unvalidData; each setter stores the given
 * list reference and each getter returns that same reference, uncopied.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

public class CarInfo {

    private List<GoodsBean> validData;
    private List<GoodsBean> unvalidData;
    public List<GoodsBean> getValidData() {
        return validData;
    }

    public void setValidData(List<GoodsBean> validData) {
        this.validData = validData;
    }

    public List<GoodsBean> getUnvalidData() {
        return unvalidData;
    }

    public void setUnvalidData(List<GoodsBean> unvalidData) {
        this.unvalidData = unvalidData;
    }
}
