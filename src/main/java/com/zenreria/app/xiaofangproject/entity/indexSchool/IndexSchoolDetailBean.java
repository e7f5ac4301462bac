/*
 * Holds the full detail of one school: banner and environment images, tags, a single featured
 * comment, teachers and a nested list of SubjectListBean entries, plus contact and location
 * strings. It has no logic beyond its accessors. Some accessors differ from their field in name or
 * type, and callers must follow the accessors: isVip maps to misVip, teachers maps to
 * indexTeachers, and commentNum and rank are int fields read back as Integer. score is a String
 * here, unlike the float score in IndexSchoolBean.
 */
package com.zenreria.app.xiaofangproject.entity.indexSchool;

import java.util.List;

public class IndexSchoolDetailBean {
    private List<String> bannerList;
    private String cityName;
    /**
     * Holds a single IndexCommentItem rather than a list. commentNum is kept separately and is not
     * derived from this field.
     */
    private IndexCommentItem comment;
    /**
     * A primitive int read through an Integer getter, so getCommentNum() never returns null; an
     * unset value autoboxes to 0.
     */
    private int commentNum;
    private List<String> environmentList;
    private long id;
    private String introduce;
    private int isLicense;
    /**
     * Exposed as getIsVip and setIsVip rather than under its own name.
     */
    private int misVip;
    private String phone;
    private String price;
    private String proviceName;
    private int rank;
    private String score;
    private List<SubjectListBean> subjectList;
    private List<String> tagList;
    private int teacherNum;
    /**
     * Exposed as getTeachers and setTeachers. teacherNum is a separate int and is not kept in step
     * with the size of this list.
     */
    private List<IndexTeacher> indexTeachers;
    private String title;
    private String wechat;
    private String zoneName;

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getCityName() {
        return cityName;
    }

    public IndexCommentItem getComment() {
        return comment;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public List<String> getEnvironmentList() {
        return environmentList;
    }

    public long getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsLicense() {
        return isLicense;
    }

    public int getIsVip() {
        return misVip;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getProviceName() {
        return proviceName;
    }

    public Integer getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public List<IndexTeacher> getTeachers() {
        return indexTeachers;
    }

    public String getTitle() {
        return title;
    }

    public String getWechat() {
        return wechat;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComment(IndexCommentItem comment) {
        this.comment = comment;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setEnvironmentList(List<String> environmentList) {
        this.environmentList = environmentList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsLicense(int isLicense) {
        this.isLicense = isLicense;
    }

    public void setIsVip(int isVip) {
        this.misVip = isVip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public void setTeachers(List<IndexTeacher> indexTeachers) {
        this.indexTeachers = indexTeachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Integer overload of setCommentNum. The value is unboxed on assignment, so passing null
     * throws a NullPointerException. A call with a plain int argument picks the int overload above
     * instead.
     */
    public void setCommentNum(Integer integer) {
        this.commentNum = integer;
    }

    /**
     * Unboxes the same way as setCommentNum(Integer), so null throws a NullPointerException.
     * setRank(5) with an int literal resolves to setRank(int).
     */
    public void setRank(Integer integer) {
        this.rank = integer;
    }

    /**
     * One subject offered by the school, as listed in subjectList. schoolId and pid are plain long
     * fields, and no link to the enclosing bean's id is enforced.
     */
    public static class SubjectListBean {

        /**
         * id, pid and schoolId are primitive longs, so unset values read as 0.
         */
        private long id;
        private String listImg;
        private long pid;
        private String price;
        private long schoolId;
        /**
         * Named tagsList, not tagList as in the outer class. It is stored and returned by
         * reference and stays null until set.
         */
        private List<String> tagsList;
        private String title;

        public long getId() {
            return id;
        }

        public String getListImg() {
            return listImg;
        }

        public long getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public long getSchoolId() {
            return schoolId;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getTitle() {
            return title;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSchoolId(long schoolId) {
            this.schoolId = schoolId;
        }

        public void setTagsList(List<String> tagsList) {
            this.tagsList = tagsList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
