/*
 * Holds the orderId and prepayId as Strings; both stay null until their setters run, and neither
 * is validated.
 */
package com.zenreria.app.xiaofangproject.entity.payInfo;

public class CreateOrderRBean {

    /**
     * A String, while OrderInfoBean keeps its orderId as a long.
     */
    private String orderId;
    private String prepayId;

    public String getOrderId() {
        return orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
