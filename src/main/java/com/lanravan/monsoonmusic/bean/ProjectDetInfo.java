/*
 * Holds the detail view of one course: sixteen String fields about the course and its teacher,
 * plus an ordered list of CourseChildsBean entries for its child items. Each accessor only stores
 * or returns a value, so isBuy and isCollection are plain strings that are never interpreted here.
 * CourseChildsBean is a static nested class, so its entries can be created and filled on their
 * own, without a ProjectDetInfo instance, and then attached through setCourseChilds.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

public class ProjectDetInfo {
    private String courseId;
    /**
     * Spelled with an underscore, unlike isType in CourseChildsBean. Its accessors are named
     * getIs_type and setIs_type, so renaming the field means renaming those accessors as well.
     */
    private String is_type;
    private String courseName;
    private String courseThumb;
    private String courseNumber;
    private String coursePrice;
    private String suppPrice;
    private String courseSales;
    private String teacherName;
    private String teacherFaces;
    private String teacherSeniority;
    private String teacherDescs;
    private String isCollection;
    private String isBuy;
    /**
     * tabs and tabsColor are two separate strings; nothing keeps them in step, so setting one
     * leaves the other unchanged.
     */
    private String tabs;
    private String tabsColor;

    /**
     * Null until setCourseChilds runs. The list kept is the caller's own, so later changes to it
     * show through getCourseChilds.
     */
    private List<CourseChildsBean> courseChilds;

    public String getTabsColor() {
        return tabsColor;
    }

    public void setTabsColor(String tabsColor) {
        this.tabsColor = tabsColor;
    }

    public String getTabs() {
        return tabs;
    }

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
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

    public String getSuppPrice() {
        return suppPrice;
    }

    public void setSuppPrice(String suppPrice) {
        this.suppPrice = suppPrice;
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

    public String getTeacherFaces() {
        return teacherFaces;
    }

    public void setTeacherFaces(String teacherFaces) {
        this.teacherFaces = teacherFaces;
    }

    public String getTeacherSeniority() {
        return teacherSeniority;
    }

    public void setTeacherSeniority(String teacherSeniority) {
        this.teacherSeniority = teacherSeniority;
    }

    public String getTeacherDescs() {
        return teacherDescs;
    }

    public void setTeacherDescs(String teacherDescs) {
        this.teacherDescs = teacherDescs;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public List<CourseChildsBean> getCourseChilds() {
        return courseChilds;
    }

    public void setCourseChilds(List<CourseChildsBean> courseChilds) {
        this.courseChilds = courseChilds;
    }

    /**
     * Describes one child item of the course with five String fields; as a static nested class it
     * holds no reference to an enclosing ProjectDetInfo.
     */
    public static class CourseChildsBean {

        private String childId;
        /**
         * childNum is text, so comparing entries by it as strings would put "10" before "2".
         * Nothing here sorts the list, which keeps whatever order it was given.
         */
        private String childNum;
        private String childName;
        /**
         * timeLength is stored exactly as given; no unit or format is checked.
         */
        private String timeLength;
        private String isType;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getChildNum() {
            return childNum;
        }

        public void setChildNum(String childNum) {
            this.childNum = childNum;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }

        public String getIsType() {
            return isType;
        }

        public void setIsType(String isType) {
            this.isType = isType;
        }
    }

}
