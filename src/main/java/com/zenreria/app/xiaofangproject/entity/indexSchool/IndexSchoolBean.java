/*
 * Holds one school entry's listing fields, with a plain getter and setter for each and no logic.
 * score is a float here, and price is a String.
 */
package com.zenreria.app.xiaofangproject.entity.indexSchool;

import java.util.List;

public class IndexSchoolBean {
    private String address;
    private String cityName;
    private int commentNum;
    private long id;
    private int isLicense;
    /**
     * The field is named misVip but its accessors are getIsVip and setIsVip. Code that reaches the
     * field by name must use misVip, while bean-style property access sees isVip.
     */
    private int misVip;
    private String listImg;
    private String price;
    private int rank;
    /**
     * Primitive float, so an unset score reads as 0.0f, not null.
     */
    private float score;
    /**
     * Stored and returned by reference. It stays null until setTagList is called, so callers that
     * iterate over it need a null check.
     */
    private List<String> tagList;
    private String title;

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getId() {
        return id;
    }

    public int getIsLicense() {
        return isLicense;
    }

    public int getIsVip() {
        return misVip;
    }

    public String getListImg() {
        return listImg;
    }

    public String getPrice() {
        return price;
    }

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLicense(int isLicense) {
        this.isLicense = isLicense;
    }

    public void setIsVip(int isVip) {
        this.misVip = isVip;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
