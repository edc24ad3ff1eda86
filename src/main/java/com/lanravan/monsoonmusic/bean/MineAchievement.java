/*
 * Holds the user's points, level image and level table, plus the rules popup text. All numbers are
 * text, so a caller finding the user's level must parse statusValue and each threshold in score
 * before comparing. Each setter keeps the reference it receives.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * The user's points and level. statusValue is integer text; score holds the four level thresholds.
 */
public class MineAchievement {
    private String faces;
    private String statusImage;
    /**
     * Parse before comparing. As strings, "1000".compareTo("500") is negative, so "1000" sorts
     * before "500" and a text comparison would place the user at the wrong level.
     */
    private String statusValue;
    /**
     * Kept in the order the source sends it; nothing here sorts it or checks that it has four
     * entries.
     */
    private List<ScoreBean> score;
    private AdsBean ads;

    public String getFaces() {
        return faces;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    /**
     * One level: score is the threshold as integer text, value its label.
     */
    public static class ScoreBean {
        /**
         * Integer text, such as "500", that must be parsed like statusValue before the two are
         * compared.
         */
        private String score;
        private String value;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Title and text of the rules popup.
     */
    public static class AdsBean {
        private String adsTitle;
        private String adsDesc;

        public String getAdsTitle() {
            return adsTitle;
        }

        public void setAdsTitle(String adsTitle) {
            this.adsTitle = adsTitle;
        }

        public String getAdsDesc() {
            return adsDesc;
        }

        public void setAdsDesc(String adsDesc) {
            this.adsDesc = adsDesc;
        }
    }
}
