/*
 * Holds one course's listing data as eleven String fields, each with a plain getter and setter. It
 * implements Serializable, so an instance can go through Java object serialization; all its state
 * is String, which is itself serializable.
 */
package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;

public class ProjectInfo implements Serializable {
    /**
     * The eight fields on this line and the three on the next all start as null. No constructor
     * assigns them, so a new instance returns null from every getter until the setters run.
     */
    private String courseId,courseName,courseThumb,courseNumber,coursePrice,courseMarketPrice,tabs,tabsColor;
    private String courseSales,teacherName,isType;

    public String getTabsColor() {
        return tabsColor;
    }

    public void setTabsColor(String tabsColor) {
        this.tabsColor = tabsColor;
    }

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

    /**
     * coursePrice and courseMarketPrice are independent strings; nothing checks that either is
     * numeric or that one is lower than the other.
     */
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

    public String getCourseSales() {
        return courseSales;
    }

    public void setCourseSales(String courseSales) {
        this.courseSales = courseSales;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    public String getTabs() {
        return tabs;
    }

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
