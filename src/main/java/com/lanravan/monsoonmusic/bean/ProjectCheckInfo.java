/*
 * Holds one course's summary as ten String fields plus a bonus list of CardInfo items, each with a
 * plain getter and setter. Prices, counts and sales are text; coursePrice, courseMarketPrice,
 * suppPrice and suppMarketPrice sit side by side and are never compared or combined here. The
 * bonus setter keeps the list reference it receives and the getter returns that same list, so a
 * change made through either is seen through the other.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

public class ProjectCheckInfo {
    private String courseId;
    private String courseName;
    private String courseThumb;
    private String courseNumber;
    /**
     * A price such as "19.90" stays the exact string it was given; no rounding or currency
     * handling takes place.
     */
    private String coursePrice;
    private String courseMarketPrice;
    private String suppPrice;
    private String suppMarketPrice;
    private String courseSales;
    private String teacherName;
    /**
     * Starts as null rather than an empty list, so a caller that iterates getBonus() before
     * setBonus runs must handle null.
     */
    private List<CardInfo> bonus;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseThumb() {
        return courseThumb;
    }

    public void setCourseThumb(String courseThumb) {
        this.courseThumb = courseThumb;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseMarketPrice() {
        return courseMarketPrice;
    }

    public void setCourseMarketPrice(String courseMarketPrice) {
        this.courseMarketPrice = courseMarketPrice;
    }

    public String getSuppPrice() {
        return suppPrice;
    }

    public void setSuppPrice(String suppPrice) {
        this.suppPrice = suppPrice;
    }

    public String getSuppMarketPrice() {
        return suppMarketPrice;
    }

    public void setSuppMarketPrice(String suppMarketPrice) {
        this.suppMarketPrice = suppMarketPrice;
    }

    public String getCourseSales() {
        return courseSales;
    }

    public void setCourseSales(String courseSales) {
        this.courseSales = courseSales;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<CardInfo> getBonus() {
        return bonus;
    }

    public void setBonus(List<CardInfo> bonus) {
        this.bonus = bonus;
    }
}
