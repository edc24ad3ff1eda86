/*
 * Records how far the user got in one chapter's quiz, keyed by course and chapter ids, so the quiz
 * can be reopened at that question.
 */
package com.lanravan.monsoonmusic.bean;

/**
 * The question a user reached in a chapter's quiz, kept in preferences.
 */
public class QuestionSpInfo {
    private String courseId;
    private String childId;
    /**
     * An int, so a fresh instance holds 0 until setPosition is called.
     */
    private int position;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
