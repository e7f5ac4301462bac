/*
 * Carries the ranking reply in two parts: the top-level fields describe the current user (picture,
 * name, time, score and rank), and scoreRank lists the other entries as ScoreRankBean items. Both
 * classes have getters only, and nothing in them sets a field.
 */
package com.zenreria.app.xiaofangproject.entity.chengji;

import java.util.List;

/**
 * The ranking reply: the user's own best score and rank (0 = not ranked), and the ranked list.
 */
public class ChengjiSortBean {

    private String userImg;
    private String userName;
    private String time;
    private String score;
    private int rank;
    private List<ScoreRankBean> scoreRank;

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public List<ScoreRankBean> getScoreRank() {
        return scoreRank;
    }

    /**
     * Repeats the four display fields of the outer class but has no rank field.
     */
    public static class ScoreRankBean {
        private String userImg;
        private String userName;
        private String time;
        private String score;

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }
    }
}
