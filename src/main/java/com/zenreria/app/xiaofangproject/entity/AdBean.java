/*
 * Holds one integer ad value, set through the constructor or the setter.
 */
package com.zenreria.app.xiaofangproject.entity;

public class AdBean {


    private int ad;


    public AdBean(int ad)
    {
        this.ad=ad;

    }
    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }
}
