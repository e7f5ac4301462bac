/*
 * Holds one product entry's display and pricing fields, with a plain getter and setter for each
 * and no logic. price is a String, so callers must parse it before doing any arithmetic.
 */
package com.zenreria.app.xiaofangproject.entity.indexProduct;

import java.util.List;

public class IndexProductBean {
    /**
     * applyType, courseType, level and type are ints with no range checks here; whatever value is
     * passed to a setter is kept.
     */
    private int applyType;
    private int courseType;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it show through
     * every later getter call. It stays null until it is set.
     */
    private List<String> detaiBannerList;
    private String detailImg;
    /**
     * id and num are primitive longs, so an unset value reads as 0 rather than null.
     */
    private long id;
    private int level;
    private String listImg;
    private long num;
    private String price;
    private String title;
    private int type;

    public int getApplyType() {
        return applyType;
    }

    public int getCourseType() {
        return courseType;
    }

    public List<String> getDetaiBannerList() {
        return detaiBannerList;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getListImg() {
        return listImg;
    }

    public long getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDetaiBannerList(List<String> detaiBannerList) {
        this.detaiBannerList = detaiBannerList;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
