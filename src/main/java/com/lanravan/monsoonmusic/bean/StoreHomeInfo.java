package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Store page data: category tabs, banners and goods lists.
 */
public class StoreHomeInfo {
    private List<CateListBean> cateList;
    private List<BannerListBean> bannerList;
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
     * Ad or banner link: isUrlType is integer text (0 url, 1 goods, 2 course, 3 activity, 4 none); isValue is the target id.
     */
    public static class BannerListBean {
        private String simg;
        private String isUrlType;
        private String isValue;
        private String url;
        private String title;

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }

        public String getIsUrlType() {
            return isUrlType;
        }

        public void setIsUrlType(String isUrlType) {
            this.isUrlType = isUrlType;
        }

        public String getIsValue() {
            return isValue;
        }

        public void setIsValue(String isValue) {
            this.isValue = isValue;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
