package com.lanravan.monsoonmusic.bean;

/**
 * One sort option; select is set by the client.
 */
public class HomeSortInfo {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
