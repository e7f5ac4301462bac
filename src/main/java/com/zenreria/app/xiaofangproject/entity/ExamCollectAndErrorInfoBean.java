package com.zenreria.app.xiaofangproject.entity;

/**
 * One collected or wrong question kept on the server: the question id and when it was recorded
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class ExamCollectAndErrorInfoBean {

    private int id;
    /**
     * Kept as text; parse it with that pattern before comparing times.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }
}
