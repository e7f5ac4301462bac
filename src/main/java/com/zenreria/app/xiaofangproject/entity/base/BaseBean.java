package com.zenreria.app.xiaofangproject.entity.base;

/**
 * The envelope of every backend reply: status 1 is success, -1 forces a logout; info carries the
 * message, data the payload.
 */
public class BaseBean<T> {
    private int status;
    private String info;
    /**
     * Its type is fixed by T at the call site; read it after checking status.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
