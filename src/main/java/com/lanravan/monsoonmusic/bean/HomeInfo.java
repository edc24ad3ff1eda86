/*
 * Holds everything the home page shows in one object: coupons, banners, ad rows, categories and
 * three course lists. Each setter keeps the reference it is given, and each list or object is null
 * until set. Numbers and flags stay as text, so screens parse them before use. The ad and banner
 * nested types share one shape through BannerListBean.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Home page data. showNums is integer text.
 */
public class HomeInfo {
    /**
     * Each element is a BonusBean, so the new-user coupon is found by checking each element's
     * sendType.
     */
    private List<BonusBean> bonus;
    private List<BannerListBean> bannerList;
    /**
     * AdsRowBean adds nothing to BannerListBean, so code written for BannerListBean works on this
     * row unchanged.
     */
    private AdsRowBean adsRow;
    /**
     * Same shape as a banner through inheritance, so one link handler can take this row, the
     * banners and the ad list alike.
     */
    private AdsCourseRowBean adsCourseRow;
    private List<AdsCourseListBean> adsCourseList;
    /**
     * Kept as raw text, with no conversion or default here.
     */
    private String isHideHot;
    /**
     * Integer text: Integer.parseInt("6") gives 6, while null or "" throws NumberFormatException,
     * so readers must guard before parsing.
     */
    private String showNums;
    private List<CateListBean> cateList;
    /**
     * The three course lists share the element type ProjectInfo but are set and read separately.
     * Filling one never affects the others.
     */
    private List<ProjectInfo> courseMFList;
    private List<ProjectInfo> courseTHList;
    private List<ProjectInfo> coursePageList;

    public List<BonusBean> getBonus() {
        return bonus;
    }

    public void setBonus(List<BonusBean> bonus) {
        this.bonus = bonus;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public AdsRowBean getAdsRow() {
        return adsRow;
    }

    public void setAdsRow(AdsRowBean adsRow) {
        this.adsRow = adsRow;
    }

    public AdsCourseRowBean getAdsCourseRow() {
        return adsCourseRow;
    }

    public void setAdsCourseRow(AdsCourseRowBean adsCourseRow) {
        this.adsCourseRow = adsCourseRow;
    }

    public List<AdsCourseListBean> getAdsCourseList() {
        return adsCourseList;
    }

    public void setAdsCourseList(List<AdsCourseListBean> adsCourseList) {
        this.adsCourseList = adsCourseList;
    }

    public String getIsHideHot() {
        return isHideHot;
    }

    public void setIsHideHot(String isHideHot) {
        this.isHideHot = isHideHot;
    }

    public String getShowNums() {
        return showNums;
    }

    public void setShowNums(String showNums) {
        this.showNums = showNums;
    }

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public List<ProjectInfo> getCourseMFList() {
        return courseMFList;
    }

    public void setCourseMFList(List<ProjectInfo> courseMFList) {
        this.courseMFList = courseMFList;
    }

    public List<ProjectInfo> getCourseTHList() {
        return courseTHList;
    }

    public void setCourseTHList(List<ProjectInfo> courseTHList) {
        this.courseTHList = courseTHList;
    }

    public List<ProjectInfo> getCoursePageList() {
        return coursePageList;
    }

    public void setCoursePageList(List<ProjectInfo> coursePageList) {
        this.coursePageList = coursePageList;
    }

    /**
     * A coupon offered on the home page; sendType "1" is the new-user coupon.
     */
    public static class BonusBean {
        /**
         * Each BonusBean is a coupon offered on the page, with its money amount kept as text as in
         * CardInfo.
         */
        private String bonusTypeId;
        private String typeMoney;
        private String typeName;
        /**
         * Compared as text, so "1" marks the new-user coupon only when it is exactly that string.
         */
        private String sendType;

        public String getBonusTypeId() {
            return bonusTypeId;
        }

        public void setBonusTypeId(String bonusTypeId) {
            this.bonusTypeId = bonusTypeId;
        }

        public String getTypeMoney() {
            return typeMoney;
        }

        public void setTypeMoney(String typeMoney) {
            this.typeMoney = typeMoney;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }
    }

    /**
     * Ad or banner link: isUrlType is integer text (0 url, 1 goods, 2 course, 3 activity, 4 none); isValue is the target id.
     */
    public static class BannerListBean {
        private String simg;
        /**
         * Chooses which field holds the target. For example, "2" means isValue carries a course
         * id, and "0" points to a url. The text must be parsed or compared as a string before it
         * can pick a case.
         */
        private String isUrlType;
        private String isValue;
        /**
         * Stays next to isValue, so each link keeps both possible targets and isUrlType decides
         * which one applies.
         */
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

    /**
     * A link of the same shape as a banner.
     */
    public static class AdsRowBean extends BannerListBean {
    }

    /**
     * A link of the same shape as a banner.
     */
    public static class AdsCourseRowBean extends BannerListBean {
    }

    /**
     * A link of the same shape as a banner.
     */
    public static class AdsCourseListBean extends BannerListBean {
    }

    /**
     * One course category; select is set by the client.
     */
    public static class CateListBean {
        private String catId;
        private String catName;
        private String catIco;
        /**
         * A plain boolean that is false unless setSelect(true) is called, so a fresh category
         * always starts unselected.
         */
        private boolean select;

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

        public String getCatIco() {
            return catIco;
        }

        public void setCatIco(String catIco) {
            this.catIco = catIco;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
