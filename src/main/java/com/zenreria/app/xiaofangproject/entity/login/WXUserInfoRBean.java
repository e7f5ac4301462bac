/*
 * Keeps four values of the reply, openid, nickname, headimgurl and unionid, each behind a getter;
 * nothing in the class sets them.
 */
package com.zenreria.app.xiaofangproject.entity.login;

/**
 * WeChat's userinfo reply, kept as JSON under login_wechat.
 */
public class WXUserInfoRBean {

    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
