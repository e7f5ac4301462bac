/*
 * Holds two int counts through plain getters and setters with no checks, so any value, including a
 * negative one, is kept as given.
 */
package com.zenreria.app.xiaofangproject.entity.kaoshi;

/***
 * 收藏和错题的数量
 */

public class CollectAndErrorRNum {

    /**
     * Both counts stay 0 until their setters run.
     */
    private int collectNum;
    private int wrongNum;

    public int getCollectNum() {
        return collectNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
