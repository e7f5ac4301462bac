/*
 * Models one page of posts: paging counters plus a list of entries. Each entry has an author name
 * and image, text, a list of image strings, an optional link with title and image, counters and
 * several int codes. Both classes implement Serializable with no serialVersionUID, so changing
 * fields changes the computed id and older serialized copies stop loading. The methods only store
 * and return fields.
 */
package com.zenreria.app.xiaofangproject.entity.dongtai;

import java.io.Serializable;
import java.util.List;

public class RDynamic implements Serializable {

    /**
     * Page counters are stored as given; nothing relates items, pageSize and pageNumber to the
     * size of data.
     */
    private int items;
    private int pageSize;
    private int pageNumber;
    private List<DataBean> data;

    /**
     * Returns null until set, so callers should guard before iterating.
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

        private String urlImg;
        /**
         * stateType, direction and type are bare ints with no constants declared here, so their
         * allowed values are defined outside this class.
         */
        private int stateType;
        private int direction;
        private String createTime;
        private String userName;
        /**
         * likeNum, exposureNum and replyNum are independent counters. Toggling isLike does not
         * adjust likeNum, so a caller flipping one must update the other.
         */
        private int likeNum;
        private String content;
        private int exposureNum;
        private int isLike;
        private int id;
        private int type;
        /**
         * url, urlTitle and urlImg are independent strings; nothing here requires them to be set
         * together.
         */
        private String url;
        private int replyNum;
        private String userImg;
        private String urlTitle;
        /**
         * May be null or empty. The setter keeps the caller's list reference, so later changes to
         * that list show through getImg.
         */
        private List<String> img;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDirection() {
            return direction;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        public int getId() {
            return id;
        }

        public List<String> getImg() {
            return img;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getStateType() {
            return stateType;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setStateType(int stateType) {
            this.stateType = stateType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlImg(String urlImg) {
            this.urlImg = urlImg;
        }

        public void setUrlTitle(String urlTitle) {
            this.urlTitle = urlTitle;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
