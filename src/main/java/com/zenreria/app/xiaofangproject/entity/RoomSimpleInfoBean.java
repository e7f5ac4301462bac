/*
 * Holds a room summary: anchor nick, id, IM app id, status, user id, title, notice, chat id, mode
 * and an RTMP URL. Every field has a plain getter and setter with no validation, so unset strings
 * read as null and unset ints as zero.
 */
package com.zenreria.app.xiaofangproject.entity;

public class RoomSimpleInfoBean {

    private String anchorNick;
    private String id;
    private String imAppId;
    private int status;
    private String userId;
    /**
     * These five fields are public as well as having accessors, so other code can change them
     * directly without going through the setters.
     */
    public String title;
    public String notice;
    public String chatId;
    public int mode;
    public String rtmpUrl;
    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImAppId() {
        return imAppId;
    }

    public void setImAppId(String imAppId) {
        this.imAppId = imAppId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
