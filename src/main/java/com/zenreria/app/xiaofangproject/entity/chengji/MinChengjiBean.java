/*
 * Carries one learner's score summary: time totals, counts, average and best scores, a plain list
 * of scores, and per-exam records with date, score, tag and time. Every member is a getter or
 * setter with no checks, so values stay exactly as assigned.
 */
package com.zenreria.app.xiaofangproject.entity.chengji;

import java.util.List;

/**
 * Unlike its neighbours this class does not implement Serializable, so Java serialization of it,
 * or of any object that holds a reference to it, fails with NotSerializableException.
 */
public class MinChengjiBean {

    /**
     * Unassigned int fields read as 0, so a zero from these getters may mean either a real zero or
     * a value that was never set.
     */
    private int totalTime;
    private int videoTime;
    private int questionTime;
    private int avrageScore;
    private int goodCount;
    private int bestScore;
    private int wrongCount;
    private int examCount;
    private List<Integer> scoreList;
    private List<MySubjectExamScoresBean> mySubjectExamScores;

    public int getAvrageScore() {
        return avrageScore;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    /**
     * Returns the stored reference as is, which is null until a list is set. Callers must check
     * before iterating, unlike with AllSubjectListBean.getDataList.
     */
    public List<MySubjectExamScoresBean> getMySubjectExamScores() {
        return mySubjectExamScores;
    }

    public int getQuestionTime() {
        return questionTime;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAvrageScore(int avrageScore) {
        this.avrageScore = avrageScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setMySubjectExamScores(List<MySubjectExamScoresBean> mySubjectExamScores) {
        this.mySubjectExamScores = mySubjectExamScores;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Date and score are kept as strings, so plotting or comparing scores needs parsing first, and
     * a blank or non-numeric score has to be handled at that point.
     */
    public static class MySubjectExamScoresBean {
        /**
         * 日期
         */
        private String date;
        /**
         * 分数
         */
        private String score;
        private String tag;
        private String time;

        public String getDate() {
            return date;
        }

        public String getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public String getTime() {
            return time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
