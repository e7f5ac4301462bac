/*
 * Holds one order record as mutable fields set and read through plain getters and setters. Money
 * and all time values are Strings, so callers must do any parsing or ordering. The order id is a
 * long here, while the order-creation bean in this document carries its orderId as a String.
 */
package com.zenreria.app.xiaofangproject.entity.order;

public class OrderInfoBean {

    private String buyTime;
    private String money;
    /**
     * A long that stays 0 until set.
     */
    private long orderId;
    /**
     * An int with no meaning given here; it defaults to 0 when never set.
     */
    private int payWay;
    /**
     * startTime and stopTime are independent Strings, and nothing checks that the start comes
     * before the stop.
     */
    private String startTime;
    private String stopTime;
    private String tag;
    private String title;

    public String getBuyTime() {
        return buyTime;
    }

    public String getMoney() {
        return money;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
