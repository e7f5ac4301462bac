/*
 * Holds four strings for a subject choice: course name, recheck flag, level and name. Each is
 * stored as given, so even the flag and the level are text, and all four are null until set.
 */
package com.zenreria.app.xiaofangproject.entity;

public class SelectSubjectInfoBean {

    private String courseName;
    private String isRecheck;
    private String level;
    private String name;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getIsRecheck() {
        return isRecheck;
    }

    public void setIsRecheck(String isRecheck) {
        this.isRecheck = isRecheck;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
