package com.zenreria.app.xiaofangproject.entity;

/**
 * The app-version reply. updateType 1 offers the update, 2 forces it.
 */
public class CheackUpdateInfoBean {

    private String versionName;
    private String versionDescription;
    /**
     * An int, so a reply without updateType reads as 0, which is neither 1 nor 2.
     */
    private int updateType;

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public int getUpdateType() {
        return updateType;
    }
}
