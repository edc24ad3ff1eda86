/*
 * Serializable data holder for a record keyed by courseId and childId: names, media links,
 * progress counters, load and play state, and lists of MP4Info, ProjectInfo and GoodsBean. Every
 * method is a plain getter or setter except toString, which builds a readable dump of most fields.
 * No method checks or converts values, so unset fields stay null, 0 or false. Java serialization
 * writes every non-transient field, including the three lists and their contents.
 */
package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDetInfo implements Serializable{


    /**
     * Lists are stored by reference and the setters make no copy, so later changes to a passed
     * list show through the getter and are written when the object is serialized.
     */
    private List<MP4Info> mts;
    private String courseId;
    private String childId;
    private String childName;
    private String childNum;
    private String timeLength;
    private String childThumb;
    private String childVideo;
    private String childAudio;
    private String isType;
    private String isCollection;
    private List<ProjectInfo> courseList;
    private List<GoodsBean> childGoods;

    private String courseName;
    private String courseThumb;
    private String courseNumber;
    private String teacherName;
    /**
     * prevChildId and nextChildId are plain strings. Nothing here checks that they name existing
     * records or that they differ from childId.
     */
    private String prevChildId;
    private String nextChildId;

    private String isAnswer;
    /**
     * The progress values are unchecked ints that both start at 0. The setters accept negative
     * numbers and also a current value above the total, for example 120 against 100.
     */
    private int totalProgress;
    private int curentProgress;

    /**
     * Primitive fields cannot be null. Before any setter runs, isVideo is false and loadState and
     * playState are 0, so a stored 0 cannot be told apart from a value that was never set.
     */
    private boolean isVideo;
    private String locatedUrl;
    private int loadState;

    private int playState;
    private String downloadVideo;
    private String loadUrl;

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public String getDownloadVideo() {
        return downloadVideo;
    }

    public void setDownloadVideo(String downloadVideo) {
        this.downloadVideo = downloadVideo;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public String getLocatedUrl() {
        return locatedUrl;
    }

    public void setLocatedUrl(String locatedUrl) {
        this.locatedUrl = locatedUrl;
    }

    /**
     * The getter and setter follow bean naming for a boolean field. Tools that work through
     * accessors therefore see a property called video, while the field itself is named isVideo.
     */
    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getCurentProgress() {
        return curentProgress;
    }

    public void setCurentProgress(int curentProgress) {
        this.curentProgress = curentProgress;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getPrevChildId() {
        return prevChildId;
    }

    public void setPrevChildId(String prevChildId) {
        this.prevChildId = prevChildId;
    }

    public String getNextChildId() {
        return nextChildId;
    }

    public void setNextChildId(String nextChildId) {
        this.nextChildId = nextChildId;
    }

    public List<MP4Info> getMts() {
        return mts;
    }

    public void setMts(List<MP4Info> mts) {
        this.mts = mts;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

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

    public String getChildThumb() {
        return childThumb;
    }

    public void setChildThumb(String childThumb) {
        this.childThumb = childThumb;
    }

    public String getChildVideo() {
        return childVideo;
    }

    public void setChildVideo(String childVideo) {
        this.childVideo = childVideo;
    }

    public String getChildAudio() {
        return childAudio;
    }

    public void setChildAudio(String childAudio) {
        this.childAudio = childAudio;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public List<ProjectInfo> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ProjectInfo> courseList) {
        this.courseList = courseList;
    }

    public List<GoodsBean> getChildGoods() {
        return childGoods;
    }

    public void setChildGoods(List<GoodsBean> childGoods) {
        this.childGoods = childGoods;
    }


    /**
     * Concatenates the fields in a fixed order. Null fields print as null, and lists print through
     * their own toString. The fields mts, loadState, playState and downloadVideo are left out, so
     * a new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "VideoDetInfo{" +
                "loadUrl='" + loadUrl + '\'' +
                ", isAnswer='" + isAnswer + '\'' +
                ", locatedUrl='" + locatedUrl + '\'' +
                ", isVideo=" + isVideo +
                ", curentProgress=" + curentProgress +
                ", courseName='" + courseName + '\'' +
                ", courseThumb='" + courseThumb + '\'' +
                ", courseNumber='" + courseNumber + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", prevChildId='" + prevChildId + '\'' +
                ", nextChildId='" + nextChildId + '\'' +
                ", totalProgress=" + totalProgress +
                ", courseId='" + courseId + '\'' +
                ", childId='" + childId + '\'' +
                ", childName='" + childName + '\'' +
                ", childNum='" + childNum + '\'' +
                ", timeLength='" + timeLength + '\'' +
                ", childThumb='" + childThumb + '\'' +
                ", childVideo='" + childVideo + '\'' +
                ", childAudio='" + childAudio + '\'' +
                ", isType='" + isType + '\'' +
                ", isCollection='" + isCollection + '\'' +
                ", courseList=" + courseList +
                ", childGoods=" + childGoods +
                '}';
    }
}
