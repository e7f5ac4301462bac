package com.zenreria.app.xiaofangproject.base;

/**
 * The app's EventBus message: a code and the values that go with it, e.g.
 * new EventMessage(EventCode.XIAOFANG_PAY_STATUS, 1) gives data {1}; with no values data is
 * an empty array.
 */
public class EventMessage {

    public EventCode code;

    public Object[] data;

    /**
     * The varargs array is stored as it is, and handlers read the values by position.
     */
    public EventMessage(EventCode code, Object... data) {
        this.code = code;
        this.data = data;
    }
}
