/*
 * Holds one exam rule: an id, a level, a privice id and three counts named judge, multiple and
 * single. All fields are boxed types, so any field never set reads as null. Unboxing such a value
 * into a primitive throws NullPointerException.
 */
package com.zenreria.app.xiaofangproject.entity;

public class ExamRuleBean {

    private Long id;
    private Integer judgeNum;
    private Integer level;
    private Integer multipleNum;
    private Integer priviceId;
    private Integer singleNum;

    public Long getId() {
        return id;
    }

    public Integer getJudgeNum() {
        return judgeNum;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMultipleNum() {
        return multipleNum;
    }

    public Integer getPriviceId() {
        return priviceId;
    }

    public Integer getSingleNum() {
        return singleNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJudgeNum(Integer judgeNum) {
        this.judgeNum = judgeNum;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMultipleNum(Integer multipleNum) {
        this.multipleNum = multipleNum;
    }

    public void setPriviceId(Integer priviceId) {
        this.priviceId = priviceId;
    }

    public void setSingleNum(Integer singleNum) {
        this.singleNum = singleNum;
    }
}
