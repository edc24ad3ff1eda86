/*
 * Wraps a single score as text, so a "0" check must use equals("0"), which does not match null or
 * "0.0".
 */
package com.lanravan.monsoonmusic.bean;

/**
 * Points awarded; "0" means none.
 */
public class ScoreInfo {
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
