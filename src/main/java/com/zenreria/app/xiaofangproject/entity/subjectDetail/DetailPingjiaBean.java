/*
 * Wraps one page of comments in a list under data; the getter returns the field as it stands, so
 * it is null if the field was never filled.
 */
package com.zenreria.app.xiaofangproject.entity.subjectDetail;

import java.util.List;

/**
 * One page of a product's comments. evaluate is the star rating as a numeric string.
 */
public class DetailPingjiaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment with its author, rating, time and text, all held as strings.
     */
    public static class DataBean {
        private String userPic;
        private String userName;
        private String evaluate;
        private String createTime;
        private String content;

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
