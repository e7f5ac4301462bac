/*
 * Describes one downloadable item by province id, level and version, with its size and url kept as
 * text. Plain getters and setters, with no checks.
 */
package com.zenreria.app.xiaofangproject.entity.xiazai;

public class DownloadTikuRBean {

    private int level;
    private int proviceId;
    /**
     * Size is a String, not a number, so it comes back exactly as it was set.
     */
    private String size;
    private String url;
    private int version;

    public int getLevel() {
        return level;
    }

    public int getProviceId() {
        return proviceId;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
