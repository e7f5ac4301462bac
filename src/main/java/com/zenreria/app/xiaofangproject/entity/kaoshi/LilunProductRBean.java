/*
 * Holds one product record as mutable fields that are set and read back through plain getters and
 * setters, with no validation or derived values. The price-like fields and limitNum are Strings,
 * so callers must do any parsing, comparison or formatting. The numeric id and buyNum are longs
 * and stay 0 until set.
 */
package com.zenreria.app.xiaofangproject.entity.kaoshi;

import java.util.List;

public class LilunProductRBean {

    private String banner;
    private long buyNum;
    /**
     * Stays 0 until set; nothing here gives its values a meaning or limits their range.
     */
    private int courseType;
    private String detailImg;
    private long id;
    private String limitNum;
    /**
     * money and virtualPrice are separate Strings, and no code here relates one to the other or
     * checks that either is numeric.
     */
    private String money;
    private String title;
    private String userImg;
    private String userName;
    private String virtualPrice;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so a
     * change made through either side shows up in this bean. The field is null until set.
     */
    private List<String> tagList;

    public String getBanner() {
        return banner;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public long getId() {
        return id;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getMoney() {
        return money;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getVirtualPrice() {
        return virtualPrice;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }
}
