/*
 * Holds the store home page response as plain fields read and written through getters and setters.
 * Two nested types cover the category tabs and the banner entries, and both goods lists share the
 * GoodsBean element type. Nothing here checks or copies the lists, so each getter returns the list
 * that was set, or null if none was.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Store page data: category tabs, banners and goods lists.
 */
public class StoreHomeInfo {
    /**
     * One entry per category tab, in list order.
     */
    private List<CateListBean> cateList;
    private List<BannerListBean> bannerList;
    /**
     * Held apart from allGoodsList, though both lists use the same GoodsBean element type.
     */
    private List<GoodsBean> recomGoodsList;
    private List<GoodsBean> allGoodsList;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<GoodsBean> getRecomGoodsList() {
        return recomGoodsList;
    }

    public void setRecomGoodsList(List<GoodsBean> recomGoodsList) {
        this.recomGoodsList = recomGoodsList;
    }

    public List<GoodsBean> getAllGoodsList() {
        return allGoodsList;
    }

    public void setAllGoodsList(List<GoodsBean> allGoodsList) {
        this.allGoodsList = allGoodsList;
    }

    /**
     * One goods category tab.
     */
    public static class CateListBean {
        /**
         * Ids are kept as text, not numbers, so nothing is parsed here.
         */
        private String catId;
        private String catName;

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }
    }

    /**
     * A link of the same shape as a banner.
     */
    public static class BannerListBean extends HomeInfo.BannerListBean {
    }
}
