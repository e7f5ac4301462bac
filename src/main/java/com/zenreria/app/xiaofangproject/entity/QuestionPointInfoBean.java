/*
 * Holds one section entry: a long id, a level, a province id, a section name and number, and an
 * iosId string. The accessors copy values in and out without checks. Numeric fields default to
 * zero and strings to null.
 */
package com.zenreria.app.xiaofangproject.entity;

public class QuestionPointInfoBean {

    private long id;
    private int level;
    private int provinceId;
    private String sectionName;
    private int sectionNumber;
    private String iosId;

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public String getIosId() {
        return iosId;
    }

    public void setIosId(String iosId) {
        this.iosId = iosId;
    }
}
