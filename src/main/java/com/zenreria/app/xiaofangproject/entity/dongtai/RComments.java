/*
 * Models one page of comments: paging counters, then a list of comments. Each comment holds author
 * details, like and reply counters, and two lists of replies of the same reply type. All three
 * levels implement Serializable, and every field is a primitive, String or List. A whole page can
 * go through Java serialization as long as the concrete lists used are serializable too. Beyond
 * that the classes only store and return values; no method checks or derives anything.
 */
package com.zenreria.app.xiaofangproject.entity.dongtai;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any level, so the runtime computes one from each class's
 * members. Renaming or adding a field changes it and makes previously serialized copies fail to
 * load with InvalidClassException.
 */
public class RComments implements Serializable {

    /**
     * items, pageSize and pageNumber are stored as given. Nothing here checks that data holds
     * pageSize entries or that pageNumber fits within items.
     */
    private int items;
    private int pageSize;
    private int pageNumber;
    private List<DataBean> data;

    /**
     * Returns null when no list was set, so to callers an empty page and a missing list look
     * different.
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

    public static class DataBean implements Serializable {

        private int replyNum;
        /**
         * isHot, isLike and isMoreReply are ints, not booleans, so callers compare them against
         * numbers rather than testing them directly.
         */
        private int isHot;
        private int isLike;
        private int isMoreReply;
        private String userName;
        /**
         * likeNum and replyNum are stored counters. Changing isLike or adding a reply does not
         * update them, so a caller changing one must set the other itself.
         */
        private int likeNum;
        private String content;
        private int id;
        private String createTime;
        private String userImg;
        private int userId;
        /**
         * Both reply lists share the nested reply type and are stored independently. Setting one
         * leaves the other untouched, and either may be null.
         */
        private List<TopicCommentReplyListBean> topicCommentReplyList;
        private List<TopicCommentReplyListBean> baseCommentReplyList;

        public List<TopicCommentReplyListBean> getBaseCommentReplyList() {
            return baseCommentReplyList;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getIsMoreReply() {
            return isMoreReply;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public List<TopicCommentReplyListBean> getTopicCommentReplyList() {
            return topicCommentReplyList;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setBaseCommentReplyList(List<TopicCommentReplyListBean> baseCommentReplyList) {
            this.baseCommentReplyList = baseCommentReplyList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setIsMoreReply(int isMoreReply) {
            this.isMoreReply = isMoreReply;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setTopicCommentReplyList(List<TopicCommentReplyListBean> topicCommentReplyList) {
            this.topicCommentReplyList = topicCommentReplyList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * One reply inside a comment. fromUser and toUser are numeric user ids, each with a
         * matching name and image string stored alongside.
         */
        public static class TopicCommentReplyListBean implements Serializable {

            private int topicCommentId;
            /**
             * replyId, replyType and topicCommentId are plain ints with no checks, so a missing
             * value reads as 0.
             */
            private int replyId;
            private int replyType;
            private String content;
            private int id;
            private String createTime;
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
}
