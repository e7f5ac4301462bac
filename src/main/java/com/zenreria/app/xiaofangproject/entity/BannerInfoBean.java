/*
 * Holds one banner record: image, URL, tag and level strings, plus integer values for full screen,
 * location type, native type, version and apply type. Each field is read and written through a
 * getter and setter with no checks, so unset strings stay null and unset ints stay zero.
 */
package com.zenreria.app.xiaofangproject.entity;

public class BannerInfoBean {

    private String img;
    private int isFullScreen;
    private String level;
    private int locationType;
    private int nativeType;
    private int version;
    private int applyType;
    private String tag;
    private String url;

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the value stored by setIsFullScreen, even though the two method names differ.
     */
    public int getIsinitFullScreen() {
        return isFullScreen;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
