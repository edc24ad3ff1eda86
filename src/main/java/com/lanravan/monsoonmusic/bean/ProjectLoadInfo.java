/*
 * Holds one course's data together with a list of ListItem rows, each carrying nine strings named
 * only by position. Fields are declared beside their accessors instead of grouped at the top, but
 * Java sets up every field before any method runs, so this scattered order has no effect. Each
 * accessor stores or returns its value unchanged, and the list setter keeps the caller's list
 * reference, so later changes to that list show through getList.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

public class ProjectLoadInfo {
    /**
     * tabs and tabsColor are declared together here, but their accessors sit apart; getTabs and
     * setTabs come near the end of the class.
     */
    private String tabs, tabsColor;

    public String getTabsColor() {
        return tabsColor;
    }

    public void setTabsColor(String tabsColor) {
        this.tabsColor = tabsColor;
    }

    /**
     * Starts as null, not as an empty list, so code that loops over getList() before setList runs
     * has to handle null.
     */
    private List<ListItem> list;

    public List<ListItem> getList() {
        return list;
    }

    public void setList(List<ListItem> list) {
        this.list = list;
    }

    /**
     * This class is public, so code outside ProjectLoadInfo can name ListItem and read the
     * elements from getList through its getters.
     */
    public static class ListItem {
        /**
         * The nine fields are named only by position, so which value goes in which slot is decided
         * by the code that fills them; each starts as null.
         */
        private String value1, value2, value3, value4, value5, value6, value7, value8, value9;

        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public String getValue3() {
            return value3;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }

        public String getValue4() {
            return value4;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }

        public String getValue5() {
            return value5;
        }

        public void setValue5(String value5) {
            this.value5 = value5;
        }

        public String getValue6() {
            return value6;
        }

        public void setValue6(String value6) {
            this.value6 = value6;
        }

        public String getValue7() {
            return value7;
        }

        public void setValue7(String value7) {
            this.value7 = value7;
        }

        public String getValue8() {
            return value8;
        }

        public void setValue8(String value8) {
            this.value8 = value8;
        }

        public String getValue9() {
            return value9;
        }

        public void setValue9(String value9) {
            this.value9 = value9;
        }
    }

    /**
     * From here down each course field follows one pattern: a private String followed by its
     * getter and setter, starting as null.
     */
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private String courseThumb;

    public String getCourseThumb() {
        return courseThumb;
    }

    public void setCourseThumb(String courseThumb) {
        this.courseThumb = courseThumb;
    }
    private String courseNumber;

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }
    /**
     * coursePrice and courseMarketPrice are kept as text, so a value such as "29.90" is never
     * parsed or compared with the other.
     */
    private String coursePrice;

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    private String courseMarketPrice;

    public String getCourseMarketPrice() {
        return courseMarketPrice;
    }

    public void setCourseMarketPrice(String courseMarketPrice) {
        this.courseMarketPrice = courseMarketPrice;
    }

    private String courseSales;

    public String getCourseSales() {
        return courseSales;
    }

    public void setCourseSales(String courseSales) {
        this.courseSales = courseSales;
    }

    private String isType;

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

    /**
     * teacherName is the last course field; with it the class holds eleven String fields plus the
     * list.
     */
    private String teacherName;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
