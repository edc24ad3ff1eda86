/*
 * Groups search results by kind into three lists: courses, events and goods. Any list is null
 * until set, so each must be null-checked separately before use.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Search results: courses, events and goods.
 */
public class SearchInfo {
    /**
     * Uses the same ProjectInfo and GoodsBean types as the home and goods screens, so existing
     * list code can show these results.
     */
    private List<ProjectInfo> course;
    private List<ActivityInfo> activity;
    private List<GoodsBean> goods;

    public List<ProjectInfo> getCourse() {
        return course;
    }

    public void setCourse(List<ProjectInfo> course) {
        this.course = course;
    }

    public List<ActivityInfo> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityInfo> activity) {
        this.activity = activity;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
