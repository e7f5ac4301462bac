/*
 * Holds a product with a long id, a String price and a list of nested video records. The static
 * nested class is a separate plain holder for each entry in that list. Neither class validates its
 * fields or derives any value.
 */
package com.zenreria.app.xiaofangproject.entity.kaoshi;

import java.util.List;

public class ShicaoProductRBean {

    private long id;
    private String money;
    /**
     * Stored and returned by reference, so changes to the list show up here; it is null until set.
     */
    private List<OperationVideoListBean> operationVideoList;

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public List<OperationVideoListBean> getOperationVideoList() {
        return operationVideoList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOperationVideoList(List<OperationVideoListBean> operationVideoList) {
        this.operationVideoList = operationVideoList;
    }

    /**
     * Static, so an entry holds no reference to an outer product and can be built on its own.
     */
    public static class OperationVideoListBean {

        private String banner;
        private String content;
        private long id;
        /**
         * A long that stays 0 until set; nothing here increments it.
         */
        private long studyNum;
        private String url;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public long getStudyNum() {
            return studyNum;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setStudyNum(long studyNum) {
            this.studyNum = studyNum;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
