/*
 * Holds five int values: level, provice id, operation video, question bank and question video.
 * Getters and setters store and return them with no checks, and unset fields read as zero.
 */
package com.zenreria.app.xiaofangproject.entity;

public class GetProviceIdInfoBean {

    private int level;
    private int operationVideo;
    private int proviceId;
    private int questionBank;
    private int questionVideo;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOperationVideo() {
        return operationVideo;
    }

    public void setOperationVideo(int operationVideo) {
        this.operationVideo = operationVideo;
    }

    public int getProviceId() {
        return proviceId;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public int getQuestionBank() {
        return questionBank;
    }

    public void setQuestionBank(int questionBank) {
        this.questionBank = questionBank;
    }

    public int getQuestionVideo() {
        return questionVideo;
    }

    public void setQuestionVideo(int questionVideo) {
        this.questionVideo = questionVideo;
    }
}
