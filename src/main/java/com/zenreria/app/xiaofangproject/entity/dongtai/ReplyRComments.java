/*
 * Models one page of replies: paging counters and a list of reply entries. Each entry names the
 * sender and receiver by id, name and image, along with the reply content, time and the ids it
 * links to. Its entry has the same fields as RComments.DataBean.TopicCommentReplyListBean but is a
 * separate class. An object of one cannot be used where the other is expected, so values have to
 * be copied field by field.
 */
package com.zenreria.app.xiaofangproject.entity.dongtai;

import java.util.List;

/**
 * Neither this class nor its entry implements Serializable, unlike RComments and RDynamic, so a
 * page held here cannot be written with Java serialization.
 */
public class ReplyRComments {

    /**
     * Counters are stored as given, with no check against the size of data.
     */
    private int items;
    private int pageSize;
    private int pageNumber;
    private List<DataBean> data;

    /**
     * Null until set, so callers should guard before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getItems() {
        return items;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class DataBean {

        /**
         * topicCommentId, replyId and replyType are plain ints with no range checks, so an unset
         * one reads as 0.
         */
        private int topicCommentId;
        private int replyId;
        private int replyType;
        private String content;
        private int id;
        private String createTime;
        /**
         * toUser and fromUser hold numeric ids, while the matching names and images are separate
         * strings. Changing an id does not change the stored name or image.
         */
        private int toUser;
        private int fromUser;
        private String toUserImg;
        private String toUserName;
        private String fromUserImg;
        private String fromUserName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFromUser() {
            return fromUser;
        }

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getId() {
            return id;
        }

        public int getReplyId() {
            return replyId;
        }

        public int getReplyType() {
            return replyType;
        }

        public int getToUser() {
            return toUser;
        }

        public String getToUserImg() {
            return toUserImg;
        }

        public String getToUserName() {
            return toUserName;
        }

        public int getTopicCommentId() {
            return topicCommentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFromUser(int fromUser) {
            this.fromUser = fromUser;
        }

        public void setFromUserImg(String fromUserImg) {
            this.fromUserImg = fromUserImg;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public void setToUser(int toUser) {
            this.toUser = toUser;
        }

        public void setToUserImg(String toUserImg) {
            this.toUserImg = toUserImg;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setTopicCommentId(int topicCommentId) {
            this.topicCommentId = topicCommentId;
        }
    }
}
