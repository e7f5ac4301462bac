/*
 * Holds an int level, an int type and a String stopTime through plain accessors with no validation
 * or conversion.
 */
package com.zenreria.app.xiaofangproject.entity.payInfo;

public class VipRBean {

    private int level;
    /**
     * Kept as a String and never parsed here, so any expiry comparison is left to callers.
     */
    private String stopTime;
    private int type;

    public int getLevel() {
        return level;
    }

    public String getStopTime() {
        return stopTime;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
