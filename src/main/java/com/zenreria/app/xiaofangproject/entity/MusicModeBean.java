package com.zenreria.app.xiaofangproject.entity;

/**
 * Event payload asking the answering screen to play one audio url.
 */
public class MusicModeBean {

    /**
     * Only the constructor sets it; there is no setter.
     */
    private String url;

    public MusicModeBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
