package com.zenreria.app.xiaofangproject.entity;

/**
 * An upload token for the Qiniu storage.
 */
public class QiNiuTokenInfoBean {

    /**
     * No setter or constructor sets it; it stays null until deserialised.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
