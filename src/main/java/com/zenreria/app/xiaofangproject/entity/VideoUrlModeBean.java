/*
 * Holds a video's URL, its content text and an int direction, read and written through plain
 * accessors with no checks.
 */
package com.zenreria.app.xiaofangproject.entity;

public class VideoUrlModeBean {

    private String content;
    private int direction;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
