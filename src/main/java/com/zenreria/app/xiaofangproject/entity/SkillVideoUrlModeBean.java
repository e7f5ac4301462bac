/*
 * Holds one skill video entry: direction, id, common flag and total count as ints; two image URLs,
 * sub-skills, time, title and video URL as strings; and a boxed level. Getters and setters copy
 * values through unchanged, with no parsing or checks, so the string fields keep whatever format
 * the caller supplies.
 */
package com.zenreria.app.xiaofangproject.entity;

public class SkillVideoUrlModeBean {

    private int direction;
    private int id;
    private int isCommon;
    private String skillImgUrl;
    private String skillImgUrl2;
    private String subSkills;
    private String time;
    private String title;
    private int totalNum;
    private String videoUrl;
    /**
     * This is the only boxed field, so unlike the int fields it reads as null rather than zero
     * when unset.
     */
    private Integer level;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public String getSkillImgUrl() {
        return skillImgUrl;
    }

    public void setSkillImgUrl(String skillImgUrl) {
        this.skillImgUrl = skillImgUrl;
    }

    public String getSkillImgUrl2() {
        return skillImgUrl2;
    }

    public void setSkillImgUrl2(String skillImgUrl2) {
        this.skillImgUrl2 = skillImgUrl2;
    }

    public String getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(String subSkills) {
        this.subSkills = subSkills;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
