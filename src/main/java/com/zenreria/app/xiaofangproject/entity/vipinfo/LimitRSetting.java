/*
 * Holds a single int flag, isOpenFree, which reads 0 until it is set.
 */
package com.zenreria.app.xiaofangproject.entity.vipinfo;

public class LimitRSetting {
    private int isOpenFree;

    public int getIsOpenFree() {
        return isOpenFree;
    }

    public void setIsOpenFree(int isOpenFree) {
        this.isOpenFree = isOpenFree;
    }


}
