/*
 * Keeps only two values of the reply, access_token and openid, each read through its getter.
 */
package com.zenreria.app.xiaofangproject.entity.login;

/**
 * WeChat's OAuth access_token reply.
 */
public class AccessTokenRBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
