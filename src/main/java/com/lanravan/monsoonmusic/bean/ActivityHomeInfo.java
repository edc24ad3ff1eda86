/*
 * Carries the events page data: a list of category tabs and a list of events, each a plain
 * getter/setter pair.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Events page data: the category tabs and the event list.
 */
public class ActivityHomeInfo {
    private List<CateListBean> cateList;
    /**
     * The events, as ActivityInfo entries; null when unset.
     */
    private List<ActivityInfo> allGoodsList;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public List<ActivityInfo> getAllGoodsList() {
        return allGoodsList;
    }

    public void setAllGoodsList(List<ActivityInfo> allGoodsList) {
        this.allGoodsList = allGoodsList;
    }

    /**
     * One event category tab.
     */
    public static class CateListBean {
        /**
         * The id and the name are both text, set and read separately; nothing here checks that
         * they match.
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
}
