/*
 * Combines course fields with the child fields childId, childNum and childName and a historyId,
 * thirteen String fields in all. Every accessor stores or returns its value unchanged, with no
 * checks or conversions, and no constructor fills any field.
 */
package com.lanravan.monsoonmusic.bean;

public class ProjectInfoHistory {
    /**
     * These course fields match fields in ProjectInfo by name, but nothing here converts between
     * the two classes, so moving data from one to the other has to be done field by field.
     */
    private String courseId,courseName,courseThumb,courseNumber,coursePrice,courseMarketPrice;
    /**
     * historyId and childId are separate strings; the class does not derive either one from the
     * other or from courseId.
     */
    private String courseSales,isType,childNum,childName,teacherName,childId,historyId;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Returns null until setHistoryId runs, since nothing else assigns this field.
     */
    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
