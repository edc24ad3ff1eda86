/*
 * Plain holder for a count string named showNums and four separate ProjectInfo lists, each with
 * only a getter and a setter. Nothing is computed or checked here, so a field that was never set
 * stays null and callers should test it before iterating or parsing.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

public class SortHomeInfo {
    private String showNums;
    /**
     * Setters store the list reference they are given without copying it, so the caller and this
     * object share one list and later changes show through the getter.
     */
    private List<ProjectInfo> coursePageList;
    private List<ProjectInfo> courseJXList;
    private List<ProjectInfo> courseMFList;
    private List<ProjectInfo> courseTHList;

    public List<ProjectInfo> getCoursePageList() {
        return coursePageList;
    }

    public void setCoursePageList(List<ProjectInfo> coursePageList) {
        this.coursePageList = coursePageList;
    }

    public List<ProjectInfo> getCourseJXList() {
        return courseJXList;
    }

    public void setCourseJXList(List<ProjectInfo> courseJXList) {
        this.courseJXList = courseJXList;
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


    public String getShowNums() {
        return showNums;
    }

    public void setShowNums(String showNums) {
        this.showNums = showNums;
    }
}
